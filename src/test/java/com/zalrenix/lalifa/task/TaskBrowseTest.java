/*
 * Exercises the task tab with tasks and users created through TaskCase's helpers. The tests cover
 * filtering the lists by region, publishing through the form with its date and place pickers, the
 * detail screen and its map, favouriting, claiming and opening a chat with the publisher.
 * openFromList signs in, opens the task with the given content and keeps the main screen in
 * lastMain for tests that return to the task tab. pickTomorrow moves the open date picker on by
 * one day and confirms it.
 */
package com.zalrenix.lalifa.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.map.LocSelActivity;
import com.zalrenix.lalifa.map.MapsActivity;
import com.zalrenix.lalifa.ui.TaskFragment;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.task.FabuTaskActivity;
import com.zalrenix.lalifa.ui.task.TaskDetaiActivity;
import com.zalrenix.lalifa.ui.task.fragment.HomeTaskFragment;
import com.zalrenix.lalifa.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse, publish, view, favourite, claim a task and message its publisher. */
public class TaskBrowseTest extends TaskCase {

    @Test
    public void browseTasksByRegionAndFavourites() {
        // Two tasks are in 深圳市 and one in 北京市. The viewer saves 遛狗 (北京) and 寄信 (深圳).
        publish("13300000001", "取快递", 10, "广东省", "深圳市");
        int dog = publish("13300000001", "遛狗", 10, "北京市", "北京市");
        ok("收藏成功", api("13300000002", "/api/task/collect", "task_id", dog));
        ok("收藏成功", api("13300000002", "/api/task/collect", "task_id", publish("13300000001", "寄信", 10, "广东省", "深圳市")));
        Activity main = signIn("13300000002");
        TaskFragment tab = taskTab(main);
        View all = child(tab.getChildFragmentManager(), HomeTaskFragment.class, 0).getView();
        row(main, all, "取快递");
        row(main, all, "遛狗");

        tap(tab.getView().findViewById(R.id.address_ll));
        OpenCityActivity city = follow();
        // Choosing 北京市 must hide 取快递 from the full list and 寄信 from the saved list, leaving 遛狗 in
        // both.
        tap(rowOf(row(city, city.getWindow().getDecorView(), "北京市")));
        waitFor("tasks in 北京市", () -> shown(main, all, "取快递") == null);
        assertShown(main, all, "遛狗", true);
        assertEquals("北京市", ((TextView) tab.getView().findViewById(R.id.address_tv)).getText().toString());
        View collected = child(tab.getChildFragmentManager(), HomeTaskFragment.class, 1).getView();
        waitFor("saved tasks in 北京市", () -> shown(main, collected, "寄信") == null && shown(main, collected, "遛狗") != null);

        tap(tab.getView().findViewById(R.id.address_ll));
        OpenCityActivity again = follow();
        // The city screen's right-hand action brings back every region, as the checks below
        // require.
        tap(again, R.id.iv_right);
        row(main, all, "取快递");

        row(main, collected, "寄信");
        row(main, collected, "遛狗");
        // 取快递 was never saved, so it stays out of the saved list.
        assertShown(main, collected, "取快递", false);
    }

    @Test
    public void publishTask() {
        verified("13300000003", 50);
        Activity main = signIn("13300000003");
        // Waits until real-name status has loaded; without it the add button gives the 请去实名认证
        // toast instead, as the next test shows.
        waitFor("real-name", UserUtil::isRealInfo);
        tap(taskTab(main).getView().findViewById(R.id.add_iv));
        FabuTaskActivity form = follow();
        type(form, R.id.input_ed1, "修电脑");
        tap(form, R.id.time_tv);
        pickTomorrow();
        type(form, R.id.input_ed2, "20");
        tap(form, R.id.time_tv1);
        // The second time picker is confirmed unchanged.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(form, R.id.address_tv);
        LocSelActivity loc = follow();
        type(loc, R.id.search_ed, "科技园");
        tap(loc, R.id.search_tv);
        // Choosing a search result must close the place picker and fill the address field.
        tap(rowOf(row(loc, loc.findViewById(R.id.recycler), "科技园")));
        assertTrue(loc.isFinishing());
        assertTrue(((TextView) form.findViewById(R.id.address_tv)).getText().toString().endsWith("科技园"));
        type(form, R.id.input_ed3, "带上工具");
        tap(form, R.id.sure_tv);
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        Map<String, Object> t = SERVER.db.find("tasks", "content", "修电脑");
        assertEquals("科技园", t.get("address"));
        // The stored location is 北京市 while the address is the chosen place, 科技园.
        assertEquals("北京市", t.get("location"));
        assertEquals(20, Db.i(t.get("price")));
        assertEquals(30, coins("13300000003"));
    }

    @Test
    public void publishNeedsRealNameAndAFilledForm() {
        user("13300000004");
        Activity main = signIn("13300000004");
        tap(taskTab(main).getView().findViewById(R.id.add_iv));
        // Without real-name status, tapping add only shows a toast.
        waitForToast("请去实名认证");

        verified("13300000005", 0);
        main = signInAs("13300000005");
        waitFor("real-name", UserUtil::isRealInfo);
        tap(taskTab(main).getView().findViewById(R.id.add_iv));
        FabuTaskActivity form = follow();
        tap(form, R.id.sure_tv);
        waitForToast("请输入任务标题");
        type(form, R.id.input_ed1, "搬家");
        tap(form, R.id.sure_tv);
        // The title is checked before the validity period; each missing field is refused in turn.
        waitForToast("请选择任务有效期：");
    }

