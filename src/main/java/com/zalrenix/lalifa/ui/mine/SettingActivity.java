/*
 * Settings screen that shows the app version, opens the security and about screens, and logs the
 * user out. onInitView sets up the title bar and version label, then getData sends a GET through
 * UserApi with this activity's handler. Replies come back to handleMsg as what 4001 for a failed
 * request and 4002 for a successful one, with arg1 selecting the request. Taps on the bound rows
 * arrive in onViewClicked, which either switches screens or runs the logout sequence.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.AppApplication;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsTopBean;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.rong.imkit.RongIM;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.safe_ll)
    LinearLayout safeLl;
    @BindView(R.id.about_ll)
    LinearLayout aboutLl;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.version_ll)
    LinearLayout versionLl;

    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Written from the about_us field of a ParamsTopBean when handleMsg sees request code 8024;
     * starts as an empty string.
     */
    private String content = "";
    private Set<String> set = new HashSet<>();
    /**
     * Last response taken from a handler message; each 4001 or 4002 message overwrites it.
     */
    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://请求服务器失败
                hideProgress();
                // The cast and getMsg sit inside the try, so a message object of another type or a
                // null response only prints a stack trace and the screen stays up.
                try {
                    result = (NewsResponse) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002://返回成功数据
                hideProgress();
                result = (NewsResponse) msg.obj;
                // arg1 picks which request this reply belongs to, so one handler can route the
                // replies of several requests.
                int code = msg.arg1;
                switch (code) {
                    case 8024:
                        // The data object is read as a map and converted to a ParamsTopBean; a
                        // null bean leaves content unchanged.
                        ParamsTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), ParamsTopBean.class);
                        if (bean != null) {
                            content = bean.getAbout_us();
                        }
                        break;


                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("设置");
        topTitle.setBgColor(2, SettingActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The version label is filled from UserUtil with the activity context before any network
        // call is made.
        versionTv.setText(UserUtil.getAppVersionName(mContext));
        // Runs only after the views are bound, because its reply is handled by handleMsg on this
        // activity's handler.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @OnClick({R.id.safe_ll, R.id.about_ll, R.id.version_ll, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.safe_ll:
                UiManager.switcher(mContext, SafeActivity.class);
                break;
            case R.id.about_ll:
                UiManager.switcher(mContext, AoutUsActivity.class);
                break;
            case R.id.version_ll:
                break;
            case R.id.sure_tv:
                //注销
                RongIM.getInstance().logout();
                // After the RongIM logout, the stored login flag and both tokens are cleared
                // before the application's exit call and the switch to LoginActivity, so the
                // writes are done before the screens change.
                PreferencesManager.getInstance().putBoolean("isLogin", false);
                PreferencesManager.getInstance().putString("userToken", "");
                PreferencesManager.getInstance().putString("RYToken", "");
                AppApplication.getInstance().exit();
                UiManager.switcher(mContext, LoginActivity.class);
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        String url = "https://www.app-server.example/api/about";
        // Request code 3085 is passed twice and this activity is passed as the BaseActivity owner;
        // the reply arrives at handleMsg.
        UserApi.getMethod(handler, mContext, 3085, 3085, null, url, (BaseActivity) mContext);
    }
}
