/*
 * Runs the login screen: phone and password login, QQ and WeChat sign-in through Umeng, and Alipay
 * sign-in, with every asynchronous result funnelled into handleMsg on the shared handler. A click
 * in onViewClicked starts a request through UserApi, UmengLoginUtil or the Alipay SDK, and the
 * reply comes back as a message whose what code, and for server replies whose arg1 request code,
 * picks the branch. A successful login stores the user token, RongCloud token and user id, sets a
 * JPush alias, and connectRY opens the home tabs once RongIM connects. umengLoginType is set at
 * click time and read later when the OAuth data, the server reply and onDestroy arrive, so it must
 * be set before the third-party flow starts.
 */
package com.zalrenix.lalifa.ui.login;

import android.Manifest;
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
import com.amap.api.location.AMapLocation;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.LoginBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.pay.alipay.AuthResult;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.home.mode.ThirdBean;
import com.zalrenix.lalifa.utils.AmapLocationUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UmengLoginUtil;
import com.zalrenix.lalifa.utils.UserUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.pass_ed)
    EditText passEd;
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

    /**
     * Created on first use in location() and reused on later permission grants.
     */
    private AmapLocationUtil amapLocationUtil;
    /**
     * Last OAuth parameter map received in message 2004, posted unchanged to the oauth endpoint
     * with request code 2003.
     */
    private Map map;

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.login_rule_btn)
    TextView loginRuleBtn;
    @BindView(R.id.login_privacy)
    TextView loginPrivacy;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    /**
     * Set in onInitView and handed to each UmengLoginUtil, so third-party clicks rely on
     * onInitView having run.
     */
    private UMShareAPI mShareAPI;


    /**
     * JPush tag set; it is never cleared, so each successful login in this activity adds one more
     * "uid_" tag to it.
     */
    private Set<String> set = new HashSet<>();
    /**
     * Third-party platform in progress: 1 WeChat, 2 QQ, 4 Alipay, 0 when none has been started;
     * the 2004 branch, the new-user redirect and onDestroy all branch on it.
     */
    private int umengLoginType = 0;
    private int isSel = 1;
    /**
     * Central dispatcher for UmengLoginUtil results (2004), server success (4002) and failure
     * (4001) replies, and the Alipay SDK result (10012); every branch runs on the handler's
     * thread.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // A null payload only hides the progress dialog; a non-null one is treated as the
            // OAuth parameter map.
            case 2004:
                hideProgress();
                if (msg.obj != null) {
                    showProgress("");
                    // The platform authorization is deleted as soon as its data is in hand, before
                    // the server login is attempted.
                    if (umengLoginType > 0) {
                        UmengLoginUtil util = new UmengLoginUtil(
                                mContext, mShareAPI, 2004, handler);
                        if (umengLoginType > 0) {
                            util.deleteOauth(umengLoginType);
                        }
                    }
                    map = (HashMap) msg.obj;
                    // Types 1, 2 and 4 all post the same map with request code 2003; any other
                    // value, including 0, posts nothing.
                    switch (umengLoginType) {
                        case 1://微信登录
                            Log.d("aaaa", "asdasd");
                            UserApi.postMethod(handler, mContext, 2003, 2003, map,
                                    "https://www.login-api.example/api/login/oauth", this);
                            break;
                        case 2:
                            UserApi.postMethod(handler, mContext, 2003, 2003, map,
                                    "https://www.login-api.example/api/login/oauth", this);
                            break;
                        case 4:
                            UserApi.postMethod(handler, mContext, 2003, 2003, map,
                                    "https://www.login-api.example/api/login/oauth", this);
                            break;
                    }
                }
                break;
            case 4002: // 请求成功
                hideProgress();
                NewsResponse loginRes = (NewsResponse) msg.obj;
                // arg1 is the request code passed to UserApi, so it identifies which call this
                // reply answers.
                switch (msg.arg1) {
                    case 2000:
                        ToastUtil.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001", mContext);
                        break;
                    case 2002:

                        // Reply to the password login in login(); nothing is stored or connected
                        // unless the bean parses and carries a non-empty token.
                        LoginBean loginBean = GsonUtil.map2Bean((Map) loginRes.getDataObject(), LoginBean.class);
                        Log.d("aadasd", "login token received");
                        if (loginBean != null && !StringUtil.isNullOrEmpty(loginBean.getToken())) {
                            // The three values are written before connectRY so screens opened
                            // after the RongIM connection can read them.
                            PreferencesManager.getInstance().putString("userToken", loginBean.getToken());
                            PreferencesManager.getInstance().putString("RYToken", loginBean.getRong_token());
                            PreferencesManager.getInstance().putInt("loginUserId", loginBean.getUid());
                            jp();
                            // Alias and tag are both "uid_" plus the user id, e.g. uid 42 gives
                            // "uid_42".
                            set.add("uid_" + loginBean.getUid());
                            JPushInterface.setAliasAndTags(mContext, "uid_" + loginBean.getUid(), set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> set) {
                                    Log.d("push", alias + "===" + responseCode);
                                }
                            });

                            connectRY(loginBean.getRong_token());
                        }
                        break;
                    // Reply to a QQ, WeChat or Alipay oauth post; the three buttons disabled at
                    // click time are enabled again first.
                    case 2003:
                        qqLl.setClickable(true);
                        wxLl.setClickable(true);
                        zfbLl.setClickable(true);
                        ThirdBean thirdBean = GsonUtil.map2Bean((Map) loginRes.getDataObject(), ThirdBean.class);
                        if (thirdBean != null) {
                            PreferencesManager.getInstance().putString("userToken", thirdBean.getToken());
                            PreferencesManager.getInstance().putString("RYToken", thirdBean.getRongcloud_token());
                            PreferencesManager.getInstance().putInt("loginUserId", thirdBean.getUid());
                            jp();
                            set.add("uid_" + thirdBean.getUid());
                            JPushInterface.setAliasAndTags(mContext, "uid_" + thirdBean.getUid(), set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> set) {
                                    Log.d("push", alias + "===" + responseCode);
                                }
                            });

                            // A new account goes to BindPhoneActivity with login_type equal to
                            // umengLoginType, e.g. 1 after WeChat, and RongIM is not connected
                            // here; an existing account connects and goes to the tabs.
                            if (thirdBean.isIs_new()) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("login_type", umengLoginType);
                                UiManager.switcher(mContext, map, BindPhoneActivity.class);
                            } else {
                                connectRY(thirdBean.getRongcloud_token());
                            }

                        }
                        break;
                    // Reply to loginZfb; the info string it carries is what trueLoginAli hands to
                    // the Alipay SDK, whose answer returns as message 10012.
                    case 3095:// 支付宝登录授权信息
                        ThirdBean thirdBean1 = GsonUtil.map2Bean((Map) loginRes.getDataObject(), ThirdBean.class);
                        if (thirdBean1 != null) {
                            trueLoginAli(thirdBean1.getInfoStr());
                        }
                        break;
                }
                break;
            // Failure reply for any request: buttons re-enabled and the server message shown; an
            // exception from reading the payload is printed instead of shown.
            case 4001:
                hideProgress();
                qqLl.setClickable(true);
                wxLl.setClickable(true);
                zfbLl.setClickable(true);
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Posted by trueLoginAli's worker thread with the SDK result map.
            case 10012:// 支付宝授权结果
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultInfo = authResult.getResult();
                String resultStatus = authResult.getResultStatus();
                // resultStatus 为“9000”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.d("ASDASDAS", "alipay auth success");
                    // The Alipay result joins the same oauth endpoint and request code 2003 as QQ
                    // and WeChat, so its reply is handled by the shared 2003 branch.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("type", "alipay");
                    map.put("result", authResult.getResult());
                    UserApi.postMethod(handler, mContext, 2003, 2003, map,
                            "https://www.login-api.example/api/login/oauth", this);
                } else {
                    ToastUtil.show("\u6388\u6743\u5931\u8d25:" + resultInfo, mContext);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.person_login_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the Umeng instance for this activity, then repeats the authorization delete for a
     * third-party flow that was started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // 删除第三方授权
        if (umengLoginType > 0) {
            UmengLoginUtil util = new UmengLoginUtil(
                    mContext, mShareAPI, 2004, handler);
            if (umengLoginType > 0) {
                util.deleteOauth(umengLoginType);
            }
        }
    }

    /**
     * 将回调结果交给友盟处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Forwarding the result lets the Umeng SDK finish QQ and WeChat authorizations that return
        // through an activity result.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests permissions, prepares Umeng, subscribes to the "finish" event, and refreshes the
     * RongCloud token when a user token is already stored.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        checkVideoPermission();
        mShareAPI = UMShareAPI.get(this);
        // Another screen can close this one by posting "finish" on the RxManager.
        mRxManager.on("finish", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
            }
        });
        // upToken sends request code 3101 when a stored token exists.
        if (!StringUtil.isNullOrEmpty(UserUtil.getUserToken())) {
            upToken();
        }
    }

    /**
     * Spaces are removed everywhere in both fields, not only at the ends, e.g. "138 0000 1111" is
     * sent as "13800001111"; the reply arrives with request code 2002.
     */
    private void login() {
        showProgress("");
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phoneEd.getText().toString().trim().replace(" ", ""));
        param.put("pwd", passEd.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 2002, 2002, param, "https://www.login-api.example/api/login", (BaseActivity) mContext);

    }

    /**
     * Routes the seven bound click targets; the registration, code-login and forgot-password items
     * only open other screens.
     */
    @OnClick({R.id.register_tv, R.id.code_login_tv, R.id.forget_tv, R.id.login_tv, R.id.qq_ll, R.id.wx_ll, R.id.zfb_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tv: // 注册
                UiManager.switcher(mContext, RegisterActivity.class);
                break;
            case R.id.code_login_tv: // 验证码登录
                UiManager.switcher(mContext, LoginCodeActivity.class);
                break;
            case R.id.forget_tv:  // 忘记密码
                UiManager.switcher(mContext, ForgetActivity.class);
                break;
            case R.id.login_tv: // 登录
                // Phone is checked before password, so with both empty only the phone prompt
                // appears and login() is not called.
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString().trim())) {
                    showMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    break;
                }
                if (StringUtil.isNullOrEmpty(passEd.getText().toString().trim())) {
                    showMessage("\u8bf7\u8f93\u5165\u5bc6\u7801");
                    break;
                }
                login();
                break;
            // All three third-party buttons are disabled so a second flow cannot start while one
            // runs; the dismiss listener re-enables them and hides progress.
            case R.id.qq_ll:
                showProgress("");
                qqLl.setClickable(false);
                wxLl.setClickable(false);
                zfbLl.setClickable(false);
                umengLoginType = 2;
                UmengLoginUtil auth = new UmengLoginUtil(
                        mContext, mShareAPI, 2004, handler);

                auth.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                    @Override
                    public void setOnDissmissLisner() {
                        qqLl.setClickable(true);
                        wxLl.setClickable(true);
                        zfbLl.setClickable(true);
                        hideProgress();
                    }
                });
                auth.umengLogin(umengLoginType);
                break;
            // Same sequence as QQ but with platform type 1.
            case R.id.wx_ll:
                showProgress("");
                qqLl.setClickable(false);
                wxLl.setClickable(false);
                zfbLl.setClickable(false);
                umengLoginType = 1;
                UmengLoginUtil auth1 = new UmengLoginUtil(
                        mContext, mShareAPI, 2004, handler);

                auth1.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                    @Override
                    public void setOnDissmissLisner() {
                        qqLl.setClickable(true);
                        wxLl.setClickable(true);
                        zfbLl.setClickable(true);
                        hideProgress();
                    }
                });
                auth1.umengLogin(umengLoginType);
                break;
            // The Alipay item disables no buttons here; the flow first fetches an info string from
            // the server.
            case R.id.zfb_ll:
                umengLoginType = 4;
                loginZfb();
                break;
        }
    }

    /**
     * Connects RongIM with the given token; only success marks the user logged in, posts
     * "refresh", opens TabsActivity and closes this screen.
     */
    private void connectRY(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {

                PreferencesManager.getInstance().putBoolean("firsttime", false);
                PreferencesManager.getInstance().putBoolean("isLogin", true);
                // 通知刷新
                mRxManager.post("refresh", "cg");
                UiManager.switcher(mContext, TabsActivity.class);
                finish();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // An incorrect-token error shows a message and requests a new RongCloud token; any
                // other error is only logged and the screen stays open.
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    showMessage("token\u503c\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                    upToken();
                    Log.d("RongIM", connectionErrorCode + "--onError");
                } else {
                    Log.d("RongIM", connectionErrorCode + "--onError");
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * Asks for storage and location permissions through Acp; location starts only when all are
     * granted, otherwise the denied list is shown.
     */
    public void checkVideoPermission() {
        Acp.getInstance(LoginActivity.this).
                request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                location();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                showMessage(permissions.toString() + "\u6743\u9650\u62d2\u7edd");
                            }
                        });
    }

    /**
     * Starts a location fix and stores province, city, district and coordinates in
     * PreferencesManager.
     */
    private void location() {
        if (null == amapLocationUtil) {
            amapLocationUtil = new AmapLocationUtil(this);
        }
        amapLocationUtil.initLocation();
        amapLocationUtil.startLocation();
        amapLocationUtil.setOnCallBackListener(new AmapLocationUtil.onCallBackListener() {
            @Override
            public void onCallBack(double latitudes, double longitudes, AMapLocation location, boolean isSucdess, String address) {
                if (isSucdess) {
                    Log.e("--->", "longitude" + latitudes + "\n" + "latitude" + longitudes + "\n" + "isSucdess" + isSucdess + "\n" + "address" + address);
                    Log.e("--->", location.getProvince() + "\n" + location.getCity() + "\n" + location.getDistrict() + "\n" + location.getCountry() + location.getStreet());
                    PreferencesManager.getInstance().putString("city", location.getProvince());//省
                    PreferencesManager.getInstance().putString("location", location.getCity());//城市
                    PreferencesManager.getInstance().putString("lon", "" + latitudes);//经度
                    PreferencesManager.getInstance().putString("lat", "" + longitudes);//纬度
                    PreferencesManager.getInstance().putString("qu", location.getDistrict());//区
                } else {
                    // A failed fix starts location again, so attempts repeat until one succeeds.
                    amapLocationUtil.startLocation();
                }
            }
        });
    }

    /**
     * 发起支付宝登录
     */
    private void loginZfb() {
        // GET with request code 3095; the reply's info string drives trueLoginAli.
        showProgress("");
        UserApi.getMethod(handler, mContext, 3095, 3095, null, "https://www.login-api.example/api/login/oauth/infostr", (BaseActivity) mContext);

    }

    /**
     * 更新融云Token
     */
    private void upToken() {
        // GET with request code 3101 and no parameters.
        UserApi.getMethod(handler, mContext, 3101, 3101, null, "https://www.login-api.example/api/rongcloud/token/update", (BaseActivity) mContext);
    }


    /**
     * AuthTask.authV2 blocks, so it runs on a new thread and its result is passed back to the
     * handler as message 10012.
     */
    private void trueLoginAli(final String tokenStr) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(LoginActivity.this);
                Map<String, String> result = authTask.authV2(tokenStr, true);
                Log.i("msp", "auth finished");
                Message msg = new Message();
                msg.what = 10012;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void jp() {
    }



}
