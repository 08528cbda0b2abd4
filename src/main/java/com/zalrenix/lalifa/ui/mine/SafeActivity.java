/*
 * Shows the user's phone, Alipay and WeChat accounts and opens ChangePassPop, ChangePhonePop,
 * ZhuxiaoPop or BindZfbPop as bottom popups. getData posts request 3006 through UserApi with the
 * activity's handler. handleMsg receives the reply, maps its data object to an InfoDetailBean,
 * keeps it in mInfo and fills the text views through setView. The click handler reads mInfo, so no
 * popup opens until a reply with a user has arrived. Each "safe" event on mRxManager repeats the
 * request, and an image picker result is forwarded as a "bindzfb" event.
 */
package com.zalrenix.lalifa.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.BindZfbPop;
import com.zalrenix.lalifa.ui.common.choosePop.ChangePassPop;
import com.zalrenix.lalifa.ui.common.choosePop.ChangePhonePop;
import com.zalrenix.lalifa.ui.common.choosePop.ZhuxiaoPop;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class SafeActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.zfb_tv)
    TextView zfbTv;
    @BindView(R.id.zfb_ll)
    LinearLayout zfbLl;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.pass_ll)
    LinearLayout passLl;
    @BindView(R.id.zhuxiao_ll)
    LinearLayout zhuxiaoLl;
    /**
     * Shared by both branches of handleMsg and overwritten by every reply; the cast to
     * NewsResponse<String> is unchecked.
     */
    NewsResponse<String> result;
    /**
     * Null until the first reply whose bean has a user; after that it only changes to another bean
     * with a user, never back to null.
     */
    private InfoDetailBean mInfo;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_safe;
    }

    /**
     * Replies come back on the handler with what 4001 or 4002. The 4001 cast and getMsg sit inside
     * try, so a message object of another type is only logged and no text is shown.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://失败
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002: //成功
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // arg1 carries the request code given to postMethod in getData (3006); replies
                // with any other code are ignored.
                switch (msg.arg1) {
                    case 3006:
                        // The data object is assumed to be a map; a null bean, or one without a
                        // user, leaves the previous mInfo and the shown text unchanged.
                        InfoDetailBean bean= GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoDetailBean.class);
                        if (bean!=null && bean.getUser()!=null){
                            mInfo=bean;
                            setView(bean);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * A null or empty phone shows blank text, while a missing Alipay or WeChat account shows the
     * "未绑定" placeholder; for example, an Alipay account of "" displays "未绑定" and "abc" displays
     * "abc".
     */
    private void setView(InfoDetailBean bean) {
        UserInfoBean user = bean.getUser();
        if (user!=null){
            phoneTv.setText(!StringUtil.isNullOrEmpty(user.getPhone())?user.getPhone():"");
            zfbTv.setText(!StringUtil.isNullOrEmpty(user.getAlipay_account())?user.getAlipay_account():"未绑定");
            wxTv.setText(!StringUtil.isNullOrEmpty(user.getWechat_account())?user.getWechat_account():"未绑定");
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("账号和安全");
        topTitle.setBgColor(2, SafeActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Loads the profile once on start; afterwards each "safe" string posted on mRxManager
        // triggers a fresh request, and the string's value is ignored.
        getData();
        mRxManager.on("safe", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every branch needs mInfo; taps before the profile loads do nothing. mInfo is only kept with a
     * user, so mInfo.getUser() is not null here.
     */
    @OnClick({R.id.pass_ll,R.id.zhuxiao_ll,R.id.wx_ll,R.id.phone_ll,R.id.zfb_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass_ll:
                if (mInfo!=null) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new ChangePassPop(this,mInfo.getUser().getPhone())).show();
                }
                break;
            case R.id.zhuxiao_ll:
                if (mInfo!=null) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new ZhuxiaoPop(this,mInfo.getUser().getPhone())).show();
                }
                break;
            case R.id.wx_ll:
                // The WeChat row only opens BindZfbPop (mode 1) while no WeChat account is stored;
                // once one is bound, the tap does nothing.
                if (mInfo==null) return;
                if (StringUtil.isNullOrEmpty(mInfo.getUser().getWechat_account())){
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new BindZfbPop(this, 1,mInfo)).show();
                }
                break;
            case R.id.zfb_ll:
                // Same rule for Alipay, with mode 0; return and break have the same effect here.
                if (mInfo==null) return;
                if (StringUtil.isNullOrEmpty(mInfo.getUser().getAlipay_account())){
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new BindZfbPop(this, 0,mInfo)).show();
                }
                break;
            case R.id.phone_ll:
                if (mInfo!=null) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new ChangePhonePop(this,mInfo.getUser().getPhone())).show();
                }
                break;

        }
    }

    private void getData() {

        // No parameter map is sent; the request code 3006 is what handleMsg matches on in arg1.
        UserApi.postMethod(handler, mContext, 3006, 3006, null, "https://www.app-server.example/api/center", ((BaseActivity) mContext));
    }

    /**
     * Only resultCode 1004 is handled. With request 105 and non-null data, the first picked
     * image's path is posted as "bindzfb". Any other request code, or null data, shows the
     * "未获取到图片" toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == 105) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mRxManager.post("bindzfb",images.get(0).path);
            }else{
                ToastUtil.show("未获取到图片",mContext);
            }
        }
    }
}
