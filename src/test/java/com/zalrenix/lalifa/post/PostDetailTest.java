/*
 * Drives the post detail screen while a second user acts through the server API. The first test
 * opens another user's post from the community feed. It adds a comment and likes it, then checks
 * both sort orders. It replies in the list and in the thread screen, and checks the reply preview.
 * The second test shows that the server refuses a delete from anyone but the author, and that the
 * author's title action deletes the post and reloads the feed. Rows are found by their text with
 * PostTest's row, which waits until the text appears.
 */
package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.DongtaiDetaiActivity;
import com.zalrenix.lalifa.ui.home.HuifuDetaiActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeShequFragment;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A post and its comments, comment and reply, like a comment, a comment thread, delete my post. */
public class PostDetailTest extends PostTest {

    /**
     * Gives the position among the list's laid-out children of the row holding this text. It works
     * because row climbs to the list's direct child. Positions can be compared because the tall
     * h4000dp screen from PostTest lays out every row. Like row, it waits until the text is
     * present.
     */
    private static int index(View screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        return list.indexOfChild(row(screen, text));
    }

    @Test
    public void readCommentLikeReplyAndThread() throws Exception {
        // The post belongs to 112 and the viewer is 111, so the detail's title action must not
        // offer 删除.
        api("13200000112", "/api/article/save", "type", "0", "content", "今天天气好");
        Activity main = signIn("13200000111");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();
        tap(row(feed, "今天天气好"));
        DongtaiDetaiActivity detail = next(main);
        View screen = detail.getWindow().getDecorView();
        row(screen, "今天天气好");
        assertFalse("删除".contentEquals(titleAction(detail).getText()));

        // a comment: empty text is refused, then it shows under the post
        tap(detail, R.id.send_tv);
        // Sends with the input still empty, which must be refused with a toast before any text is
        // entered.
        tap(inDialog(R.id.send_tv));
        waitForToast("请输入内容");
        ((android.widget.TextView) inDialog(R.id.input_ed)).setText("好文");
        tap(inDialog(R.id.send_tv));
        tap(row(screen, "好文").findViewById(R.id.zan_ll));
        // One like from the viewer takes the count from nothing to "1".
        await("comment liked", () -> "1".equals(text(row(screen, "好文"), R.id.zan_num_tv)));

        // hot sort keeps the liked comment first; time sort puts the newer one first
        api("13200000112", "/api/article/comments/save", "article_id", "" + lastPost("13200000112").get("article_id"), "content", "后来的评论");
        // The first row is the post itself, which carries the sort buttons.
        View header = row(screen, "今天天气好");
        tap(header.findViewById(R.id.paixu_hot_tv));
        // The comment made through the API must appear before positions are compared. Under hot
        // order, 好文 with its one like ranks above the newer comment, which has none.
        await("hot order", () -> withText(screen, "后来的评论") != null && index(screen, "好文") < index(screen, "后来的评论"));
        tap(header.findViewById(R.id.paixu_time_tv));
        await("time order", () -> index(screen, "后来的评论") < index(screen, "好文"));

        // a reply to the comment, then the thread
        tap(row(screen, "好文").findViewById(R.id.name_ll));
        ((android.widget.TextView) inDialog(R.id.input_ed)).setText("谢谢");
        tap(inDialog(R.id.send_tv));
        await("reply count", () -> text(row(screen, "好文"), R.id.replay_count_tv).contains("共1条回复"));
        tap(row(screen, "好文").findViewById(R.id.ll_replay));
        HuifuDetaiActivity thread = next(detail);
        View threadScreen = thread.getWindow().getDecorView();
        row(threadScreen, "好文");
        // A reply in the thread reads "回复  " (two spaces), then the replier's nickname, a colon
        // and the text.
        row(threadScreen, "回复  " + SERVER.db.byPhone("13200000111").get("nickname") + ":谢谢");
        tap(thread, R.id.send_tv);
        ((android.widget.TextView) inDialog(R.id.input_ed)).setText("再说一句");
        tap(inDialog(R.id.send_tv));
        await("second reply", () -> withText(threadScreen, "回复  " + SERVER.db.byPhone("13200000111").get("nickname") + ":再说一句") != null);
        // 好文, 后来的评论, 谢谢 and 再说一句 make four rows, so replies are stored in the same comments table
        // under the post's article_id.
        assertEquals(4, SERVER.db.count("comments", "article_id", lastPost("13200000112").get("article_id")));

        // my reply to the author's comment: its preview names me, who replied
        tap(row(screen, "后来的评论").findViewById(R.id.name_ll));
        ((android.widget.TextView) inDialog(R.id.input_ed)).setText("同意");
        tap(inDialog(R.id.send_tv));
        await("reply preview", () -> row(screen, "后来的评论").findViewById(R.id.ll_replay).isShown());
        // The preview names the replier, not the comment's author: nickname, colon, text.
        assertEquals(SERVER.db.byPhone("13200000111").get("nickname") + ":同意", text(row(screen, "后来的评论"), R.id.replay_name_tv));
    }

    @Test
    public void onlyTheAuthorDeletesAPost() throws Exception {
        api("13200000113", "/api/article/save", "type", "0", "content", "我的旧帖");
        Map<String, Object> mine = lastPost("13200000113");
        // Another user calls the delete endpoint directly and gets only the refusal message back.
        Map<String, Object> refused = api("13200000114", "/api/article/del", "article_id", "" + mine.get("article_id"));
        assertEquals("只能删除自己的帖子", refused.get("msg"));

        Activity main = signIn("13200000113");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();
        tap(row(feed, "我的旧帖"));
        DongtaiDetaiActivity detail = next(main);
        row(detail.getWindow().getDecorView(), "我的旧帖");
        // Because the viewer is the author, the title action now reads 删除.
        assertEquals("删除", titleAction(detail).getText().toString());
        tap(titleAction(detail));
        waitForToast("删除成功");
        assertTrue(detail.isFinishing());
        assertNull(lastPost("13200000113"));
        // shownText counts a view that is still present but hidden as gone, so the test waits for
        // the reloaded feed to stop showing the post.
        await("feed reloaded", () -> shownText(feed, "我的旧帖") == null);
    }
}
