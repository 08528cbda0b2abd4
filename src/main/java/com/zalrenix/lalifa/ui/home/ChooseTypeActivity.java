/*
 * Shows a single-choice list whose entries depend on the integer "type" extra, and preselects the
 * row at the "pos" extra. Type 0 gives four visibility options with codes "0" to "3", and types 1
 * and 2 give the same two show/hide options. Tapping a row marks it selected, posts the chosen
 * ShaixuanBean through mRxManager under "kejian", and closes the screen. handleMsg hides progress
 * for messages 4001 and 4002 and casts their obj to a NewsResponse.
 */
package com.zalrenix.lalifa.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsTopBean;
import com.zalrenix.lalifa.ui.home.mode.ShaixuanBean;
import com.zalrenix.lalifa.weight.MyTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 朋友可见类
 */
public class ChooseTypeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the last response cast from msg.obj in handleMsg.
     */
    NewsResponse<String> result;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_type;
    }

    private List<ShaixuanBean> list = new ArrayList<>();
    private SelectableAdapter<ShaixuanBean> adapter;

    /**
     * type picks the option set and pos is the list index to preselect; both fall back to 0 when
     * the extra is absent.
     */
    private int type = 0;
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        pos = getIntent().getIntExtra("pos", 0);

        // A type other than 0, 1 or 2 leaves list empty, and a pos beyond the built list's size
        // (for example 2 with type 1) makes list.get(pos) throw IndexOutOfBoundsException.
        switch (type) {
            case 0:
                topTitle.setTitle("可见范围");
                list.add(new ShaixuanBean("0", "公开（所有人可见）"));
                list.add(new ShaixuanBean("1", "好友可见"));
                list.add(new ShaixuanBean("2", "好友及粉丝可见"));
                list.add(new ShaixuanBean("3", "自己可见"));
                break;
            case 1:
                topTitle.setTitle("是否显示");
                list.add(new ShaixuanBean("0", "显示"));
                list.add(new ShaixuanBean("1", "不显示"));
                break;

            case 2:
                topTitle.setTitle("是否显示");
                list.add(new ShaixuanBean("0", "显示"));
                list.add(new ShaixuanBean("1", "不显示"));
                break;

        }
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // SINGLE mode keeps one selected entry at a time, so doSelect replaces the previous
        // choice.
        adapter = new SelectableAdapter<ShaixuanBean>(mContext, list, R.layout.item_choose_type, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setViewData(VVholder holder, ShaixuanBean data, int pos) {
                holder.setText(R.id.content_tv, data.getName());
                ImageView sel_iv = holder.getView(R.id.sel_iv);
                if (isSelected(pos)) {
                    sel_iv.setImageResource(R.drawable.vip_sel_yes);
                } else {
                    sel_iv.setImageResource(R.drawable.vip_sel_no);
                }

            }

            @Override
            public void setListener(VVholder holder, View itemView) {
                // Registers clicks on the row's R.id.ll view, which are delivered to onClickBack.
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int pos, VVholder holder) {
                // Selection is updated before the bean is posted and the activity finishes, so
                // listeners get the tapped item.
                doSelect(list.get(pos));
                mRxManager.post("kejian", list.get(pos));
                finish();
            }
        };

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Runs after the adapter is attached; for example type 0 with pos 2 marks "好友及粉丝可见".
        adapter.doSelect(list.get(pos));


    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    // The cast is inside try, so a non-matching obj is printed instead of
                    // crashing; the cast at 144 has no such guard.
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;

                // arg1 tells requests apart; 2015 takes no action.
                switch (msg.arg1) {
                    case 2015:
                        break;
                    case 8024:
                        // Converts the response's map data into a ParamsTopBean through GsonUtil.
                        ParamsTopBean bean = GsonUtil.map2Bean((Map) result.getDataObject(), ParamsTopBean.class);
                        break;
                }

                break;


        }
    }


}
