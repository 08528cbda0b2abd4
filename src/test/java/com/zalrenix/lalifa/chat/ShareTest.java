/*
 * Gives A two friends, B and an account closed through the captcha and close APIs, and has a third
 * user post. A shares the post from the community feed to friends. The picker refuses an empty
 * choice, and ticking both rows still sends the post. On B's phone the share appears in the
 * conversation list, the chat opens from its notice, and the message leads to the post's detail
 * screen.
 */
package com.zalrenix.lalifa.chat;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.DongtaiDetaiActivity;
import com.zalrenix.lalifa.ui.ShequFragment;
import com.zalrenix.lalifa.ui.mine.SelFriendActivity;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Share a post to friends in chat, open a post shared in chat. */
public class ShareTest extends ChatTest {

    @Test
    public void postSharedToAFriendOpensFromTheChat() {
        String a = "13400000051", b = "13400000052";
        befriend(a, b);
        api("13400000053", "/api/article/save", "type", "0", "content", "春天来了");
        // a friend who has since closed the account stays in A's list without a profile
        String gone = "13400000054";
        befriend(a, gone);
        // Closing needs a captcha, so one is sent to that number and read from SERVER.db.codes
        // under the lock.
        api(gone, "/api/captcha/send", "phone", gone);
        String code;
        synchronized (SERVER.db) {
            code = SERVER.db.codes.get(gone);
        }
        api(gone, "/api/user/close", "captcha", code);
        Activity main = phone(a);
        tap(main, R.id.tab_shequ);
        View feed = null;
        // The feed is the view of the first child fragment of the ShequFragment found among main's
        // fragments.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShequFragment) feed = f.getChildFragmentManager().getFragments().get(0).getView();
        }
        View post = row(feed.findViewById(R.id.recycler), "春天来了");
        tap(post.findViewById(R.id.share_ll));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.friend_tv));
        SelFriendActivity pick = follow();
        // The friend picker must be opened with type 1.
        assertEquals(1, pick.getIntent().getIntExtra("type", 0));
        tap(pick, R.id.sure_tv);
        waitForToast("请选择好友");
        View toB = row(pick.findViewById(R.id.recycler), (String) user(b).get("nickname"));
        tap(toB);
        // ticking the closed account's row too still shares to B
        RecyclerView friends = pick.findViewById(R.id.recycler);
        // Both friends are listed, the closed account included. Whichever of the first two
        // children is not B's row gets tapped.
        assertEquals(2, friends.getAdapter().getItemCount());
        tap(friends.getChildAt(0) == toB ? friends.getChildAt(1) : friends.getChildAt(0));
        tap(pick, R.id.sure_tv);
        waitForToast("发送成功");

        // on B's phone the chat says what came; its notice opens it
        Activity mainB = phone(b);
        tap(mainB, R.id.tab_msg);
        RecyclerView chats = mainB.findViewById(R.id.conversation_rv);
        waitFor("the chat with A", () -> withText(chats, "分享消息") != null);
        ChatActivity chat = openNotice(im(a));
        tap(clickable(shown(chat, "向您分享了一条动态,点击可以查看")));
        DongtaiDetaiActivity detail = next(chat);
        waitFor("the post", () -> withText(detail.getWindow().getDecorView(), "春天来了") != null);
    }

    /** The row of a list showing this text. */
    private static View row(View list, String text) {
        // A one-element array carries the result out, because the lambda cannot assign a local
        // variable. From the matching text view it climbs parents to the direct child of a
        // RecyclerView, and it retries until such a row is found.
        View[] v = new View[1];
        waitFor("a row with " + text, () -> {
            v[0] = withText(list, text);
            while (v[0] != null && !(v[0].getParent() instanceof RecyclerView)) v[0] = (View) v[0].getParent();
            return v[0] != null;
        });
        return v[0];
    }
}
