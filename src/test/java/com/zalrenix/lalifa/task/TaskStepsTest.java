/*
 * Drives the app's 我的任务 lists and the task detail page to take each step of a task, while the stub
 * server plays the other side through api and steps. Each test first brings its task to the needed
 * status through the API and signs in as the side under test. It then finds the row by its content
 * text, taps a row button or the detail page's accept_tv, waits for the toast, and checks the
 * status or coins the server stored. Row buttons are found by waiting until their label matches,
 * because the lists refill after each step.
 */
package com.zalrenix.lalifa.task;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.mine.MyTaskActivity;
import com.zalrenix.lalifa.ui.mine.fragment.MyTaskFaFragment;
import com.zalrenix.lalifa.ui.mine.fragment.MyTaskGetFragment;
import com.zalrenix.lalifa.ui.mine.fragment.MyTaskTopFragment;
import com.zalrenix.lalifa.ui.task.TaskDetaiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The steps of a claimed task, by its taker and its publisher, from 我的任务 and the task's page. */
public class TaskStepsTest extends TaskCase {
    /**
     * These are the type arguments that identify the status tab fragments inside a top tab, and
     * child matches them against getArguments().
     */
    private static final int ALL = 5, UNSTART = 0, UNCONFIRM = 1, FINISHED = 4;

    @Test
    public void takerStartsTask() {
        // Each test uses its own phone numbers, so tasks from other tests never appear in these
        // lists.
        int id = publish("13300000020", "洗车", 10, "广东省", "深圳市");
        steps(id, "13300000021", "13300000020", "get");
        MyTaskActivity my = myTasks(signIn("13300000021"));
        // Top tab 1 is 我领取的, the taker's side.
        View list = page(my, 1, ALL);
        tap(button(my, list, "洗车", R.id.tv2, "开始任务"));
        waitForToast("已开始任务，等待发布者确认");
        // The server stores 2 for a start that awaits the publisher, and undoing the start below
        // brings the task back to 1, the claimed status.
        assertEquals(2, status(id));
        // the row follows: it now offers to undo the start
        tap(button(my, list, "洗车", R.id.tv2, "未开始任务"));
        waitForToast("已取消开始");
        button(my, list, "洗车", R.id.tv2, "开始任务");
        assertEquals(1, status(id));
    }

    @Test
    public void takerDropsTask() {
        int id = publish("13300000022", "陪练", 10, "广东省", "深圳市");
        // At status 2 the detail page offers 未开始任务, which undoes the start.
        steps(id, "13300000023", "13300000022", "get", "start");
        MyTaskActivity my = myTasks(signIn("13300000023"));
        View list = page(my, 1, ALL);
        TaskDetaiActivity detail = open(my, list, "陪练", "未开始任务");
        tap(detail, R.id.accept_tv);
        waitForToast("已取消开始");
        // The row's tv1 offers 取消任务 only after the undo, and tapping it gives the task up.
        waitFor("not started", () -> "开始任务".equals(text(detail, R.id.accept_tv)));
        tap(button(my, list, "陪练", R.id.tv1, "取消任务"));
        waitForToast("已放弃任务");
        waitFor("gone from my list", () -> shown(my, list, "陪练") == null);
        // Giving the task up returns it to 0, unclaimed, and drops it from the taker's list.
        assertEquals(0, status(id));
    }

    @Test
    public void takerReportsDone() {
        int id = publish("13300000024", "代购", 10, "广东省", "深圳市");
        // Two tasks at status 3 let the same completion be tried once from the row and once from
        // the detail page.
        int other = publish("13300000024", "代驾", 10, "广东省", "深圳市");
        steps(id, "13300000025", "13300000024", "get", "start", "start/confirm");
        steps(other, "13300000025", "13300000024", "get", "start", "start/confirm");
        MyTaskActivity my = myTasks(signIn("13300000025"));
        // from the row
        tap(button(my, page(my, 1, ALL), "代驾", R.id.tv1, "任务完成"));
        waitForToast("已提交完成，等待发布者确认");
        // After the report the same button reads 待确认完成, and the server holds status 4.
        button(my, page(my, 1, ALL), "代驾", R.id.tv1, "待确认完成");
        assertEquals(4, status(other));
        // from the task's page
        TaskDetaiActivity detail = open(my, page(my, 1, ALL), "代购", "任务完成");
        // accept_tv sends the same completion as the row button, and its label then changes on the
        // open page.
        tap(detail, R.id.accept_tv);
        waitForToast("已提交完成，等待发布者确认");
        waitFor("done", () -> "待确认完成".equals(text(detail, R.id.accept_tv)));
        assertEquals(4, status(id));
    }

    @Test
    public void publisherConfirmsStart() {
        int id = publish("13300000026", "打扫", 10, "广东省", "深圳市");
        steps(id, "13300000027", "13300000026", "get", "start");
        MyTaskActivity my = myTasks(signIn("13300000026"));
        // Top tab 0 is 我发布的, where the started task waits in the UNCONFIRM tab, and confirming it
        // moves the task to 3.
        tap(button(my, page(my, 0, UNCONFIRM), "打扫", R.id.tv2, "确认开始"));
        waitForToast("已确认开始");
        assertEquals(3, status(id));
    }

