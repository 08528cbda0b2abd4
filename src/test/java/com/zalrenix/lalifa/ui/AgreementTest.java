/*
 * Checks the agreement screen shown on a first launch. Its service link opens a web page holding
 * the agreement text, agreeing leads to login and is remembered on the next launch, and refusing
 * finishes the screen.
 */
package com.zalrenix.lalifa.ui;

import android.app.Activity;
import android.webkit.WebView;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.common.PrivacyActivity;
import com.zalrenix.lalifa.ui.common.WebviewContentActivity;
import com.zalrenix.lalifa.ui.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement on a first run. */
public class AgreementTest extends AppTest {

    @Test
    public void firstRunShowsRuleThenAgreeLeadsToLogin() {
        Activity privacy = launch();
        assertTrue(privacy instanceof PrivacyActivity);
        // The tap is retried inside waitFor until a start is recorded, so the test does not depend
        // on when the link starts to respond.
        waitFor("rule text", () -> {
            tap(privacy, R.id.fuwu_tv);
            return shadowOf(privacy).peekNextStartedActivity() != null;
        });
        WebviewContentActivity page = follow();
        // The page's text is read from the data last passed to loadDataWithBaseURL, which
        // Robolectric's WebView shadow keeps.
        String shown = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("用户服务协议"));

        tap(privacy, R.id.agree_tv);
        assertTrue(privacy.isFinishing());
        assertTrue(follow() instanceof LoginActivity);
        // the agreement is not shown again
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void refuseClosesTheApp() {
        Activity privacy = launch();
        tap(privacy, R.id.noagree_tv);
        assertTrue(privacy.isFinishing());
    }
}
