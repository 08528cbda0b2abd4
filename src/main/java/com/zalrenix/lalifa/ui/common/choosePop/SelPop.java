/*
 * A bottom-sheet popup that lets the user pick one entry from a fixed list and broadcasts the
 * pick. A mType of 1 gives two gender options and a mType of 2 gives five orientation options.
 * onCreate binds the views first, then fills the shared list for that mode and only then builds
 * the adapter. Tapping a row posts that ShaixuanBean on the RxManager under the "sel" tag and
 * dismisses the popup. Both closing paths end in onDismiss, which clears the RxManager.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.ShaixuanBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择性别   性取向
 */
public class SelPop extends BottomPopupView {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll)
    LinearLayout ll;
    private Activity activity;
    /**
     * Runs in single-select mode over list, so each row shown is one entry of list, in the same
     * order.
     */
    private SelectableAdapter<ShaixuanBean> adapter;
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4002) {
                NewsResponse responseBean = (NewsResponse) msg.obj;
                int flag = msg.arg1;
            }
        }
    };

    /**
     * Chooses the option set: 1 for gender and 2 for orientation. Any other value leaves the title
     * untouched and the list empty, so the recycler shows no rows.
     */
    private int mType;
    /**
     * Filled in onCreate and shared by the adapter and onClickBack, which looks up the tapped
     * entry by position.
     */
    private List<ShaixuanBean> list = new ArrayList<>();
    private String type1="";
    private int payType = -1;
    /**
     * Carries the chosen bean to listeners of the "sel" tag.
     */
    private RxManager rxManager = new RxManager();


    public SelPop(@NonNull Activity activity, int mType) {
        super(activity);
        this.activity = activity;
        this.mType = mType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the switch, because the switch writes to titleTv.
        ButterKnife.bind(this);
        switch (mType) {
            case 1:
                titleTv.setText("性别");
                list.add(new ShaixuanBean("0","男"));
                list.add(new ShaixuanBean("1","女"));
                break;
            case 2:
                titleTv.setText("性取向");
                list.add(new ShaixuanBean("0","异性恋"));
                list.add(new ShaixuanBean("1","Les"));
                list.add(new ShaixuanBean("2","Gay"));
                list.add(new ShaixuanBean("3","泛性恋"));
                list.add(new ShaixuanBean("4","双性恋"));

                break;
        }
        // Built after the switch so the adapter starts with the options already in list.
        iniAdapter();
    }

    private void iniAdapter() {
        adapter = new SelectableAdapter<ShaixuanBean>(activity, list, R.layout.item_sel_gender, SelectableAdapter.ESelectMode.SINGLE) {

            @Override
            public void setViewData(VVholder holder, ShaixuanBean item, int positon) {
                holder.setText(R.id.content_tv, item.getName());
            }

            @Override
            public void setListener(VVholder holder, View view) {
                // Only content_tv is registered, so taps on that view reach onClickBack.
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View view, int position, VVholder holder) {
                // The position indexes list directly. For example, with mType 2, tapping the third
                // row posts the ("2","Gay") bean before the popup closes.
                rxManager.post("sel", list.get(position));
                dismiss();

            }
        };
        // Rows are stacked vertically, one option per line.
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 75% of the window height; for a 1920 px window the limit is 1440 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .75f);
    }


    /**
     * Closes the popup without posting any selection.
     */
    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Both the row-tap and the close-icon paths reach this point, so the RxManager is cleared
        // however the popup closes.
        rxManager.clear();
    }
}
