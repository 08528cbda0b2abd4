/*
 * Drives the stub server's task API as several users and checks its replies, the statuses it
 * stores and the users' coin balances, without any screens. Each test uses its own phone numbers,
 * so task rows left by other tests never meet these. refused expects a 400 with an exact message,
 * and contents pulls the content strings out of a list reply.
 */
package com.zalrenix.lalifa.task;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;

/** The server's rules for tasks: who may take which step at which status, the reward's coins, the lists. */
public class TaskRulesTest extends TaskCase {

    @Test
    public void eachStepOnlyByItsSideAtItsStatus() {
        String pub = "13300000040", taker = "13300000041", other = "13300000042";
        // publish gives the publisher the 10 coins it needs, so the task starts unclaimed and each
        // refusal below is tried against that status.
        int id = publish(pub, "看店", 10, "广东省", "深圳市");
        refused("不能领取自己的任务", pub, "get", id);
        refused("无权操作此任务", taker, "start", id);
        refused("当前状态不能删除任务", pub, "del", id);
        steps(id, taker, pub, "get");
        // Once the task is claimed, a third user's claim is refused as a changed status, not as a
        // rights error.
        refused("任务状态已变化，请刷新后再试", other, "get", id);
        refused("无权操作此任务", other, "start", id);
        refused("无权操作此任务", taker, "close", id);
        // giveup returns the task to unclaimed, so the same taker can claim it again and then
        // start it.
        steps(id, taker, pub, "giveup", "get", "start");
        refused("无权操作此任务", taker, "start/confirm", id);
        // unstart undoes the start, and start/confirm by the publisher succeeds once the taker has
        // started again.
        steps(id, taker, pub, "unstart", "start", "start/confirm");
        refused("当前状态不能取消任务", pub, "close", id);
        refused("任务状态已变化，请刷新后再试", pub, "complete/confirm", id);
        steps(id, taker, pub, "complete");
        refused("无权操作此任务", taker, "complete/confirm", id);
        // An id with no task row is refused with code 400, like every other refusal here.
        refused("任务不存在", taker, "info", 99999);
    }

    @Test
    public void rewardIsHeldPaidOrRefunded() {
        String pub = "13300000043", taker = "13300000044";
        user("13300000045");
        // The user has no verified row in the real table, and the reply names verification even
        // though only content is sent.
        assertEquals("请去实名认证", api("13300000045", "/api/task/save", "content", "x").get("msg"));
        verified(pub, 5);
        // A balance of 5 cannot cover a price of 10.
        Map<String, Object> r = api(pub, "/api/task/save", "content", "修水管", "price", 10, "expired_at", later(5), "address", "家");
        assertEquals("M币余额不足", r.get("msg"));
        assertEquals("请输入正确的任务奖励", api(pub, "/api/task/save", "content", "修水管", "price", "1.5", "expired_at", later(5), "address", "家").get("msg"));
        assertEquals("任务有效期须晚于现在", api(pub, "/api/task/save", "content", "修水管", "price", 5, "expired_at", later(-1), "address", "家").get("msg"));
        // A balance of 5 meets the price of 5, so publish adds nothing, and saving holds all 5,
        // leaving 0.
        int paid = publish(pub, "修水管", 5, "广东省", "深圳市");
        assertEquals(0, coins(pub));
        steps(paid, taker, pub, "get", "start", "start/confirm", "complete", "complete/confirm");
        // The taker ends at exactly the held 5, and the publisher gets nothing back.
        assertEquals(5, coins(taker));
        assertEquals(0, coins(pub));
        // The balance of 0 is below the price of 7, so publish raises it to 7 and the save takes
        // it back to 0.
        int expired = publish(pub, "浇花", 7, "广东省", "深圳市");
        // Setting expired_at on the stored row to an hour before now makes the next action meet an
        // expired task.
        SERVER.db.find("tasks", "task_id", expired).put("expired_at", later(-1));
        refused("任务状态已变化，请刷新后再试", taker, "get", expired);
        // The refused claim leaves the task at status 6 and returns the held 7 coins to the
        // publisher.
        assertEquals(6, status(expired));
        assertEquals(7, coins(pub));
    }

    @Test
    public void listsByRegionStatusAndPage() {
        String pub = "13300000046", taker = "13300000047";
        // There are 12 tasks at price 1: even i go to one city and odd i to the other, so each
        // city gets 6.
        for (int i = 0; i < 12; i++) publish(pub, "巡逻" + i, 1, "云南省", i % 2 == 0 ? "昆明市" : "大理市");
        // Without pageSize the list pages by 10, so the 12 rows split as 10 then 2.
        assertEquals(10, contents(taker, "type", "all", "location", "云南省", "page", 1).size());
        assertEquals(2, contents(taker, "type", "all", "location", "云南省", "page", 2).size());
        List<String> dali = contents(taker, "type", "all", "location_city", "大理市", "page", 1);
        // The list is newest first, and 巡逻11 was published last.
        assertEquals("[巡逻11, 巡逻9, 巡逻7, 巡逻5, 巡逻3, 巡逻1]", dali.toString());
        int a = Db.i(SERVER.db.find("tasks", "content", "巡逻0").get("task_id"));
        int b = Db.i(SERVER.db.find("tasks", "content", "巡逻1").get("task_id"));
        steps(a, taker, pub, "get");
        steps(b, taker, pub, "get", "start");
        // Even with pageSize 20 the all list gives 10, because the two claimed tasks drop out of
        // it.
        assertEquals(10, contents(taker, "type", "all", "location", "云南省", "page", 1, "pageSize", 20).size());
        // unstart holds the task that is claimed but not started, and unconfirm holds the started
        // one that awaits the publisher.
        assertEquals("[巡逻0]", contents(taker, "type", "get", "status", "unstart").toString());
        assertEquals("[巡逻1]", contents(taker, "type", "get", "status", "unconfirm").toString());
        assertEquals("[巡逻1, 巡逻0]", contents(taker, "type", "get").toString());
        // The publisher's unstart list holds the 10 unclaimed tasks but not the claimed 巡逻0.
        assertEquals(10, contents(pub, "type", "publish", "status", "unstart").size());
        // The same collect call first adds the favourite, and calling it again removes it.
        ok("收藏成功", api(taker, "/api/task/collect", "task_id", b));
        assertEquals("[巡逻1]", contents(taker, "type", "collect").toString());
        ok("已取消收藏", api(taker, "/api/task/collect", "task_id", b));
        assertEquals("[]", contents(taker, "type", "collect").toString());
    }

    /**
     * Every refusal checked in this class expects both code 400 and this exact message.
     */
    private static void refused(String msg, String phone, String step, int id) {
        Map<String, Object> r = api(phone, "/api/task/" + step, "task_id", id);
        assertEquals(msg, r.get("msg"));
        assertEquals(400, ((Number) r.get("code")).intValue());
    }

    private static List<String> contents(String phone, Object... kv) {
        List<String> out = new ArrayList<>();
        // The rows are nested twice: the reply's data is a page object, and that object's data is
        // the row list.
        for (Object t : (List<?>) ((Map<?, ?>) api(phone, "/api/task/list", kv).get("data")).get("data"))
            out.add((String) ((Map<?, ?>) t).get("content"));
        return out;
    }
}
