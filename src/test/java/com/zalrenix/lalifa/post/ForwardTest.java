package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.FabutieziActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeShequFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J39 forwarding a post from the share button of the feed. */
public class ForwardTest extends PostTest {

    @Test
    public void forwardShowsTheOriginalAndTheChain() throws Exception {
        api("13200000122", "/api/article/save", "type", "0", "content", "原帖内容");
        Activity main = signIn("13200000121");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();
        tap(row(feed, "原帖内容").findViewById(R.id.share_ll));
        tap(inDialog(R.id.zhuanfa_tv));
        FabutieziActivity forward = next(main);
        tap(titleAction(forward));
        waitForToast("请输入内容");
        type(forward, R.id.input_ed, "转给大家");
        tap(titleAction(forward));
        waitForToast("转发成功");
        assertTrue(forward.isFinishing());

        View mine = row(feed, "转给大家");
        assertEquals("原帖内容", text(mine, R.id.zhuanfa_content_tv));
        assertTrue(mine.findViewById(R.id.zhuafa_ll).isShown());

        // forwarding the forward keeps the original and names the first forwarder
        api("13200000123", "/api/article/forwarding", "article_id", "" + lastPost("13200000121").get("article_id"), "content", "再转");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoRefresh();
        View again = row(feed, "再转");
        assertEquals("原帖内容", text(again, R.id.zhuanfa_content_tv));
        assertEquals("@" + SERVER.db.byPhone("13200000121").get("nickname") + ":转给大家",
                ((TextView) again.findViewById(R.id.zhuafa_content_name_tv)).getText().toString());
    }
}