    @Test
    public void publisherClosesOrCancelsUnexecuted() {
        int open = publish("13300000028", "排队", 10, "广东省", "深圳市");
        int started = publish("13300000028", "跑腿", 15, "广东省", "深圳市");
        steps(started, "13300000029", "13300000028", "get", "start");
        // Each publish raised the balance to its price and the save took it again, so 0 is left
        // while 10 and 15 are held.
        assertEquals(0, coins("13300000028"));
        MyTaskActivity my = myTasks(signIn("13300000028"));
        View list = page(my, 0, ALL);
        TaskDetaiActivity detail = open(my, list, "排队", "取消任务");
        tap(detail, R.id.accept_tv);
        waitForToast("任务已取消");
        // An unclaimed task closed by its publisher gets status -1.
        assertEquals(-1, status(open));
        // For a task the taker has started, tv1 reads 未执行, and using it sets status 6.
        tap(button(my, list, "跑腿", R.id.tv1, "未执行"));
        waitForToast("任务未执行，已取消");
        assertEquals(6, status(started));
        // Both held rewards come back: 10 + 15 = 25.
        assertEquals(25, coins("13300000028"));
    }

    @Test
    public void publisherConfirmsCompletionAndPays() {
        int id = publish("13300000030", "装柜子", 40, "广东省", "深圳市");
        steps(id, "13300000031", "13300000030", "get", "start", "start/confirm", "complete");
        // The taker's balance is read after the steps, so the check below measures only the
        // payout.
        int before = coins("13300000031");
        MyTaskActivity my = myTasks(signIn("13300000030"));
        TaskDetaiActivity detail = open(my, page(my, 0, ALL), "装柜子", "确认完成");
        tap(detail, R.id.accept_tv);
        waitForToast("已确认完成，奖励已发放");
        // Once the task is completed, the detail button offers deletion instead.
        waitFor("completed", () -> "删除任务".equals(text(detail, R.id.accept_tv)));
        // The full 40 held at publish goes to the taker.
        assertEquals(before + 40, coins("13300000031"));
    }

    @Test
    public void myTasksByStatusAndDelete() {
        int done = publish("13300000032", "贴海报", 10, "广东省", "深圳市");
        publish("13300000032", "发传单", 10, "广东省", "深圳市");
        steps(done, "13300000033", "13300000032", "get", "start", "start/confirm", "complete", "complete/confirm");
        MyTaskActivity my = myTasks(signIn("13300000032"));
        // UNSTART and FINISHED are separate fragments under top tab 0, and each list must show
        // only its own task.
        View unstart = page(my, 0, UNSTART), finished = page(my, 0, FINISHED);
        row(my, unstart, "发传单");
        assertShown(my, unstart, "贴海报", false);
        row(my, finished, "贴海报");
        assertShown(my, finished, "发传单", false);
        // Deleting from the publisher's finished list removes the task only from that list.
        tap(button(my, finished, "贴海报", R.id.tv3, "删除信息"));
        waitForToast("删除成功");
        waitFor("deleted", () -> shown(my, finished, "贴海报") == null);
        // the taker still has it
        ok(null, api("13300000033", "/api/task/info", "task_id", done));
        // Through the API, the taker's finished list still holds exactly this one task.
        assertEquals(1, ((java.util.List<?>) ((java.util.Map<?, ?>) api("13300000033", "/api/task/list", "type", "get", "status", "finished").get("data")).get("data")).size());
        // and deletes it from 我领取的
        MyTaskActivity mine = myTasks(signInAs("13300000033"));
        // The taker's finished tab is under top tab 1, and there delete is on tv1 rather than tv3.
        View got = page(mine, 1, FINISHED);
        tap(button(mine, got, "贴海报", R.id.tv1, "删除信息"));
        waitFor("deleted by the taker", () -> shown(mine, got, "贴海报") == null);
    }

    /** 我的 → 我的任务. */
    private MyTaskActivity myTasks(Activity main) {
        tap(main, R.id.tab_mine);
        // mine_ll7 on the 我的 tab opens 我的任务.
        tap(main, R.id.mine_ll7);
        return follow();
    }

    /** A page of 我的任务: top 0 我发布的 / 1 我领取的, then the status tab. */
    private static View page(MyTaskActivity my, int top, int type) {
        // child first matches the top fragment by its type argument, 0 or 1, and then the status
        // tab under that fragment's own manager, whose class depends on the side.
        MyTaskTopFragment t = child(my.getSupportFragmentManager(), MyTaskTopFragment.class, top);
        Fragment f = top == 0 ? child(t.getChildFragmentManager(), MyTaskFaFragment.class, type) : child(t.getChildFragmentManager(), MyTaskGetFragment.class, type);
        return f.getView();
    }

    /** The button of the task's row in the list, once it shows this label. */
    private static View button(Activity a, View list, String content, int id, String label) {
        // Each poll lays the screen out again through shown, so a list that refilled after a step
        // is searched anew, and the label is read in the same row as the content text.
        waitFor(label, () -> {
            View c = shown(a, list, content);
            return c != null && label.equals(((TextView) rowOf(c).findViewById(id)).getText().toString());
        });
        View b = rowOf(shown(a, list, content)).findViewById(id);
        // shown checks only the content text's visibility, so the button's own visibility is
        // asserted here.
        assertTrue(b.getVisibility() == View.VISIBLE);
        return b;
    }

    /** Opens the task's page from the list; its button shows this label. */
    private TaskDetaiActivity open(Activity a, View list, String content, String label) {
        // Tapping the whole row, not just its text, opens the detail page.
        tap(rowOf(row(a, list, content)));
        TaskDetaiActivity d = follow();
        // Waiting for this label makes sure the page shows the task's current status before a test
        // taps accept_tv.
        waitFor(label, () -> label.equals(text(d, R.id.accept_tv)));
        return d;
    }
}
