/*
 * Shows the agreement screen. On view init it requests the rule parameters and stores the
 * ParamsBean parsed from the success reply. The two link labels open a web content page built from
 * that bean. The handler and the click method share the bean field, so the links do nothing until
 * a reply has arrived. Agreeing writes a preference and, on a first launch, moves on to login;
 * refusing calls the app manager's finishAllActivity.
 */
package com.zalrenix.lalifa.ui.common;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.AppManager;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsBean;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fuwu_tv)
    TextView fuwuTv;
    @BindView(R.id.yinsi_tv)
    TextView yinsiTv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.noagree_tv)
    TextView noagreeTv;

    /**
     * Holds the last parsed rule parameters; it stays null if the request fails or the reply's
     * data does not map, and while it is null the link clicks do nothing.
     */
    private ParamsBean bean;
    /**
     * Raw map used by the link clicks; each click replaces it with a fresh one before filling in
     * title and content.
     */
    Map map;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            /**操作失败*/
            case 4001:
                hideProgress();
                try {
                    NewsResponse bean  = (NewsResponse) msg.obj;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            /**操作成功*/
            case 4002:
                NewsResponse bean = (NewsResponse) msg.obj;
                // Replies are routed by arg1; 3083 is the same number getRule passes to
                // UserApi.getMethod, so other replies fall through untouched.
                switch (msg.arg1) {
                    case 3083:
                        ParamsBean mainBean = GsonUtil.map2Bean((Map) bean.getDataObject(), ParamsBean.class);
                        // A null mapping result keeps the previous bean instead of clearing it.
                        if (mainBean != null) {
                            this.bean = mainBean;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The request is issued once per view initialization, and its reply is handled later in
        // handleMsg.
        getRule();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @OnClick({R.id.fuwu_tv, R.id.yinsi_tv, R.id.agree_tv, R.id.noagree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fuwu_tv:
                if (bean != null) {
                    map = new HashMap();
                    map.put("title", "用户服务协议");
                    map.put("content", bean.getUser_rule());
                    UiManager.switcher(mContext, map, WebviewContentActivity.class);
                }


                break;
            case R.id.yinsi_tv:
                if (bean != null) {
                    map = new HashMap();
                    map.put("title", "用户隐私政策");
                    map.put("content", bean.getUser_rule());
                    UiManager.switcher(mContext, map, WebviewContentActivity.class);
                }

                break;
            case R.id.agree_tv:
                // The flag is written before the first-launch check, so it changes even when
                // getFirstTime returns false and this screen stays open.
                PreferencesManager.getInstance().setProtcal(false);
                if (PreferencesManager.getInstance().getFirstTime()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    finish();
                }

                break;
            case R.id.noagree_tv:
                AppManager.getAppManager().finishAllActivity();

                break;
        }
    }


    private void getRule() {
        Map<String, Object> map = new HashMap<>();
        UserApi.getMethod(handler, mContext, 3083,
                3083, map, "http://www.app-host.example/api/apprule", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_privacy;
    }

}
