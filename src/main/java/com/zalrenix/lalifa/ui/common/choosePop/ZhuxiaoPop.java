/*
 * Shows a centered popup that sends a verification code to a phone number and then submits the
 * typed code to close the current user's account. Clicks on the close, send and confirm views go
 * through onViewClicked, which checks the input and calls getsms or change. Both methods post
 * through UserApi with the shared handler, whose handleMessage reacts to the reply by request
 * code. A successful close clears the stored login flag and tokens, exits the app, opens
 * LoginActivity and logs out of RongIM. The countdown on the send view is created in onCreate,
 * started in getsms and stopped in onDismiss.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalrenix.base.control.DailogShowUtil;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.TimeCountTextViewUtil;
import com.zalrenix.lalifa.AppApplication;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号
 */
public class ZhuxiaoPop extends CenterPopupView {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.sen_tv)
    TextView senTv;
    @BindView(R.id.pass_ed)
    EditText passEd;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Must also be a BaseActivity, because getsms and change cast it to BaseActivity for
     * UserApi.postMethod; any other Activity would throw ClassCastException there.
     */
    private Activity mContext;
    private String phone;
    private TimeCountTextViewUtil timeCountUtil;

    public ZhuxiaoPop(Activity context, String phone) {
        super(context);
        this.mContext = context;
        this.phone = phone;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        phoneTv.setText(StringUtil.hidePhone(phone));
        // Built once per popup so that getsms starts, and onDismiss stops, the same instance;
        // 60000L spread over 1000L steps gives sixty ticks.
        timeCountUtil = new TimeCountTextViewUtil((TextView) senTv, 60000L, 1000L, mContext, 0, 0);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_zhuxiao;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 85% of the window width, so a 1080-pixel window gives 918.
        return (int) (XPopupUtils.getWindowWidth(mContext) * .85f);
    }

    @OnClick({R.id.close_iv, R.id.sen_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                this.dismiss();
                break;
            case R.id.sen_tv:
                // A null or empty phone stops here with a toast, so neither the code request nor
                // the countdown starts.
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtil.show("手机号不能为空", mContext);
                    return;
                }
                getsms(1);
                break;
            case R.id.sure_tv:
                // Only the code field is checked, and the close request goes out only when it has
                // text.
                if (StringUtil.isNullOrEmpty(codeEd.getText().toString())) {
                    ToastUtil.show("验证码不能为空", mContext);
                    return;
                }
                change();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what separates the two kinds of reply. In the 4002 branch, arg1 is compared with the
            // request codes passed to postMethod: 2000 from getsms and 3103 from change.
            switch (msg.what) {
                case 4001:
                    hideProgress();
                    // The cast and getMsg call are wrapped, so a reply without a usable
                    // NewsResponse is only logged and does not throw out of the handler.
                    try {
                        result = (NewsResponse<String>) msg.obj;
                        ToastUtil.show(result.getMsg(), mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (msg.arg1) {
                    }
                    break;
                case 4002:
                    hideProgress();
                    result = (NewsResponse<String>) msg.obj;
                    switch (msg.arg1) {
                        case 2000:
                            ToastUtil.show("验证码已发送", mContext);
                            break;
                        case 3103:
                            ToastUtil.show("注销成功", mContext);
                            // Login state and both tokens are cleared before the app exits and the
                            // login screen opens.
                            PreferencesManager.getInstance().putBoolean("isLogin", false);
                            PreferencesManager.getInstance().putString("userToken", "");
                            PreferencesManager.getInstance().putString("RYToken", "");
                            AppApplication.getInstance().exit();
                            UiManager.switcher(mContext, LoginActivity.class);
                            RongIM.getInstance().logout();
                            dismiss();
                            break;
                    }
                    break;
            }
        }
    };

    NewsResponse<String> result;


    public void hideProgress() {
        try {
            // Any exception from closing the shared progress dialog is swallowed, so the reply is
            // still handled.
            DailogShowUtil.dialogDissmiss();
        } catch (Exception e) {

        }
    }

    private void getsms(int type) {
        Map<String, Object> targetMap = new HashMap<>();
        if (type == 1) {
            targetMap.put("phone", phone);
            // The countdown starts before the request is sent, whatever the request's outcome.
            timeCountUtil.start();
        }
        UserApi.postMethod(handler, mContext, 2000, 2000, targetMap, "https://www.server.example/api/captcha/send", (BaseActivity) mContext);
    }

    private void change() {
        Map<String, Object> targetMap = new HashMap<>();
        targetMap.put("captcha", codeEd.getText().toString());
        UserApi.postMethod(handler, mContext, 3103, 3103, targetMap, "https://www.server.example/api/user/close", (BaseActivity) mContext);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Null when the popup is dismissed before onCreate has run; otherwise onFinish and then
        // cancel are called, which ends the countdown even partway through.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
