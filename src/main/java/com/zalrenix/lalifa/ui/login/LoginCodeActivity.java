/*
 * Runs the login screen for phone number plus SMS code, and for third-party login through QQ,
 * WeChat or Alipay. Clicks go through onViewClicked, which either sends a request via UserApi or
 * starts an authorization. Replies come back to handleMsg as Messages on the shared handler,
 * routed by what and, for what 4002, by arg1. Each successful login stores the token, chat token
 * and user id in PreferencesManager, connects RongIM, sets a JPush alias, then opens TabsActivity
 * or BindPhoneActivity. Alipay takes two round trips: fetch an info string, run AuthTask on a
 * worker thread, then post its result to the oauth endpoint.
 */
package com.zalrenix.lalifa.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alipay.sdk.app.AuthTask;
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
import com.zalrenix.lalifa.pay.alipay.AuthResult;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.home.mode.ThirdBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UmengLoginUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LoginCodeActivity extends BaseActivity {

    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.pass_ed)
    EditText passEd;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_login_tv)
    TextView codeLoginTv;
    @BindView(R.id.forget_tv)
    TextView forgetTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.zfb_ll)
    LinearLayout zfbLl;

    private boolean canSee;
    //验证码按钮倒计时
    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Obtained once in onInitView and handed to every UmengLoginUtil created by this screen,
     * including the ones that delete authorization.
     */
    private UMShareAPI mShareAPI;
    /**
     * JPush tag set kept for the life of the screen; each successful login adds "uid_<id>" and
     * sends the whole set, and HashSet drops a repeated tag.
     */
    private Set<String> set = new HashSet<>();
    /**
     * Holds the third-party user data map from a what 2004 message until it is posted to the oauth
     * endpoint.
     */
    private Map map;
    //1.微信；2.QQ；4.支付宝
    private int umengLoginType = 0;
    private int isSel = 1;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.login_rule_btn)
    TextView loginRuleBtn;
    @BindView(R.id.login_privacy)
    TextView loginPrivacy;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;

    /**
     * Dispatches on msg.what: 4001 restores the buttons and shows the reply text, 4002 carries a
     * NewsResponse with the request code in arg1, 10012 is the AuthTask result map from
     * trueLoginAli, and 2004 is the authorization data delivered by UmengLoginUtil.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Undoes the setClickable(false) calls made by the QQ, WeChat and login clicks and
            // hides the pending progress; the reply message is shown only when obj is present.
            case 4001:
                hideProgress();
                qqLl.setClickable(true);
                wxLl.setClickable(true);
                zfbLl.setClickable(true);
                loginTv.setClickable(true);
                if (msg.obj != null)
                    showMessage(((NewsResponse) msg.obj).getMsg().toString());
                break;
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // arg1 matches the code given to UserApi: 3095 Alipay info string, 2003 oauth
                // login, 2001 phone login, 2000 code sent.
                switch (msg.arg1) {
                    case 3095:
                        // The data object is cast to a map and converted to ThirdBean; its info
                        // string is the input AuthTask needs, so a null bean ends the Alipay flow
                        // here with progress already hidden.
                        ThirdBean thirdBean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), ThirdBean.class);
                        if (thirdBean != null) {
                            trueLoginAli(thirdBean.getInfoStr());
                        }
                        break;
                    case 2003:
                        ThirdBean bean = GsonUtil.map2Bean((Map<String, Object>)newsResponse.getDataObject(), ThirdBean.class);
                        // These keys are the same ones the 2001 branch writes, so phone login and
                        // third-party login leave identical stored login state.
                        if (bean != null) {
                            /* 保存基本信息 */
                            PreferencesManager.getInstance().putString("userToken", bean.getToken());
                            PreferencesManager.getInstance().putString("RYToken", bean.getRongcloud_token());
                            PreferencesManager.getInstance().putInt("loginUserId", bean.getUid());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);

                            //连接融云
                            connectRY(bean.getRongcloud_token());
                            jp();
                            // Alias and tag share the form uid_<id>; for example uid 42 gives
                            // "uid_42".
                            set.add("uid_" + bean.getUid());
                            JPushInterface.setAliasAndTags(mContext, "uid_" + bean.getUid(), set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> set) {
                                    // The JPush result is only logged; a failed alias registration
                                    // does not stop the login.
                                    Log.d("push", alias + "===" + responseCode);

                                }
                            });
                            // A new account goes to BindPhoneActivity with login_type set to
                            // umengLoginType (1, 2 or 4) and returns before finish, so this screen
                            // is not closed.
                            if(bean.isIs_new()){
                                Map<String,Object>map=new HashMap<>();
                                map.put("login_type",umengLoginType);
                                UiManager.switcher(mContext,map,BindPhoneActivity.class);
                                return;
                            }
                            UiManager.switcher(mContext,TabsActivity .class );
                            finish();
                        }
                        break;
                    case 2001:
                        LoginBean loginBean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), LoginBean.class);
                        // Only a bean with a non-empty token counts as a login; a null bean or
                        // blank token leaves the screen as it is.
                        if (loginBean != null && !StringUtil.isNullOrEmpty(loginBean.getToken())) {
                            Log.d("aadasd", loginBean.getUid() + "------loginBean.getUid()");
                            /* 保存基本信息 */
                            PreferencesManager.getInstance().putString("userToken", loginBean.getToken());
                            PreferencesManager.getInstance().putString("RYToken", loginBean.getRong_token());
                            PreferencesManager.getInstance().putInt("loginUserId", loginBean.getUid());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);

                            // This branch has no new-account check and opens TabsActivity before
                            // connecting RongIM.
                            UiManager.switcher(mContext, TabsActivity.class);
                            //连接融云
                            connectRY(loginBean.getRong_token());
                            jp();
                            set.add("uid_" + loginBean.getUid());
                            JPushInterface.setAliasAndTags(mContext, "uid_" + loginBean.getUid(), set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> set) {
                                    Log.d("push", alias + "===" + responseCode);

                                }
                            });

                            // Posting "finish" notifies subscribers registered under that name,
                            // including the one this screen sets in onInitView.
                            mRxManager.post("finish", "cg");
                            finish();
                        }
                        break;
                    case 2000:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
            }
            break;
            case 10012:
                // AuthResult wraps the map from authV2; on success its result string is posted
                // with type alipay and the reply returns as 4002 with arg1 2003, the same branch
                // QQ and WeChat reach, while on failure the raw result goes into the toast.
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String plainToken = authResult.getResult();
                // 判断resultStatus 为“9000”则代表授权成功
                if (TextUtils.equals(authResult.getResultStatus(), "9000")) {
                    // 传给后台的授权码
                    Map<String,Object>map=new HashMap<>();
                    map.put("type","alipay");
                    map.put("result",authResult.getResult());
                    UserApi.postMethod(handler,mContext,2003, 2003,map,"https://www.app-server.example/api/login/oauth",this);
                } else {
                    ToastUtil.show("授权失败:" + plainToken, mContext);
                }
                break;

            // Data from UmengLoginUtil arrives as a map; progress is shown again for the oauth
            // request, deleteOauth runs for the current type, and the map is posted unchanged for
            // types 1, 2 and 4, while any other type posts nothing.
            case 2004:
                hideProgress();
                if (msg.obj != null) {
                    showProgress("");
                    if (umengLoginType > 0)
                        new UmengLoginUtil(mContext, mShareAPI, 2004, handler).deleteOauth(umengLoginType);

                    map = (HashMap) msg.obj;
                    switch (umengLoginType) {
                        case 2:
                            //如果登录方式为QQ
                            UserApi.postMethod(handler, mContext, 2003, 2003, map, "https://www.app-server.example/api/login/oauth", this);
                            break;
                        case 1:
                            Log.d("aaaa","asdasd");
                            //如果登录方式为微信

                            UserApi.postMethod(handler, mContext, 2003, 2003, map, "https://www.app-server.example/api/login/oauth", this);
                            break;
                        case 4:
                            //如果登录方式为支付宝
                            UserApi.postMethod(handler, mContext, 2003, 2003, map, "https://www.app-server.example/api/login/oauth", this);
                            break;
                        }

                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.code_login_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        //验证码按钮60秒倒计时，每秒刷新一次
        timeCountUtil = new TimeCountTextViewUtil(codeTv, 60000, 1000, mContext, 0, 0);


        // Kept in a field so click handlers and onDestroy reuse the same UMShareAPI instance.
        mShareAPI = UMShareAPI.get(this);

        // Any post of "finish" reaching mRxManager closes this activity, including the one made by
        // the 2001 branch.
        mRxManager.on("finish", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
            }
        });


    }

    /**
     * Releases UMShareAPI and, when a third-party login was started (umengLoginType above 0),
     * deletes that type's authorization through a new UmengLoginUtil.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (umengLoginType > 0)
            new UmengLoginUtil(mContext, mShareAPI, 2004, handler).deleteOauth(umengLoginType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the results of the activities it launched to complete a QQ or WeChat
        // login and deliver its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * QQ and WeChat differ only in umengLoginType; each disables the three social buttons until
     * the dismiss listener or a 4001 message re-enables them.
     */
    @OnClick({R.id.register_tv, R.id.eye_iv, R.id.code_tv, R.id.code_login_tv, R.id.forget_tv, R.id.login_tv, R.id.qq_ll, R.id.wx_ll, R.id.zfb_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tv:
                UiManager.switcher(mContext, RegisterActivity.class);
                break;
            case R.id.code_tv:
                // A code is requested only when the phone field is not empty; getsms starts the
                // countdown before sending, so it runs whatever the reply.
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                getsms();
                break;
            case R.id.code_login_tv:
                // Closes this screen without any request.
                finish();
                break;
            case R.id.forget_tv:
                UiManager.switcher(mContext, ForgetActivity.class);
                break;
            case R.id.qq_ll:
                showProgress("");
                qqLl.setClickable(false);
                wxLl.setClickable(false);
                zfbLl.setClickable(false);
                umengLoginType = 2;
                UmengLoginUtil umengLoginUtil = new UmengLoginUtil(mContext, mShareAPI, 2004, handler);
                umengLoginUtil.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                    @Override
                    public void setOnDissmissLisner() {
                        qqLl.setClickable(true);
                        wxLl.setClickable(true);
                        zfbLl.setClickable(true);
                        hideProgress();
                    }
                });
                umengLoginUtil.umengLogin(umengLoginType);
                break;
            case R.id.wx_ll:
                showProgress("");
                qqLl.setClickable(false);
                wxLl.setClickable(false);
                zfbLl.setClickable(false);
                umengLoginType = 1;
                UmengLoginUtil umengLoginUtil1 = new UmengLoginUtil(mContext, mShareAPI, 2004, handler);
                umengLoginUtil1.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                    @Override
                    public void setOnDissmissLisner() {
                        qqLl.setClickable(true);
                        wxLl.setClickable(true);
                        zfbLl.setClickable(true);
                        hideProgress();
                    }
                });
                umengLoginUtil1.umengLogin(umengLoginType);
                break;
            case R.id.zfb_ll:
                // Alipay shows its progress in loginZfb and leaves the social buttons clickable.
                umengLoginType = 4;
                loginZfb();
                break;
            case R.id.login_tv:
                // Both fields must be non-empty before register() runs; no format check is made
                // here.
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(passEd.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                register();
                break;
        }
    }

    private void getsms() {
        // Spaces are removed after trimming, e.g. " 12 34 " becomes "1234"; the reply returns as
        // 4002 with arg1 2000.
        timeCountUtil.start();
        Map<String,Object>map=new HashMap<>();
        map.put("phone",phoneEd.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 2000, 2000, map,"https://www.app-server.example/api/captcha/send",(BaseActivity)mContext);
    }

    //手机号验证码登录
    private void register() {
        // loginTv stays disabled until a 4001 message re-enables it; phone and code are cleaned as
        // in getsms and sent as phone and captcha, with the reply under arg1 2001.
        loginTv.setClickable(false);
        Map<String,Object> map=new HashMap<>();
        map.put("phone",phoneEd.getText().toString().trim().replace(" ", ""));
        map.put("captcha",passEd.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 2001, 2001, map,"https://www.app-server.example/api/login/phone",(BaseActivity)mContext);
    }

    /**
     * 连接RY
     */
    private void connectRY(String token) {

        /**
         * IMKit SDK调用第一步 建立与服务器的连接
         */
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * 连接融云成功
             */
            @Override
            public void onSuccess(String userid) {
                Log.d("RongIM-----", userid + "--onSuccess");
            }

            @Override
            public void onError(final RongIMClient.ConnectionErrorCode errorCode) {
                // Only an incorrect-token error is shown to the user; every error code is logged.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    ToastUtil.show("RongIM" + errorCode,getApplicationContext());
                    Log.d("RongIM",  errorCode + "--onError");
                } else {
                    Log.d("RongIM",  errorCode + "--onError");
                }
            }


            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus arg0) {
            }


        });
    }
    private void loginZfb() {
        showProgress("");
        // First Alipay step, a GET with no parameters; the reply comes back as 4002 with arg1
        // 3095, which passes the info string to trueLoginAli.
        UserApi.getMethod(handler,mContext,3095,3095,null,"https://www.app-server.example/api/login/oauth/infostr",(BaseActivity)mContext);
    }

    private void trueLoginAli(String orderInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginCodeActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(orderInfo, true);

                Log.i("msp", String.valueOf(result.get("resultStatus")));

                Message msg = new Message();
                msg.what = 10012;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
    private void jp() {
    }
}
