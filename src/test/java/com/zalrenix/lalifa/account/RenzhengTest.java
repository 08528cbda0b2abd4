/*
 * Walks real-name verification from the Mine tab. PostRenzhengActivity refuses an empty name, a
 * 14-digit id, missing photos and an id the server rejects, and then accepts a corrected id. After
 * submitting, RenzhengActivity shows the pending label. Reopening the form shows the stored name
 * with sure_tv not clickable, and UserUtil.isRealInfo stays false. Setting the server row's status
 * to 1 then makes a new launch report the user as verified.
 */
package com.zalrenix.lalifa.account;

import android.app.Activity;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.mine.PostRenzhengActivity;
import com.zalrenix.lalifa.ui.mine.RenzhengActivity;
import com.zalrenix.lalifa.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Real-name verification, reviewed by staff on the server. */
public class RenzhengTest extends AccountTest {

    /**
     * Reads sure_tv's text, which serves as the status label on both screens.
     */
    private static String label(Activity a) {
        return ((TextView) a.findViewById(R.id.sure_tv)).getText().toString();
    }

    @Test
    public void submitWaitForReviewThenVerified() {
        Activity main = signIn("13000000060");
        tap(main, R.id.tab_mine);
        tap(main, R.id.mine_ll8);
        RenzhengActivity r = follow();
        tap(r, R.id.sure_tv);
        PostRenzhengActivity p = follow();
        tap(p, R.id.sure_tv);
        waitForToast("请输入姓名");
        type(p, R.id.input_ed1, "张三");
        type(p, R.id.input_ed2, "11010519491231");
        tap(p, R.id.sure_tv);
        waitForToast("请输入正确的身份证号");
        type(p, R.id.input_ed2, "110105194912310021");
        tap(p, R.id.sure_tv);
        waitForToast("请上传身份证正面");
        // For each of the three image slots, the test taps it, picks a picture and waits for the
        // latest dialog to close before moving to the next slot.
        for (int iv : new int[]{R.id.zheng_iv, R.id.fan_iv, R.id.chi_iv}) {
            tap(p, iv);
            pick(p);
            waitFor("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // The 18-digit number passed the app's own format check above. Submit is tapped again on
        // each poll until the server's id-number error toast shows.
        waitFor("server's id check", () -> {
            tap(p, R.id.sure_tv);
            return "身份证号码有误".equals(ShadowToast.getTextOfLatestToast());
        });
        // The same digits with X as the last character are accepted, and the form closes.
        type(p, R.id.input_ed2, "11010519491231002X");
        tap(p, R.id.sure_tv);
        waitForToast("提交成功，请等待审核");
        assertTrue(p.isFinishing());
        waitFor("status", () -> "审核中".equals(label(r)));

        tap(r, R.id.sure_tv);
        PostRenzhengActivity locked = follow();
        waitFor("stored submission", () -> "张三".equals(((TextView) locked.findViewById(R.id.input_ed1)).getText().toString()));
        assertEquals("审核中", label(locked));
        assertFalse(locked.findViewById(R.id.sure_tv).isClickable());
        assertFalse(UserUtil.isRealInfo());

        int uid = Db.i(user("13000000060").get("uid"));
        synchronized (SERVER.db) {
            Map<String, Object> row = SERVER.db.find("real", "uid", uid);
            assertEquals("11010519491231002X", row.get("id_card_num"));
            row.put("status", 1); // staff approve it
        }
        // After the row is approved, a new launch is made and isRealInfo is polled until it turns
        // true. The status screen must then show the completed label.
        Activity again = launch();
        waitFor("real-name pref", UserUtil::isRealInfo);
        tap(again, R.id.tab_mine);
        tap(again, R.id.mine_ll8);
        RenzhengActivity done = follow();
        waitFor("status", () -> "已完成".equals(label(done)));
    }
}
