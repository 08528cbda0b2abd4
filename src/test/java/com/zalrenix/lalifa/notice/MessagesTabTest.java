/*
 * Exercises the messages tab's entries, which are friend requests, system notices, likes,
 * comments, @s and chats. Each test writes rows straight into the stub server's tables under the
 * db lock, signs in, and checks unread badges, list rows and the server state after each action.
 * tab waits for an entry's badge to show the expected count before the test goes on. row polls a
 * RecyclerView, scrolling and idling the main looper until the adapter position has a bound view
 * holder, and page switches the likes/comments/@ screen's pager by tapping a tab title. The chat
 * test sends a message as the other user through RongIMClient.call, using an "im-" prefixed login
 * token.
 */
package com.zalrenix.lalifa.notice;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.chat.FachuzanActivity;
import com.zalrenix.lalifa.ui.chat.NewFriendActivity;
import com.zalrenix.lalifa.ui.chat.XitongActivity;
import com.zalrenix.lalifa.ui.home.AddFriendActivity_replay;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import android.support.v4.view.ViewPager;

import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import java.util.Map;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import stubserver.Db;
import stubserver.NoticeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab: friend requests, system notices, likes, comments and @s. */
public class MessagesTabTest extends AppTest {

    /**
     * Finds the user by phone or creates one and stores a password for it, all under the db's lock
     * so the lookup and the creation happen as one step.
     */
    private static int uid(String phone) {
        synchronized (SERVER.db) {
            Map<String, Object> u = SERVER.db.byPhone(phone);
            if (u == null) {
                u = SERVER.db.newUser(phone);
                SERVER.db.passwords.put(Db.i(u.get("uid")), "123456");
            }
            return Db.i(u.get("uid"));
        }
    }

    /** A friend request as /api/friends/apply stores it. */
    private static void apply(int uid, int to, String content) {
        // The caller must hold the db lock, as each test does around it. The reply and hidden
        // lists start empty.
        SERVER.db.table("friend_apply").add(Db.row("apply_id", SERVER.db.next("apply"), "uid", uid, "friends_uid", to, "status", 0,
                "content", content, "created_at", "2026-01-01 09:00:00", "reply", new ArrayList<>(), "hidden", new ArrayList<>()));
    }

    /**
     * Reads the nickname without taking the lock.
     */
    private static String nick(int uid) {
        return String.valueOf(SERVER.db.user(uid).get("nickname"));
    }

    /** Signs in and opens the messages tab; waits for the entry's unread count. */
    private Activity tab(String phone, int entryNum, String count) {
        // The wait needs both the exact count text and a visible badge, so a badge that is still
        // hidden or shows a stale number keeps the test waiting.
        Activity main = signIn(phone);
        tap(main, R.id.tab_msg);
        TextView num = badge(main, entryNum);
        waitFor("unread " + count, () -> count.equals(num.getText().toString()) && num.getVisibility() == View.VISIBLE);
        return main;
    }

    /** An unread count of the messages tab (posts of the home tab's feed use the same ids for their counts). */
    private static TextView badge(Activity main, int id) {
        // The lookup starts from zan_rl's parent rather than the activity, so a post counter with
        // the same id elsewhere on the screen can't be found first.
        return ((View) main.findViewById(R.id.zan_rl).getParent()).findViewById(id);
    }

    /** Row i of the screen's list, scrolled to and laid out. */
    private static View row(Activity a, int i) {
        return row(a.getWindow().getDecorView(), i);
    }

