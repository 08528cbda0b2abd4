/*
 * Lets a user who signed in through a third-party account attach a phone number. Tapping code_tv
 * checks the phone field, starts the countdown and posts a captcha request. Tapping login_tv
 * checks both fields and posts the phone, the captcha and an account type derived from the
 * login_type intent extra. Responses arrive in handleMsg, keyed by msg.what and by the request
 * code in arg1: 2000 for the captcha and 2006 for binding. A successful bind that returns a token
 * stores the session in preferences, connects to RongIM, registers a JPush alias, posts a finish
 * event and opens the next screen.
 */
package com.zalrenix.lalifa.ui.login;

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
import com.zalrenix.lalifa.model.UserBean;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.login_tv)
    TextView loginTv;


    private UserBean userBean;

    /**
     * 验证码倒计时类
     */
    private TimeCountTextViewUtil timeCountUtil;
    /**
     * 登陆方式
     */
    private int login_type;
    private String openId;
    private String username;
    private String avatar;
    private String gender;
    String phone;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Whichever request this concerns, progress is hidden and the bind button becomes
            // clickable again; the body sits in a try so that a msg.obj of another type is logged
            // instead of crashing.
            case 4001:
                hideProgress();
                try {
                    NewsResponse tmpResponse = (NewsResponse) msg.obj;
                    loginTv.setClickable(true);
                    switch (msg.arg1) {
                        case 2000:
                            showMessage(tmpResponse.getMsg());
                            // For a failed captcha request the countdown is cancelled and onFinish
                            // is run by hand, which puts code_tv back in its finished state so the
                            // user can ask again without waiting.
                            timeCountUtil.cancel();
                            timeCountUtil.onFinish();
                            break;
                        case 2006:
                            showMessage(tmpResponse.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unlike the 4001 branch, the cast of the response here is not inside a try.
            case 4002:
                NewsResponse tmpResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2000:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case 2006:
                        showMessage(tmpResponse.getMsg());
                        loginTv.setClickable(true);
                        // The data map is converted to a LoginBean, and the bind counts as
                        // complete only when this yields a non-empty token; otherwise the screen
                        // stays open after the message.
                        LoginBean loginBean = GsonUtil.map2Bean((Map) tmpResponse.getDataObject(), LoginBean.class);
                        if (loginBean != null && !StringUtil.isNullOrEmpty(loginBean.getToken())) {
                            // Session values are saved before connecting so that other screens can
                            // read the token and user id.
                            PreferencesManager.getInstance().putString("userToken", loginBean.getToken());
                            PreferencesManager.getInstance().putString("RYToken", loginBean.getRong_token());
                            PreferencesManager.getInstance().putInt("loginUserId", loginBean.getUid());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);
                            connectRY(loginBean.getRong_token());
                            jp();
                            // For uid 42, both the alias and the added tag are "uid_42"; the set
                            // is a field, so a repeated success adds to the same tag set.
                            set.add("uid_" + loginBean.getUid());
                            JPushInterface.setAliasAndTags(mContext, "uid_" + loginBean.getUid(), set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> set) {
                                    Log.d("push", alias + "===" + responseCode);
                                }
                            });
                            // Tells subscribers of the "finish" event to close.
                            mRxManager.post("finish", "cg");
                            // The exact server message decides the destination: a merged existing
                            // account goes straight to the main tabs, and anything else goes to
                            // profile setup.
                            if (tmpResponse.getMsg().equals("您输入的手机号已注册,账号数据已合并")) {
                                UiManager.switcher(mContext, TabsActivity.class);
                            } else {
                                UiManager.switcher(mContext, SetInfoActivity.class);
                            }
                            finish();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The countdown is bound to codeTv, which is also the button that requests a code.
        timeCountUtil = new TimeCountTextViewUtil(codeTv, 60000, 1000, mContext, 0, 0);
        // Defaults to 0 when the extra is missing; bindPhone maps only 1, 2 and 4 to a type.
        login_type = getIntent().getIntExtra("login_type", 0);
        topTitle.setTitle("绑定手机号");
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
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bind_phone_activity;
    }

    /**
     * The countdown starts before the request is sent; spaces are stripped from the number, so
     * "123 4567" is sent as "1234567", while bindPhone sends the field text unchanged.
     */
    private void getsms() {
        timeCountUtil.start();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneEd.getText().toString().trim().replace(" ", ""));
        // The request code 2000 comes back as arg1 in handleMsg.
        UserApi.postMethod(handler, mContext, 2000, 2000, map, "https://api.example/api/captcha/send", (BaseActivity) mContext);
    }

    private void bindPhone() {
        // The button stays disabled until a response re-enables it, which blocks duplicate
        // submissions.
        showProgress("");
        loginTv.setClickable(false);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phoneEd.getText().toString());
        map.put("captcha", codeEd.getText().toString());
        // login_type 1, 2 and 4 become wechat, qq and alipay; any other value leaves type at its
        // previous value, which is the empty string on first use.
        switch (login_type) {
            case 1:
                type = "wechat";
                break;
            case 2:
                type = "qq";
                break;
            case 4:
                type = "alipay";
                break;
        }
        map.put("type", type);
        // Request code 2006 routes the reply to the bind branches of handleMsg.
        UserApi.postMethod(handler, mContext, 2006, 2006, map, "https://api.example/api/login/oauth/phone", (BaseActivity) mContext);
    }

    @OnClick({R.id.code_tv, R.id.login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                // Both buttons check only for emptiness; the format of the phone number and the
                // code is not checked here.
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                getsms();
                break;
            case R.id.login_tv:
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(codeEd.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                bindPhone();
                break;
        }
    }

    /**
     * 连接融云
     *
     * @param token
     */
    private void connectRY(String token) {
        // The connection result is only logged, and an incorrect token is also shown as a toast;
        // the bind flow does not wait for it and finishes right after calling this.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.d("RongIM-----", userId + "--onSuccess");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    ToastUtil.show("RongIM" + errorCode, getApplicationContext());
                    Log.d("RongIM", errorCode + "--onError");
                } else {
                    Log.d("RongIM", errorCode + "--onError");
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * Initialised with the instance, so it is non-null by the time handleMsg adds to it.
     */
    private Set<String> set = new HashSet<>();

    private void jp() {
    }

    /**
     * Starts empty, which is what is sent when login_type matches no known case.
     */
    private String type = "";

}
