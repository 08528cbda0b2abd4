/*
 * Centered popup that resets the login password with an SMS code. It shows the masked phone,
 * sen_tv asks for a code for that phone and starts a countdown, and sure_tv sends the phone, code
 * and new password. Replies come back on handler by msg.what and msg.arg1. A 3056 reset result
 * clears the stored login state, switches to LoginActivity, logs out of RongIM and closes the
 * popup, and onDismiss stops the countdown.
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

@SuppressLint("ViewConstructor")
public class ChangePassPop extends CenterPopupView {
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
    private Activity mContext;
    private String phone;
    private TimeCountTextViewUtil timeCountUtil;
    NewsResponse<String> result;

    /**
     * The phone is supplied by the caller, and an empty one blocks the code request. The Activity
     * must be a BaseActivity, because both requests cast it.
     */
    public ChangePassPop(Activity mContext, String phone) {
        super(mContext);
        this.mContext = mContext;
        this.phone = phone;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_pass;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(mContext) * .85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        phoneTv.setText(StringUtil.hidePhone(phone));

        timeCountUtil = new TimeCountTextViewUtil(senTv, 60 * 1000, 1000, mContext, 0, 0);
    }

    @OnClick({R.id.close_iv, R.id.sen_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sen_tv:
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtil.show("手机号不能为空", mContext);
                    return;
                }
                getsms(1);
                break;
            case R.id.sure_tv:
                if (StringUtil.isNullOrEmpty(codeEd.getText().toString())) {
                    ToastUtil.show("验证码不能为空", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(passEd.getText().toString())) {
                    ToastUtil.show("密码不能为空", mContext);
                    return;
                }
                // Exactly six characters passes this check, and the length is counted before
                // trimming.
                if (passEd.getText().toString().length() < 6) {
                    ToastUtil.show("密码应大于6位", mContext);
                    return;
                }
                change();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @SuppressWarnings({"unchecked"})
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    hideProgress();
                    try {
                        // Guards the cast and getMsg, so a bad msg.obj only prints a stack trace.
                        result = (NewsResponse<String>) msg.obj;
                        ToastUtil.show(result.getMsg(), mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (msg.arg1) {
                        case 401:

                            break;
                    }
                    break;
                case 4002:
                    hideProgress();
                    result = (NewsResponse<String>) msg.obj;
                    switch (msg.arg1) {
                        // 2000 is the code getsms passes, so this branch confirms the code was
                        // sent.
                        case 2000:
                            ToastUtil.show("验证码已发送", mContext);
                            break;
                        // 3056 is the code change() passes, so this branch handles the reset
                        // reply.
                        case 3056:
                            ToastUtil.show("密码修改成功，请重新登录", mContext);
                            // The login flag and both tokens are cleared before the app exits and
                            // switches to LoginActivity, so the next start finds no session.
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

    public void hideProgress() {
        try {
            DailogShowUtil.dialogDissmiss();
        } catch (Exception e) {
        }
    }


    private void getsms(int type) {
        HashMap<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("phone", phone);
            // The countdown starts before the request is sent, whatever the reply turns out to be.
            timeCountUtil.start();
        }
        UserApi.postMethod(handler, mContext, 2000, 2000, map,
                "https://www.app-server.example/api/captcha/send", (BaseActivity) mContext);
    }

    private void change() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("captcha", codeEd.getText().toString());
        map.put("pwd", passEd.getText().toString().trim());
        // repwd repeats the same trimmed text, because the form has only one password field.
        map.put("repwd", passEd.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 3056, 3056, map,
                "https://www.app-server.example/api/reset", (BaseActivity) mContext);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Null only if the popup is dismissed before onCreate ran.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