    /**
     * A scroll is asked for only once the adapter has more than i items. The 20 ms looper idle
     * lets layout run, and polling goes on until position i has a view holder, so an index past
     * the list's end never succeeds.
     */
    private static View row(View root, int i) {
        RecyclerView rv = root.findViewById(R.id.recycler);
        waitFor("row " + i, () -> {
            if (rv.getAdapter().getItemCount() > i) rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items rather than child views, so rows scrolled off screen still count.
     */
    private static void waitRows(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        waitFor(n + " rows", () -> rv.getAdapter().getItemCount() == n);
    }

    /**
     * The title bar's right icon clears the whole list, which the tests confirm with the cleared
     * toast and an empty list.
     */
    private static void clear(Activity a) {
        tap(((MyTitleView) a.findViewById(R.id.top_title)).iv_right);
    }

    @Test
    public void agreeDeleteAndClearFriendRequests() {
        // c applies after a, and c's request is shown in row 0, so the list puts the newest
        // request first.
        int a = uid("13500000001"), c = uid("13500000003"), b = uid("13500000002");
        synchronized (SERVER.db) {
            apply(a, b, "你好，交个朋友");
            apply(c, b, "我是C");
        }
        Activity main = tab("13500000002", R.id.new_friend_num_tv, "2");
        tap(main, R.id.new_friend_rl);
        NewFriendActivity list = follow();
        View first = row(list, 0);
        assertEquals(nick(c), text(first, R.id.name_tv));
        // The avatar opens the applicant's profile, with the applicant's uid as the int extra
        // "id".
        tap(first.findViewById(R.id.icon_iv));
        android.content.Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(InfoDetaiActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(c, profile.getIntExtra("id", 0));
        View fromA = row(list, 1);
        assertEquals("你好，交个朋友", text(fromA, R.id.content_tv));
        // Agreeing writes the friendship in both directions, as the two find calls check.
        tap(fromA.findViewById(R.id.agree_tv));
        waitForToast("已同意");
        waitFor("status", () -> "已通过申请".equals(text(row(list, 1), R.id.status_tv)));
        assertNotNull(SERVER.db.find("friends", "uid", a, "friend_uid", b));
        assertNotNull(SERVER.db.find("friends", "uid", b, "friend_uid", a));
        // the badge of the tab went with the list's "unread"
        waitFor("badge gone", () -> main.findViewById(R.id.new_friend_num_tv).getVisibility() == View.GONE);

        // After deleting one row and clearing the other, c's request is still pending on the
        // server, so removing requests from this list leaves the server row's status as it was.
        tap(row(list, 1).findViewById(R.id.del_tv));
        waitForToast("删除成功");
        waitRows(list, 1);
        clear(list);
        waitForToast("已清空");
        waitRows(list, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.list_no_data_lay).getVisibility());
        // the other side still sees the request
        assertEquals(1, SERVER.db.count("friend_apply", "uid", c, "status", 0));
    }

    @Test
    public void replyThenRefuseOneRequest() {
        // The detail screen shows the request prefixed with the other side's label, and a sent
        // reply shows prefixed with the user's own label.
        int a = uid("13500000011"), b = uid("13500000012");
        synchronized (SERVER.db) {
            apply(a, b, "在吗");
        }
        Activity main = tab("13500000012", R.id.new_friend_num_tv, "1");
        tap(main, R.id.new_friend_rl);
        NewFriendActivity list = follow();
        tap(row(list, 0).findViewById(R.id.ll));
        AddFriendActivity_replay detail = follow();
        waitFor("request", () -> "对方：在吗".equals(((TextView) detail.findViewById(R.id.input_ed)).getText().toString()));
        assertEquals(nick(a), ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());

        // An empty reply is refused with the enter-content toast before any text is set.
        tap(detail, R.id.huifu_tv);
        tap(inDialog(R.id.btn_right));
        waitForToast("请输入内容");
        ((TextView) inDialog(R.id.tv_content)).setText("你是谁");
        tap(inDialog(R.id.btn_right));
        waitForToast("回复成功");
        RecyclerView replies = detail.findViewById(R.id.recycler);
        waitFor("reply", () -> replies.getChildCount() == 1);
        assertEquals("我：你是谁", text(replies.getChildAt(0), R.id.content_tv));

        // Refusing closes the detail screen, marks the list row refused, and adds no friends row.
        tap(detail, R.id.no_agree_tv);
        waitForToast("已拒绝");
        assertTrue(detail.isFinishing());
        waitFor("refused", () -> "已拒绝申请".equals(text(row(list, 0), R.id.status_tv)));
        assertNull(SERVER.db.find("friends", "uid", a, "friend_uid", b));
        // the asker was told
        assertEquals(1, SERVER.db.count("notices", "uid", a, "type", "system"));
    }

    @Test
    public void readAndDeleteSystemNotices() {
        // Two system notices of different system_type. The one written second is listed first, and
        // the type decides the row's heading.
        int me = uid("13500000021");
        synchronized (SERVER.db) {
            NoticeRoutes.notify(SERVER.db, me, 0, "system", Db.row("system_type", "realcheck", "content", "实名认证已通过"));
            NoticeRoutes.notify(SERVER.db, me, 0, "system", Db.row("system_type", "notice", "content", "欢迎来到lalifa"));
        }
        Activity main = tab("13500000021", R.id.xitong_num_tv, "2");
        tap(main, R.id.xitong_rl);
        XitongActivity list = follow();
        View first = row(list, 0);
        assertEquals("系统通知", text(first, R.id.content_tv1));
        assertEquals("欢迎来到lalifa", text(first, R.id.content_tv2));
        assertEquals("实名认证通知", text(row(list, 1), R.id.content_tv1));
        // Opening the list is enough to clear the tab's badge.
        waitFor("read", () -> main.findViewById(R.id.xitong_num_tv).getVisibility() == View.GONE);

        // Deleting the first, newer notice leaves the realname notice as the only row.
        tap(first.findViewById(R.id.del_tv));
        waitForToast("删除成功");
        waitRows(list, 1);
        assertEquals("实名认证已通过", text(row(list, 0), R.id.content_tv2));
        clear(list);
        waitForToast("已清空");
        waitRows(list, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.list_no_data_lay).getVisibility());
    }

    /** A text post of the user, in the posts' table. */
    private static int post(int uid, String content, String at) {
        synchronized (SERVER.db) {
            int id = SERVER.db.next("article");
            SERVER.db.table("article").add(Db.row("article_id", id, "uid", uid, "type", 0, "content", content,
                    "see_type", 0, "at", at, "created_at", "2026-01-02 10:00:00"));
            return id;
        }
    }

    private static void comment(int uid, int article, String content) {
        synchronized (SERVER.db) {
            // root 0 and reply_uid 0 make it a top-level comment rather than a reply.
            SERVER.db.table("comments").add(Db.row("comments_id", SERVER.db.next("comments"), "article_id", article,
                    "uid", uid, "content", content, "root", 0, "reply_uid", 0, "created_at", "2026-01-03 10:00:00"));
        }
    }

    /** The list of page i of the likes/comments/@ screen, after tapping its tab title. */
    private static View page(FachuzanActivity a, int i, String title) {
        // Tapping a tab title must select page i of the pager, which the assertion checks before
        // the page's fragment view is returned.
        tap(withText(a.findViewById(R.id.sliding_tab_layout), title));
        ViewPager vp = a.findViewById(R.id.viewPager);
        assertEquals(i, vp.getCurrentItem());
        return ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    @Test
    public void likesReceivedAndGiven() {
        // b's like on a's post is the one received like behind the badge count of 1. a's like on
        // b's post shows under given, with b's name.
        int a = uid("13500000031"), b = uid("13500000032");
        int mine = post(a, "今天天气不错", ""), his = post(b, "B的帖子", "");
        synchronized (SERVER.db) {
            SERVER.db.table("article_like").add(Db.row("article_id", mine, "uid", b));
            SERVER.db.table("article_like").add(Db.row("article_id", his, "uid", a));
        }
        Activity main = tab("13500000031", R.id.zan_num_tv, "1");
        tap(main, R.id.zan_rl);
        FachuzanActivity zan = follow();
        View got = row(page(zan, 0, "收到的赞"), 0);
        assertEquals(nick(b), text(got, R.id.name_tv2));
        assertEquals("点赞了你的帖子", text(got, R.id.content_tv2));
        assertEquals("今天天气不错", text(got, R.id.content_tv));
        waitFor("read", () -> badge(main, R.id.zan_num_tv).getVisibility() == View.GONE);
        View gave = row(page(zan, 1, "发出的赞"), 0);
        assertEquals("你点赞的帖子", text(gave, R.id.content_tv2));
        assertEquals("B的帖子", text(gave, R.id.content_tv));
        assertEquals(nick(b), text(gave, R.id.name_tv));
    }

    @Test
    public void commentsReceivedAndSent() {
        // a's own comment on a's post doesn't count as received, so the badge shows 1. It does
        // show under sent, which makes 2 sent rows, with the comment on a's own post first.
        int a = uid("13500000041"), b = uid("13500000042");
        int mine = post(a, "周末去爬山", ""), his = post(b, "新买的相机", "");
        comment(b, mine, "带上我");
        comment(a, his, "拍得真好");
        comment(a, mine, "我自己的评论不算");
        Activity main = tab("13500000041", R.id.comment_num_tv, "1");
        tap(main, R.id.comment_rl);
        FachuzanActivity list = follow();
        View got = row(page(list, 0, "收到的评论"), 0);
        assertEquals("带上我", text(got, R.id.content_tv2));
        assertEquals(nick(b), text(got, R.id.name_tv2));
        RecyclerView sent = page(list, 1, "发出的评论").findViewById(R.id.recycler);
        waitFor("sent", () -> sent.getAdapter().getItemCount() == 2);
        // The sent RecyclerView's parent is passed because row(View, int) looks up R.id.recycler
        // inside the given root.
        assertEquals("我自己的评论不算", text(row((View) sent.getParent(), 0), R.id.content_tv2));
        assertEquals("新买的相机", text(row((View) sent.getParent(), 1), R.id.content_tv));
    }

    @Test
    public void mentions() {
        // Only the post whose "at" holds a's uid is listed. The post without one, although its
        // text has an @, is not.
        int a = uid("13500000051"), b = uid("13500000052");
        post(b, "和@朋友一起吃饭", a + "");
        post(b, "没有@我", "");
        Activity main = tab("13500000051", R.id.at_num_tv, "1");
        tap(main, R.id.at_rl);
        FachuzanActivity list = follow();
        View page = page(list, 0, "@我的消息");
        View at = row(page, 0);
        assertEquals(nick(b), text(at, R.id.name_tv2));
        assertEquals("和@朋友一起吃饭", text(at, R.id.content_tv));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void tabListsChatsAndOpensOne() throws Exception {
        int a = uid("13500000061"), b = uid("13500000062");
        String imB;
        synchronized (SERVER.db) {
            // b's IM token is "im-" plus b's login token, the same form LiveBase.call sends.
            imB = "im-" + SERVER.db.login(SERVER.db.user(b));
        }
        // The message goes to a's unique_id, with TextMessage's tag as the name and its encoded
        // bytes as UTF-8 text for the content.
        Map sent = RongIMClient.call("/im/send", "im_token", imB, "type", "PRIVATE", "target", String.valueOf(SERVER.db.user(a).get("unique_id")),
                "name", TextMessage.class.getAnnotation(MessageTag.class).value(), "content", new String(TextMessage.obtain("你好呀").encode(), "UTF-8"));
        assertEquals(200.0, sent.get("code"));
        Activity main = signIn("13500000061");
        tap(main, R.id.tab_msg);
        RecyclerView chats = main.findViewById(R.id.conversation_rv);
        waitFor("chat with " + nick(b), () -> chats.getChildCount() == 1 && nick(b).equals(text(chats.getChildAt(0), R.id.name_tv)));
        assertEquals("你好呀", text(chats.getChildAt(0), R.id.content_tv));
        // One unread message gives a count of "1" on the conversation row.
        assertEquals("1", text(chats.getChildAt(0), R.id.num_tv));
        tap(chats.getChildAt(0));
        android.content.Intent chat = shadowOf(main).getNextStartedActivity();
        // Tapping the row starts a chat whose URI carries b's unique_id as targetId and b's
        // nickname as title.
        assertEquals(String.valueOf(SERVER.db.user(b).get("unique_id")), chat.getData().getQueryParameter("targetId"));
        assertEquals(nick(b), chat.getData().getQueryParameter("title"));
    }
}
