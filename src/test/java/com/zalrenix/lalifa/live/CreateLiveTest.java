/*
 * Covers creating a live room from the tabs screen: an unverified user only gets a toast, while a
 * verified user needs camera permission and then fills a dialog form. `save` taps the form's save
 * button and waits for a given toast, so each call checks the next missing field in the order the
 * form validates them, ending with the success toast. The final checks read the saved room row
 * from the stub under its lock.
 */
package com.zalrenix.lalifa.live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.utils.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a live room, behind the real-name check. */
public class CreateLiveTest extends LiveBase {

    @Test
    public void unverifiedUserIsSentToTheRealNameCheck() {
        Activity tabs = signIn("13600000201");
        tap(tabs, R.id.add_zhibo_iv);
        waitForToast("请去实名认证");
        // Either no dialog was ever shown, or the latest one is closed; both mean no form opened.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verifiedUserFillsTheFormAndTheRoomIsSaved() throws Exception {
        Map<String, Object> me = verified("13600000202");
        Activity tabs = signIn("13600000202");
        // The verified flag reaches the app asynchronously, so the create button is pressed only
        // after `UserUtil` reports it.
        waitFor("real-name state", UserUtil::isRealInfo);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(tabs, R.id.add_zhibo_iv);
        waitForToast("权限拒绝");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(tabs, R.id.add_zhibo_iv);
        // The first form is closed at once, so a second, separate form exists for the cover check
        // below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_iv));
        tap(tabs, R.id.add_zhibo_iv);
        Dialog form = ShadowDialog.getLatestDialog();
        save(form, "请输入直播间名称");
        ((TextView) form.findViewById(R.id.name_tv)).setText("周末夜话");
        ((TextView) form.findViewById(R.id.content_ed)).setText("聊聊天");
        save(form, "请选择直播间封面");
        tap(form.findViewById(R.id.icon_iv));
        // Number of stored files before the pick, to prove that exactly one upload follows.
        int files = SERVER.db.files.size();
        pick(tabs);
        // Save is tapped until the cover check passes and the live-type toast appears, which shows
        // the upload has finished.
        waitFor("cover uploaded", () -> {
            tap(form.findViewById(R.id.sure_tv));
            return "请选择直播类型".equals(ShadowToast.getTextOfLatestToast());
        });
        // only the open form uploads the cover, not the one closed before
        settle();
        // With two forms opened, one more file and not two proves only the open form uploaded the
        // picked cover.
        assertEquals(files + 1, SERVER.db.files.size());
        tap(form.findViewById(R.id.live_type_ll));
        RecyclerView types = (RecyclerView) inDialog(R.id.recycler);
        tap(row(types, "多人观看").findViewById(R.id.ll));
        // Choosing the watch-together row writes its own label into the form, and the room is
        // later stored with type "1".
        assertEquals("多人直播", ((TextView) form.findViewById(R.id.live_type_tv)).getText().toString());
        // Turning on paid entry adds an amount field that must be filled before saving, and the
        // room then keeps is_free 0 with the price as text.
        tap(form.findViewById(R.id.money_iv));
        save(form, "请输入直播付费金额");
        ((TextView) form.findViewById(R.id.money_ed)).setText("20");
        // Turning on the password likewise requires the password field before the form will save.
        tap(form.findViewById(R.id.pass_iv));
        save(form, "请输入直播间密码");
        ((TextView) form.findViewById(R.id.pass_ed)).setText("1357");
        save(form, "直播间创建成功");
        assertFalse(form.isShowing());

        Map<String, Object> room;
        synchronized (SERVER.db) {
            room = SERVER.db.find("live", "uid", me.get("uid"));
        }
        assertEquals("周末夜话", room.get("title"));
        assertEquals("1", room.get("type"));
        assertEquals(0, room.get("is_free"));
        assertEquals("20", room.get("price"));
        assertEquals("1357", room.get("pwd"));
        // The cover is kept as a path under the stub's uploads directory.
        assertTrue(((String) room.get("img")).startsWith("/uploads/"));
    }

    /**
     * Taps save and waits for `toast`, so one call checks one validation step.
     */
    private static void save(Dialog form, String toast) {
        tap(form.findViewById(R.id.sure_tv));
        waitForToast(toast);
    }
}
