/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code with a new password typed twice. Taps arrive in onViewClicked, which checks the inputs
 * locally and then calls getsms or register. Each of those posts a form map through
 * UserApi.postMethod, together with the activity's handler and a request code (2000 or 2001).
 * handleMsg reads the reply from msg.what (4001 or 4002) and takes the request code from msg.arg1.
 * The 60-second countdown on the code button starts before the code request goes out, and is
 * stopped when that request fails or the screen is destroyed.
 */
package com.zalrenix.lalifa.ui.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.TimeCountTextViewUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.LoginBean;
import com.zalrenix.lalifa.model.NewsResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ForgetActivity extends BaseActivity {


    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.pass_ed)
    EditText passEd;
    @BindView(R.id.pass_ed2)
    EditText passEd2;
    @BindView(R.id.login_tv)
    TextView loginTv;

    private boolean canSee, canSee1;
    private TimeCountTextViewUtil timeCountUtil;
    private Map map;

    private int jumpType;


    private Set<String> set = new HashSet<>();
    private int isSel = 1;


    /**
     * Dispatches first on msg.what (failure or success, as labelled) and then on msg.arg1. Any new
     * request therefore needs a case under both branches.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001: //请求失败
                hideProgress();
                // register disables loginTv, and this line re-enables it; without it, a failed
                // reset would leave the button unclickable.
                loginTv.setClickable(true);

                // The message only displays if obj is a NewsResponse with a non-null msg. Any
                // exception is only printed, so the request-specific cleanup below still runs.
                try {
                    showMessage(((NewsResponse) msg.obj).getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                switch (msg.arg1) {
                    case 2000:
                        // A failed code request stops the countdown and calls onFinish at once, so
                        // codeTv does not keep counting down for a code that was never sent.
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        break;

                }


                break;
            case 4002: //请求成功

                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {


                    case 2000:    //获取验证码
                        ToastUtil.show("验证码已发送", mContext);

                        break;
                    case 2001:       //重置密码
                        // The password has changed, so the user is told to log in again and this
                        // screen closes.
                        loginTv.setClickable(true);
                        showMessage("修改成功，请重新登录");
                        finish();
                        break;


                }

                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.forget_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Counts down on codeTv for 60000 ms in 1000 ms steps, which is 60 ticks.
        timeCountUtil = new TimeCountTextViewUtil(codeTv, 60000, 1000, mContext, 0, 0);
        jumpType = getIntent().getIntExtra("type", 0);

    }


    /**
     * 获取验证码
     */
    private void getsms() {
        // The timer runs while the request is in flight; if the request fails, handleMsg cancels
        // it.
        timeCountUtil.start();
        HashMap<String, String> map = new HashMap<>();
        // All spaces are removed, not just the outer ones, so "138 0000 0000" is sent as
        // "13800000000".
        map.put("phone", phoneEd.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 2000, 2000, map, "http://www.app-server.example/api/captcha/send", ((BaseActivity) mContext));


    }

    /**
     * 重置密码
     */
    private void register() {
        // Disabling loginTv blocks a second submit until handleMsg re-enables it on failure or the
        // screen closes on success.
        showProgress("");
        loginTv.setClickable(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneEd.getText().toString().trim().replace(" ", ""));
        map.put("captcha", codeEd.getText().toString().trim().replace(" ", ""));
        // The passwords are sent with every space removed, while onViewClicked only trimmed them.
        // For example, "ab cdef" passes the 6-character check and is sent as "abcdef".
        map.put("pwd", passEd.getText().toString().trim().replace(" ", ""));
        map.put("repwd", passEd2.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 2001, 2001, map, "https://www.app-server.example/api/reset", ((BaseActivity) mContext));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCountUtil is set only in onInitView, so it stays null if that never ran.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }

    }

    /**
     * Checks run in order and return at the first failing field, so each tap shows at most one
     * message.
     */
    @OnClick({R.id.code_tv, R.id.login_tv, R.id.register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv://验证码
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString().trim())) {
                    showMessage("手机号不能为空");
                    return;
                }
                getsms();

                break;
            case R.id.login_tv://重置密码
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }

                if (StringUtil.isNullOrEmpty(codeEd.getText().toString().trim())) {
                    showMessage("请输入验证码");
                    return;
                }
                String pass = passEd.getText().toString().trim();
                String pass2 = passEd2.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(pass)) {
                    showMessage("请输入密码");
                    return;
                }

                // Length is measured after trim only, so inner spaces count toward the 6
                // characters.
                if (pass.length() < 6) {
                    showMessage("密码不能少于6位");
                    return;
                }

                if(StringUtil.isNullOrEmpty(pass2)){
                    showMessage("请再次输入密码");
                    return;
                }

                // Both values are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                if(!pass.equals(pass2)){
                    showMessage("两次输入密码不一致，请重新输入");
                    return;
                }


                register();


                break;
            case R.id.register_tv://去登录
                // Returns to login by closing this screen rather than opening a new one.
                finish();

                break;

        }
    }

    /**
     * Connects RongIM with the token and, on success, caches a UserInfo built from the bean so the
     * IM views can show its nickname and avatar.
     */
    private void connectRY(final String token, final LoginBean user) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                Log.d("RongIM-----", userid + "--onSuccess");
                // The UserInfo id is the bean's rong_token, not the userid passed to the callback.
                // A null avatar stays null because Uri.parse would throw on null.
                UserInfo userInfo = new UserInfo(user.getRong_token(), user.getNickname(), user.getAvatar() == null ? null : Uri.parse(user.getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // An incorrect token is only reported, since reconnecting with the same token
                // would fail again.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    ToastUtil.show("RongIM" + errorCode, getApplicationContext());
                    Log.d("RongIM", errorCode + "--onError");

                } else {

                    Log.d("RongIM", errorCode + "--onError");
                    ToastUtil.show("无法连接 IM 服务器", getApplicationContext());
                    // Every other error reconnects at once with the same token and user, with no
                    // delay and no attempt count.
                    connectRY(token, user);
                }

            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });

    }


}
