/*
 * Runs phone-number registration: a click on the code view checks the phone field and posts a
 * captcha request, and a click on the submit view checks phone, code and both passwords and posts
 * a registration request. Both requests go through UserApi.postMethod with this activity's handler
 * and a request code, 2000 for the captcha and 2001 for registration. Replies arrive in handleMsg,
 * which branches on what (4001 failure, 4002 success) and then compares arg1 with those codes. A
 * successful registration that carries a token stores the session in PreferencesManager, opens the
 * IM connection, sets a push alias and tag, and opens SetInfoActivity before finishing. The
 * countdown on the code view starts with each captcha request and is cut short if that request
 * fails.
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.TimeCountTextViewUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.LoginBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.utils.PreferencesManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>描述：注册</p>
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Bound fields stay package-visible because RegisterActivity_ViewBinding assigns them directly
     * and nulls them again on unbind.
     */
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
    private TimeCountTextViewUtil timeCountUtil;
    private Map map;
    private boolean canSee = false;
    private boolean canSee1 = false;
    private int jumpType;

    @Override
    protected int getLayoutResource() {
        return R.layout.register_activity;
    }

    /**
     * Handles replies posted to handler by the requests built in getsms and register. arg1 is
     * compared with the request codes 2000 and 2001 that those methods pass, so a new request
     * needs its own code and its own case here.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 请求失败
            case 4001:
                hideProgress();
                // register() disables the submit view while its request runs; any failure
                // re-enables it so the user can try again.
                loginTv.setClickable(true);
                // A reply that is not a NewsResponse, or that has no message, throws here;
                // catching it keeps the countdown reset below reachable.
                try {
                    showMessage(((NewsResponse) msg.obj).getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed captcha request stops the 60-second countdown started in getsms and
                // runs its finish step at once, instead of leaving the code view locked for the
                // rest of the minute.
                if (msg.arg1 == 2000) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            // 请求成功
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                int what = msg.arg1;
                switch (what) {
                    case 2000:
                        // A captcha success only shows a toast; the countdown keeps running until
                        // it ends on its own.
                        ToastUtil.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001", mContext);
                        break;
                    case 2001:
                        loginTv.setClickable(true);
                        // The response data is read as a map and converted to LoginBean. With no
                        // bean or an empty token nothing below runs, so the user stays on this
                        // screen with submit re-enabled.
                        Map<String, Object> dataObject = (Map<String, Object>) response.getDataObject();
                        LoginBean loginBean = GsonUtil.map2Bean(dataObject, LoginBean.class);
                        if (loginBean != null && !StringUtil.isNullOrEmpty(loginBean.getToken())) {
                            // Session values are saved under userToken, RYToken and loginUserId,
                            // with firsttime cleared and isLogin set, before the IM connection and
                            // navigation that follow.
                            PreferencesManager.getInstance().putString("userToken", loginBean.getToken());
                            PreferencesManager.getInstance().putString("RYToken", loginBean.getRong_token());
                            PreferencesManager.getInstance().putInt("loginUserId", loginBean.getUid());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);
                            // The IM connect is asynchronous; its callbacks may run after this
                            // activity has finished below.
                            connectRY(loginBean.getRong_token(), loginBean);
                            jp();
                            // The tag set is the shared field set. The same "uid_" plus uid string
                            // serves as both alias and tag, so uid 42 gives alias and tag
                            // "uid_42".
                            set.add("uid_" + loginBean.getUid());
                            JPushInterface.setAliasAndTags(mContext, "uid_" + loginBean.getUid(), set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> set) {
                                    // The push registration result is only logged; a failed
                                    // response code is not retried.
                                    Log.d("push", alias + "===" + responseCode);
                                }
                            });

                            // Navigation to SetInfoActivity comes before finish. After that the
                            // "finish" and "refresh" events with payload "cg" are posted through
                            // mRxManager for any subscribers.
                            UiManager.switcher(mContext, SetInfoActivity.class);
                            finish();
                            mRxManager.post("finish", "cg");
                            mRxManager.post("refresh", "cg");
                        }
                        break;
                }
                break;
        }
    }

    private Set<String> set = new HashSet<>();
    private int isSel = 1;
    /**
     * Counts IM connect failures other than a rejected token across all connectRY calls. It is
     * never reset, so the limit covers the activity's whole life.
     */
    private int connectTries;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void jp() {

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The countdown runs on codeTv for 60 000 ms with a 1 000 ms tick, that is 60 one-second
        // steps.
        timeCountUtil = new TimeCountTextViewUtil(codeTv, 60 * 1000L, 1000L, mContext, 0, 0);
        // Read from the launching intent's "type" extra; 0 when the extra is absent.
        jumpType = getIntent().getIntExtra("type", 0);
    }


    /**
     * Starting the countdown before posting locks the code view even while the request is in
     * flight. The phone is trimmed and all spaces are removed, so " 138 0000 1111" is sent as
     * "13800001111".
     */
    private void getsms() {
        timeCountUtil.start();
        showProgress("");
        HashMap params = new HashMap<>();
        params.put("phone", phoneEd.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 2000, 2000, params, "https://www.service.example/api/captcha/send",
                (BaseActivity) mContext);
    }

    /**
     * Disabling submit blocks a second registration until handleMsg re-enables it on failure or
     * success. Each field is sent with every space removed, the same way as the phone in getsms.
     */
    private void register() {
        showProgress("");
        loginTv.setClickable(false);
        HashMap params = new HashMap<>();
        params.put("phone", phoneEd.getText().toString().trim().replace(" ", ""));
        params.put("captcha", codeEd.getText().toString().trim().replace(" ", ""));
        params.put("pwd", passEd.getText().toString().trim().replace(" ", ""));
        params.put("repwd", passEd2.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 2001, 2001, params, "https://www.service.example/api/register",
                (BaseActivity) mContext);
    }

    /**
     * For submit the checks run in order: phone, code, password present, password at least 6
     * characters, second password present, both passwords equal. The first check that fails shows
     * its message and stops, so "12345" fails on length, and register() runs only when all checks
     * pass. The code view checks only that the phone is not empty.
     */
    @OnClick({R.id.code_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString().trim())) {
                    showMessage("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    getsms();
                }
                break;
            case R.id.login_tv:
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString().trim())) {
                    showMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                } else if (StringUtil.isNullOrEmpty(codeEd.getText().toString().trim())) {
                    showMessage("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                } else {
                    String pass = passEd.getText().toString().trim();
                    String pass2 = passEd2.getText().toString().trim();
                    if (StringUtil.isNullOrEmpty(pass)) {
                        showMessage("\u8bf7\u8f93\u5165\u5bc6\u7801");
                    } else {
                        if (pass.length() < 6) {
                            showMessage("\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4f4d");
                        } else if (StringUtil.isNullOrEmpty(pass2)) {
                            showMessage("\u8bf7\u518d\u6b21\u8f93\u5165\u5bc6\u7801");
                        } else {
                            if (pass.equals(pass2)) {
                                register();
                            } else {
                                showMessage("\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * Connects to the IM service with the token from the registration reply; loginBean supplies
     * the nickname and avatar used once the connection succeeds.
     */
    private void connectRY(String token, LoginBean loginBean) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // A rejected token is only reported; every other error reconnects with the same
                // token, up to three attempts in all.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    ToastUtil.show("RongIM" + errorCode, getApplicationContext());
                    Log.d("RongIM", errorCode + "--onError");
                } else {
                    Log.d("RongIM", errorCode + "--onError");
                    ToastUtil.show("\u65e0\u6cd5\u8fde\u63a5 IM \u670d\u52a1\u5668", getApplicationContext());
                    if (++connectTries < 3) {
                        connectRY(token, loginBean);
                    }
                }

            }

            /**
             * 连接融云成功
             */
            @Override
            public void onSuccess(String userid) {
                Log.d("RongIM-----", userid + "--onSuccess");

                // The IM user cache is keyed by the IM user id passed to onSuccess.
                UserInfo userInfo = new UserInfo(userid, loginBean.getNickname(), loginBean.getAvatar() == null ? null : Uri.parse(loginBean.getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

            // The database open status is not acted on.
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }


        });
    }

    /**
     * Stops the countdown so it no longer ticks against codeTv after the activity is gone; the
     * null check covers destruction before onInitView created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
