/*
 * Shows a bottom sheet that lists live-stream types for a single choice, and announces the chosen
 * row through an RxManager event. The constructor stores the type code and the starting position.
 * onCreate binds the views with ButterKnife, fills the list according to the type code and only
 * then builds the adapter, so the rows must exist before iniAdapter runs. Tapping a row marks it
 * selected, posts its index under the key "livetype" and dismisses the sheet; onDismiss then
 * clears the RxManager.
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

public class LiveTypePop extends BottomPopupView {

    private Activity activity;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Selected row index held as a string; onClickBack overwrites it with the tapped position just
     * before posting it.
     */
    private String pos;
    private SelectableAdapter<ShaixuanBean> adapter;

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4002) {
                NewsResponse data = (NewsResponse) msg.obj;
                int flag = msg.arg1;
            }
        }
    };
    /**
     * Chooses the list contents in onCreate: only 1 adds rows and sets the title, while any other
     * value leaves the list empty and the title as laid out.
     */
    private int mType;

    private List<ShaixuanBean> list = new ArrayList<>();
    private String type1 = "";
    private int payType = -1;
    private RxManager rxManager = new RxManager();


    public LiveTypePop(@NonNull Activity context, int type, String pos) {
        super(context);
        activity = context;
        mType = type;
        this.pos = pos;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to happen before the switch, because titleTv and recycler are used right
        // after it.
        ButterKnife.bind(this);
        switch (mType) {
            case 1:
                titleTv.setText("直播类型");
                // The ids "0" and "1" match the row positions, so the index posted on a tap equals
                // the chosen item's id.
                list.add(new ShaixuanBean("0", "多人观看"));
                list.add(new ShaixuanBean("1", "1对1直播"));
                break;
            default:
                break;
        }
        iniAdapter();
    }

    private void iniAdapter() {
        adapter = new SelectableAdapter<ShaixuanBean>(activity, list, R.layout.item_choose_type,
                SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, ShaixuanBean item, int position) {
                holder.setText(R.id.content_tv, item.getName());
                ImageView selImg = holder.getView(R.id.sel_iv);

                // isSelected, which is kept by the adapter's single-select mode, picks which of
                // the two drawables marks the row.
                if (isSelected(position)) {
                    selImg.setImageResource(R.drawable.vip_sel_yes);

                } else {
                    selImg.setImageResource(R.drawable.vip_sel_no);

                }

            }

            @Override
            public void setListener(VVholder holder, View convertView) {
                // Registers the row's R.id.ll view as the click target, and its clicks arrive in
                // onClickBack.
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int position, VVholder holder) {
                doSelect(list.get(position));

                // Example: tapping the second row gives position 1, so pos becomes "1" and the
                // "livetype" event carries "1".
                pos = position + "";
                rxManager.post("livetype", pos);
                // Dismissing right after posting makes each tap a final choice; onDismiss then
                // clears the RxManager.
                dismiss();
            }


        };

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_type;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 45% of the window height; for example, a 2000 px tall window gives 900
        // px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .45f);
    }


    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs after the parent's dismiss handling, once for each dismissal.
        rxManager.clear();
    }



}
