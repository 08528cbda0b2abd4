/*
 * Shows a single-select list of nine report categories for the user whose id arrives in the "uid"
 * intent extra. Tapping a row opens JubaoActivity with that row's id as "type" plus the uid, then
 * closes this screen. onInitView configures the title bar, fills the list and attaches the
 * adapter. handleMsg reacts to handler messages with what codes 4001 and 4002 and passes every
 * message to the superclass first.
 */
package com.zalrenix.lalifa.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsTopBean;
import com.zalrenix.lalifa.ui.chat.JubaoActivity;
import com.zalrenix.lalifa.ui.home.mode.ShaixuanBean;
import com.zalrenix.lalifa.weight.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报类型选择
 */
public class JubaoTypeActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private SelectableAdapter<ShaixuanBean> adapter;
    private List<ShaixuanBean> list=new ArrayList<>();
    private int type=0;
    private int pos=0;
    /**
     * Stays 0 until onInitView reads the extra; a missing extra also yields 0, and that value is
     * forwarded unchanged.
     */
    private int uid=0;
    /**
     * Holds the response last cast from a handler message; both handled cases overwrite it.
     */
    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what){
            case 4001:
                hideProgress();
                try {
                    result=(NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result=(NewsResponse<String>) msg.obj;
                int msgResult= msg.arg1;
                if(msgResult== 2015){

                }else if(msgResult== 8024)
                { ParamsTopBean  topBean=GsonUtil.map2Bean((Map<String, Object>)result.getDataObject(), ParamsTopBean.class);
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Read before the adapter is built because the click callback puts uid into the map sent
        // to the next screen.
        uid=getIntent().getIntExtra("uid",0);
        topTitle.setTitle("举报选项");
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
        // Ids are the strings "0" to "8" in list order, so position equals id here; onClickBack
        // still reads the id from the bean, so reordering these lines keeps each label tied to its
        // own id.
        list.add(new ShaixuanBean("0","聊天"));
        list.add(new ShaixuanBean("1","好友申请"));
        list.add(new ShaixuanBean("2","动态"));
        list.add(new ShaixuanBean("3","评论"));
        list.add(new ShaixuanBean("4","直播"));
        list.add(new ShaixuanBean("5","任务"));
        list.add(new ShaixuanBean("6","头像"));
        list.add(new ShaixuanBean("7","昵称"));
        list.add(new ShaixuanBean("8","群组聊天"));



        // SINGLE is the adapter's select mode. setListener hands R.id.ll to the holder's
        // setOnclickListener, and onClickBack receives the clicked position, which indexes back
        // into list.
        adapter = new SelectableAdapter<ShaixuanBean>(mContext, list, R.layout.item_jubao_type,
                SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder VVholder, ShaixuanBean typeBean, int position) {
                VVholder.setText(R.id.content_tv,typeBean.getName());
            }

            @Override
            public void setListener(VVholder vVholder, View view) {
                vVholder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int position, VVholder vVholder) {
                // type is sent as a string built by concatenating with "", while uid stays an int.
                // For example, tapping the fourth row sends type "3" and the uid. The finish()
                // call removes this picker from the back stack, so pressing back in JubaoActivity
                // skips it.
                Map<String,Object> map=new HashMap<>();
                map.put("type",""+list.get(position).getId());
                map.put("uid",uid);
                UiManager.switcher(mContext,map,JubaoActivity.class);
                finish();
            }
        };
        // LinearLayoutManager defaults to a vertical list, so the nine categories stack one per
        // row.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);



    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_type;
    }

}
