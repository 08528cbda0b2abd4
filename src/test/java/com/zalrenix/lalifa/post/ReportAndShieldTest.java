/*
 * Checks reporting and shielding a post's author from that author's profile. The viewer opens the
 * profile from the author's avatar in the community feed. The viewer reports the author through
 * the sheet, the report category list and the report form, where each missing field is refused in
 * turn. The viewer then shields the author, waits for a refreshed feed to drop the author's post,
 * and undoes the shield from the same sheet. Each step is checked in the server's report and
 * shield tables as well as by its toast.
 */
package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.chat.JubaoActivity;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.JubaoTypeActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeShequFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Report a user, shield a user: from a post's author to the profile's report menu. */
public class ReportAndShieldTest extends PostTest {

    @Test
    public void reportThenShieldTheAuthor() throws Exception {
        api("13200000142", "/api/article/save", "type", "0", "content", "求关注");
        Activity main = signIn("13200000141");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();
        // The avatar in the post's row opens the author's profile.
        tap(row(feed, "求关注").findViewById(R.id.icon_iv));
        InfoDetaiActivity profile = next(main);

        tap(profile, R.id.jubao_iv);
        tap(inDialog(R.id.jubao_tv));
        JubaoTypeActivity types = next(profile);
        tap(row(types.getWindow().getDecorView(), "动态"));
        JubaoActivity report = next(types);
        tap(report, R.id.sure_tv);
        waitForToast("选择举报类型");
        tap(report, R.id.type_ll);
        // Confirming the type dialog unchanged selects 低俗色情.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("低俗色情", text(report.getWindow().getDecorView(), R.id.type_tv));
        tap(report, R.id.sure_tv);
        waitForToast("请输入举报内容");
        type(report, R.id.input_ed, "一直发广告");
        tap(report, R.id.sure_tv);
        waitForToast("举报成功，我们会尽快处理");
        // The report is stored against the reporter's and the reported user's uids.
        Map<String, Object> row = SERVER.db.find("report", "uid", uid("13200000141"), "report_uid", uid("13200000142"));
        assertNotNull(row);
        // Along this path, with 动态 and 低俗色情, the stored type is "2".
        assertEquals("2", row.get("type"));

        tap(profile, R.id.jubao_iv);
        tap(inDialog(R.id.pinbi_tv));
        waitForToast("屏蔽成功");
        assertNotNull(SERVER.db.find("shield", "uid", uid("13200000141"), "shield_uid", uid("13200000142")));
        ((SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoRefresh();
        // Only after a refresh does the feed stop showing the shielded author's post.
        await("the shielded author's posts go", () -> shownText(feed, "求关注") == null);

        // the profile hears of the shield: its sheet now offers to undo it
        await("the sheet offers 取消屏蔽", () -> {
            // Each try reopens the sheet and reads its shield entry.
            tap(profile, R.id.jubao_iv);
            boolean undo = "取消屏蔽".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.pinbi_tv));
            // The dialog is dismissed when the entry still reads 屏蔽, so the next try's
            // getLatestDialog reads a newly opened sheet.
            if (!undo) ShadowDialog.getLatestDialog().dismiss();
            return undo;
        });
        tap(inDialog(R.id.pinbi_tv));
        waitForToast("已取消屏蔽");
        // Undoing the shield removes the shield row.
        assertNull(SERVER.db.find("shield", "uid", uid("13200000141"), "shield_uid", uid("13200000142")));
    }
}
