package com.zalrenix.lalifa.home;

import android.content.Intent;

import com.zalrenix.lalifa.ui.HomeFragment;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service: the service account is fetched at start and its tab opens the conversation. */
public class KefuTest extends HomeBase {

    @Test
    public void serviceTabOpensTheServiceConversation() {
        // No service account exists yet, so the service tab only toasts. The account is made after
        // this.
        TabsActivity main = main("13100000050");
        swipeTo(home(main), 3);
        waitForToast("暂无客服");

        Map<String, Object> kefu = user("13100000051", "nickname", "客服小美", "is_service", true, "service_qq", "800123");
        // A new launch fetches the service account again. It stores the account's unique_id as
        // KEFU and its service_qq as QQ.
        HomeFragment h = home((TabsActivity) launch());
        waitFor("service account", () -> PreferencesManager.getInstance().getString("KEFU", "").equals(kefu.get("unique_id")));
        waitFor("service QQ", () -> "800123".equals(PreferencesManager.getInstance().getString("QQ", "")));
        swipeTo(h, 3);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The service tab starts the conversation with the stored account as target, titled 客服中心.
        assertTrue(chat.getDataString(), chat.getDataString().contains("targetId=" + kefu.get("unique_id")));
        assertEquals("客服中心", chat.getData().getQueryParameter("title"));
    }
}
