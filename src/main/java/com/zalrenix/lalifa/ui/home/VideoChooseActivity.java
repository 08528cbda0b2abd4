/*
 * Lets the user pick one local video from a four-column grid and passes its path to other screens
 * through the RxManager "selVideo" event, trimming the video first when it runs too long.
 * onInitView requests the account profile to learn the VIP flag, loads local videos through
 * VideoLocalUtil into the shared list behind a single-select adapter, and subscribes to "notice4".
 * The confirm handler either posts the chosen path at once or calls cutMp4, which trims on a
 * background thread, writes "clip.mp4" under the SD root and posts that path instead. isVip starts
 * at 0 and changes only when the profile reply reaches handleMsg.
 */
package com.zalrenix.lalifa.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.home.mode.VideoChooseBean;
import com.zalrenix.lalifa.utils.CommonCallback;
import com.zalrenix.lalifa.utils.FileUtils;
import com.zalrenix.lalifa.utils.VideoLocalUtil;
import com.zalrenix.lalifa.utils.video.VideoClip;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频选择
 */
public class VideoChooseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Runs the local video query; it is released and cleared in onDestroy.
     */
    private VideoLocalUtil mVideoLocalUtil;
    /**
     * Holds the latest response object that handleMsg unpacks.
     */
    NewsResponse<String> result;
    private SelectableAdapter<VideoChooseBean> adapter;
    /**
     * Set from the "videoDuration" extra in milliseconds; when the caller leaves the extra out it
     * defaults to 15000.
     */
    private long mMaxDuration;
    /**
     * Backing list shared with the adapter. The click handler indexes it by adapter position, so
     * it must hold the same items in the same order as the adapter's data.
     */
    private List<VideoChooseBean> list=new ArrayList<>();
    /**
     * 0 means non-VIP. Only a profile reply with is_vip 1 sets it to 1. It picks the trim limit:
     * 10000 ms when 0, 60000 ms when 1.
     */
    private int isVip = 0;
    /**
     * While 0, a non-VIP pick longer than 10000 ms opens the notice popup instead of trimming at
     * once.
     */
    private int isFirst=0;
    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before onInitView has created the helper.
        if (mVideoLocalUtil != null) {
            mVideoLocalUtil.release();
        }
        mVideoLocalUtil = null;
        super.onDestroy();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The profile request goes out first, so the VIP flag can arrive while the grid loads.
        // Until that reply, isVip stays 0.
        getData();
        topTitle.setTitle("视频");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Maximum duration in milliseconds supplied by the caller, or 15000 when the extra is
        // missing.
        mMaxDuration = getIntent().getLongExtra("videoDuration", 15000);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        // Four columns with 20 px spacing; false leaves out spacing on the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        // SINGLE mode keeps at most one tile marked as selected.
        adapter = new SelectableAdapter<VideoChooseBean>(mContext, list, R.layout.item_video_choose_local,
                SelectableAdapter.ESelectMode.SINGLE
        ) {
            @Override
            public void setViewData(VVholder holder, VideoChooseBean item, int position) {
                ImageView cover = holder.getView(R.id.cover);
                ImageView selIv = holder.getView(R.id.sel_iv);
                // The cover image is loaded straight from the video's file path through the Glides
                // helper.
                Glides.getInstance().load(mContext, item.getVideoPath(), cover);
                holder.setText(R.id.duration, item.getDurationString());
                // Selection is redrawn on every bind, so the check icon follows whatever doSelect
                // last marked.
                if (isSelected(position)) {
                    selIv.setImageResource(R.drawable.vip_sel_yes);
                } else {
                    selIv.setImageResource(R.drawable.vip_sel_no);
                }
            }

            @Override
            public void setListener(VVholder holder, View v) {
                holder.setOnclickListener(R.id.rl);
            }

            @Override
            public void onClickBack(View v, int pos, VVholder holder) {
                // doSelect updates the adapter's selection marks. selVideo keeps the same bean for
                // the confirm button and the "notice4" handler.
                doSelect(list.get(pos));
                selVideo=list.get(pos);
            }
        };
        recyclerView.setAdapter(adapter);
        mVideoLocalUtil = new VideoLocalUtil();
        // The callback receives the scanned videos once the query finishes.
        mVideoLocalUtil.getLocalVideoList(new CommonCallback<List<VideoChooseBean>>() {
            @Override
            public void callback(List<VideoChooseBean> data) {
                // A null or empty result shows the no-data label and leaves the grid empty.
                if (data == null || data.size() == 0) {
                    if (noData != null && noData.getVisibility() != View.VISIBLE) {
                        noData.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Skips the update when recyclerView is null, for example once the bindings have
                // been cleared.
                if (recyclerView != null) {
                    // Items go into both the click-indexed list and the adapter, which keeps
                    // positions aligned.
                    list.addAll(data);
                    adapter.update(data);
                }
            }
        });
        // On a "notice4" event, the selected video is trimmed to its first 10000 ms, the same cut
        // a non-VIP over-length pick gets.
        mRxManager.on("notice4", new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                cutMp4(0, 10000, selVideo.getVideoPath(), FileUtils.getSDRoot(), "clip.mp4");

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the sure_tv click handler to this activity.
        ButterKnife.bind(this);
    }

    /**
     * The last tile the user tapped; null until a tile is clicked.
     */
    private VideoChooseBean selVideo;

    /**
     * Worked cases: nothing selected shows a prompt. A non-VIP user with a 25000 ms video, with
     * isFirst at 0, sees the popup. A non-VIP user with an 8000 ms video gets the path posted and
     * the screen closed. A VIP user with a 90000 ms video gets it cut to 0–60000 ms.
     */
    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        if (null == selVideo) {
            showMessage("请选择视频");
            return;
        }
        if (isVip == 0) {
            if (selVideo.getDuration() > 10000) {
                if (isFirst==0){
                    new XPopup.Builder(mContext).hasStatusBarShadow(false)
                            .asCustom(new NoticePop(this, 4))
                            .show();
                }else {
                    cutMp4(0, 10000, selVideo.getVideoPath(), FileUtils.getSDRoot(), "clip.mp4");
                }
            } else {
                mRxManager.post("selVideo", selVideo.getVideoPath());
                finish();
            }
        } else {
            if (selVideo.getDuration() > 60000) {
                cutMp4(0, 60000, selVideo.getVideoPath(), FileUtils.getSDRoot(), "clip.mp4");
            } else {
                mRxManager.post("selVideo", selVideo.getVideoPath());
                finish();
            }
        }
    }

    /**
     * Shows progress, then runs the VideoClip trim on a new thread. On success it posts the output
     * path and finishes. On an exception it hides the progress and the screen stays open with no
     * message.
     */
    private void cutMp4(final long startTime, final long endTime, final String FilePath, final String WorkingPath, final String fileName) {
        showProgress("");
        Log.d("AAAAA", "开始");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    VideoClip clip = new VideoClip();
                    clip.setFilePath(FilePath);
                    clip.setWorkingPath(WorkingPath);
                    clip.setStartTime(startTime);
                    clip.setEndTime(endTime);
                    clip.setOutName(fileName);
                    clip.clip(mContext);
                    hideProgress();
                    Log.d("AAAAA", "结束");
                    // The posted path is rebuilt from the SD root and the fixed name "clip.mp4",
                    // not from WorkingPath and fileName. It matches the output only while callers
                    // pass those same values, as every caller here does.
                    mRxManager.post("selVideo", FileUtils.getSDRoot() + "clip.mp4");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_choose;
    }
    private void getData() {
        // Sends request code 3006 with no parameters. The reply comes back through handler and
        // handleMsg matches it on msg.arg1.
        UserApi.postMethod(handler, mContext, 3006, 3006, null,
                "http://www.app-host.example/api/center", (BaseActivity) mContext);
    }
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Dispatches on the msg.what value that the UserApi reply carries.
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    // The cast sits inside try, so an unexpected payload only logs a stack trace.
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3006: {
                        // Maps the data object into InfoDetailBean. is_vip 1 sets isVip to 1, 0
                        // resets it, and any other value leaves it unchanged.
                        InfoDetailBean infoDetailBean = GsonUtil.map2Bean((Map<String, ?>) result.getDataObject(), InfoDetailBean.class);
                        if (infoDetailBean != null) {
                            UserInfoBean bean = infoDetailBean.getUser();
                            if (bean != null) {
                                if (!StringUtil.isNullOrEmpty(bean.getIs_vip() + "")) {
                                    switch (bean.getIs_vip()) {
                                        case 0:
                                            isVip = 0;
                                            break;
                                        case 1:
                                            isVip = bean.getIs_vip();
                                            break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            case 4003:
                break;
        }
    }
}
