/*
 * Shows chat settings with two on/off icons and three actions. Tapping zhidingIv or miandaraoIv
 * flips an int flag between 0 and 1 and swaps the drawable, and that state lives only in this
 * activity. clear_tv and del_tv open a NoticePop built with 5 or 6, and jubao_tv opens
 * JubaoTypeActivity. Subscriptions to notice5 and notice6 are registered with empty handlers.
 */
package com.zalrenix.lalifa.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.JubaoTypeActivity;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

public class SetChatActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.love_tv)
    TextView loveTv;

    @BindView(R.id.zhiding_iv)
    ImageView zhidingIv;
    @BindView(R.id.miandarao_iv)
    ImageView miandaraoIv;

    @BindView(R.id.clear_tv)
    TextView clearTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.jubao_tv)
    TextView jubaoTv;

    /**
     * Both flags start at 0 each time the activity is created and change only in onViewClicked;
     * nothing here saves or sends them.
     */
    private int isZhiding=0,isMiandarao=0;//置顶和免打扰
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chat_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("聊天设置");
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

        // The key numbers match the ones passed to NoticePop below; events on these keys are
        // received and ignored.
        mRxManager.on("notice5", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
            }
        });
        mRxManager.on("notice6", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
            }
        });

    }


    /**
     * ButterKnife routes clicks on all five ids to this method; the profile views bound above have
     * no click handling here.
     */
    @OnClick({R.id.clear_tv, R.id.miandarao_iv, R.id.zhiding_iv, R.id.del_tv, R.id.jubao_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_tv:
                // Opens a NoticePop built with 5 through XPopup; del_tv does the same with 6.
                new XPopup.Builder(mContext)
                        .hasStatusBarShadow(false)
                        .asCustom(new NoticePop(this, 5))
                        .show();
                break;
            case R.id.zhiding_iv:
                // Each tap flips the flag: 0 shows zhibo_yes and stores 1, and the next tap shows
                // zhibo_no and stores 0.
                if(isZhiding==0){
                    zhidingIv.setImageResource(R.drawable.zhibo_yes);
                    isZhiding=1;

                }else{
                    zhidingIv.setImageResource(R.drawable.zhibo_no);
                    isZhiding=0;

                }
                break;
            case R.id.miandarao_iv:
                // Same toggle as above for isMiandarao, using the same zhibo_yes and zhibo_no
                // drawables.
                if(isMiandarao==0){
                    miandaraoIv.setImageResource(R.drawable.zhibo_yes);
                    isMiandarao=1;
                }else{
                    miandaraoIv.setImageResource(R.drawable.zhibo_no);
                    isMiandarao=0;
                }
                break;
            case R.id.del_tv:
                new XPopup.Builder(mContext)
                        .hasStatusBarShadow(false)
                        .asCustom(new NoticePop(this, 6))
                        .show();
                break;
            case R.id.jubao_tv:
                // Opens JubaoTypeActivity with no extras.
                UiManager.switcher(mContext,JubaoTypeActivity.class);
                break;
        }
    }
}
