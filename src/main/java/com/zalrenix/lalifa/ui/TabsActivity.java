package com.zalrenix.lalifa.ui;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.utils.HandlerCode;
import com.zalrenix.lalifa.utils.PreferencesManager;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The main screen, where every login ends: a bottom bar of tabs, each showing one page.
 */
public class TabsActivity extends BaseActivity {
    /**
     * The order of these bottom-bar ids sets the tab index. page() and the "tab" + index fragment
     * tags use the same index.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_shequ, R.id.tab_zhibo, R.id.tab_task, R.id.tab_msg, R.id.tab_mine};
    private final Fragment[] pages = new Fragment[TABS.length];

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(tab);
                }
            });
        }
        // The first tab shows on start.
        show(0);
        getCenter();
        // Any "refresh" post reloads these prefs from /api/center.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) {
                getCenter();
            }
        });
    }

    /** The prefs other screens read about me (real-name, image host, phone, chat permissions) come from /api/center. */
    private void getCenter() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_INFO, HandlerCode.GET_INFO, null, "http://www.api-server.example/api/center", this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only replies of kind 4002 to this screen's GET_INFO request carry the data read here.
        if (msg.what != 4002 || msg.arg1 != HandlerCode.GET_INFO) return;
        InfoDetailBean info = GsonUtil.map2Bean((Map) ((NewsResponse) msg.obj).getDataObject(), InfoDetailBean.class);
        if (info == null) return;
        PreferencesManager p = PreferencesManager.getInstance();
        p.putBoolean("renzheng", info.isRealinfo());
        // A missing image host is stored as empty text, replacing any older value.
        p.putString("oss", info.getOss_domain() == null ? "" : info.getOss_domain());
        // The stored phone stays as it was when the reply lacks a user or a phone.
        if (info.getUser() != null && info.getUser().getPhone() != null) p.putString("phone", info.getUser().getPhone());
        p.putInt("send_img", info.getSend_img());
        p.putInt("send_video_call", info.getSend_video_call());
        p.putInt("send_voice_call", info.getSend_voice_call());
    }

    /** The page of a tab, made on its first showing. */
    private Fragment page(int tab) {
        switch (tab) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ShequFragment();
            case 2:
                return com.zalrenix.lalifa.ui.home.fragment.HomeZhiboFragment.newInstance(2);
            case 3:
                return new TaskFragment();
            case 4:
                return new com.zalrenix.lalifa.ui.chat.fragment.MessageFragment();
            case 5:
                return new MineFragment();
            default:
                return null;
        }
    }

    /** The live-room cover that OpenLivePop asked the picker for (request 104). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result for request 104 with at least one image is passed on. The first
        // image's path goes out as "openlive".
        if (requestCode == 104 && resultCode == com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS && data != null) {
            java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty()) mRxManager.post("openlive", images.get(0).path);
        }
    }

    private void show(int tab) {
        for (int i = 0; i < TABS.length; i++) {
            // After the activity is recreated, pages left in the fragment manager are found again
            // by tag. They are reused rather than added a second time.
            if (pages[i] == null) pages[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        if (pages[tab] == null) pages[tab] = page(tab);
        // An index outside page()'s cases shows nothing and leaves the selection as it was.
        if (pages[tab] == null) return;
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        for (Fragment f : pages) {
            // Every other added page is hidden, not removed, so it keeps its state between
            // switches.
            if (f != null && f != pages[tab] && f.isAdded()) t.hide(f);
        }
        // A page is added on its first showing, with the same "tab" + index tag searched for
        // above.
        if (pages[tab].isAdded()) t.show(pages[tab]);
        else t.add(R.id.tab_content, pages[tab], "tab" + tab);
        // The change runs now and does not throw after onSaveInstanceState, though it may then be
        // lost on restore.
        t.commitNowAllowingStateLoss();
        // Only the button of the shown tab is selected.
        for (int i = 0; i < TABS.length; i++) findViewById(TABS[i]).setSelected(i == tab);
    }
}