    @Test
    public void viewTaskAndItsPlace() {
        publish("13300000006", "买咖啡", 30, "上海市", "上海市");
        TaskDetaiActivity detail = openFromList("13300000007", "买咖啡");
        // The price is shown with an "M币" suffix.
        waitFor("detail", () -> "30M币".equals(text(detail, R.id.money_tv)));
        assertEquals("按时完成", text(detail, R.id.des_tv));
        assertEquals("买咖啡的地点——上海市上海市", text(detail, R.id.location_tv));
        assertEquals("领取任务", text(detail, R.id.accept_tv));
        // The "0天23:5" prefix means the countdown is between 23:50 and 23:59 with zero days left.
        assertTrue(text(detail, R.id.countDownViewDay), text(detail, R.id.countDownViewDay).startsWith("0天23:5"));
        // The publisher's name is "用户" plus 100000 + uid; for example, uid 6 gives 用户100006.
        assertEquals("用户" + (100000 + Db.i(user("13300000006").get("uid"))), text(detail, R.id.name_tv));
        tap(detail, R.id.location_tv);
        MapsActivity map = follow();
        assertEquals("买咖啡的地点", text(map, R.id.title_tv));
        assertEquals("上海市上海市", text(map, R.id.address_tv));
        assertEquals("22.54,114.05", text(map, R.id.latlon_tv));
    }

    @Test
    public void favouriteTask() {
        publish("13300000008", "取文件", 10, "广东省", "广州市");
        TaskDetaiActivity detail = openFromList("13300000009", "取文件");
        waitFor("detail", () -> "取文件".equals(text(detail, R.id.content_tv)));
        tap(detail, R.id.collect_ll);
        waitForToast("收藏成功");
        // lastMain, set by openFromList, reaches the main screen beneath the detail screen to
        // check the saved list.
        TaskFragment tab = child(((android.support.v4.app.FragmentActivity) lastMain).getSupportFragmentManager(), TaskFragment.class, -1);
        row(lastMain, child(tab.getChildFragmentManager(), HomeTaskFragment.class, 1).getView(), "取文件");
        // A second tap on the same button removes the favourite.
        tap(detail, R.id.collect_ll);
        waitForToast("已取消收藏");
    }

    @Test
    public void claimTask() {
        int id = publish("13300000010", "送花", 10, "广东省", "广州市");
        TaskDetaiActivity detail = openFromList("13300000011", "送花");
        waitFor("detail", () -> "领取任务".equals(text(detail, R.id.accept_tv)));
        tap(detail, R.id.accept_tv);
        tap(inDialog(R.id.sure_tv));
        waitForToast("领取成功");
        waitFor("claimed", () -> "开始任务".equals(text(detail, R.id.accept_tv)));
        // Claiming turns the button into 开始任务 and sets the task's status to 1.
        assertEquals(1, status(id));
    }

    @Test
    public void messagePublisher() {
        publish("13300000012", "接孩子", 10, "广东省", "广州市");
        TaskDetaiActivity detail = openFromList("13300000013", "接孩子");
        waitFor("detail", () -> "领取任务".equals(text(detail, R.id.accept_tv)));
        tap(detail, R.id.call_tv);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.zalrenix.lalifa.ui.rongyun.ChatActivity", chat.getComponent().getClassName());
        // The chat is addressed by the publisher's unique_id and titled with the nickname, both as
        // query parameters of the intent's data.
        assertEquals(user("13300000012").get("unique_id"), chat.getData().getQueryParameter("targetId"));
        assertEquals(user("13300000012").get("nickname"), chat.getData().getQueryParameter("title"));
    }

    /**
     * Set by openFromList, so favouriteTask can reach the task tab after opening a detail screen.
     */
    protected Activity lastMain;

    /** Signs in and opens the task with this content from the task tab. */
    protected TaskDetaiActivity openFromList(String phone, String content) {
        Activity main = lastMain = signIn(phone);
        View all = child(taskTab(main).getChildFragmentManager(), HomeTaskFragment.class, 0).getView();
        // Taps the row containing the task's text, then waits for the detail screen it starts.
        tap(rowOf(row(main, all, content)));
        return follow();
    }

    /** In the open time picker: the same time a day later, confirmed. */
    private static void pickTomorrow() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> p = new ArrayList<>();
        collect(d.getWindow().getDecorView(), p);
        // In the order collect finds them, picker 0 is the year, 1 the month and 2 the day.
        NumberPicker month = p.get(1), day = p.get(2);
        if (day.getValue() < day.getMaxValue()) day.setValue(day.getValue() + 1);
        else {
            // At the last day of a month, the month moves on with wrap-around and the day becomes
            // 1. For example, 31 December gives 12 % 12 + 1 = 1 and day 1, and the year is then
            // raised by one.
            month.setValue(month.getValue() % 12 + 1);
            day.setValue(1);
            if (month.getValue() == 1) p.get(0).setValue(p.get(0).getValue() + 1);
        }
        tap(withText(d.getWindow().getDecorView(), "确定"));
    }

    private static void collect(View v, List<NumberPicker> out) {
        // Depth-first in child order, which sets the picker order used above. It does not descend
        // into a NumberPicker's own children.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
