/*
 * Renders shared-post messages as a fixed line of text whose wording depends on whether this user
 * sent or received the message. On tap it parses the content into a ShareBean and publishes the
 * bean's id as a "shareId" event. newView creates the row and keeps its text view in a ViewHolder
 * tag for bindView.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.mode.ShareBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ShareMessage.class)
public class MyShareProvider extends IContainerItemProvider.MessageProvider<ShareMessage> {
    RxManager rxManager = new RxManager();

    @Override
    public void bindView(View v, int position, ShareMessage content, UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        // Only the direction matters here; the content is not read until the row is tapped.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.content.setText("您分享了一条动态,点击可以查看");
        } else {
            holder.content.setText("向您分享了一条动态,点击可以查看");
        }


    }


    @Override
    public Spannable getContentSummary(ShareMessage data) {
        return new SpannableString("分享消息");
    }


    @Override
    public void onItemClick(View view, int position, ShareMessage content, UIMessage message) {
        // The content is read as ShareBean JSON, and only its id is passed on.
        ShareBean shareMessage = GsonUtil.getObject(content.getContent(), ShareBean.class);
        rxManager.post("shareId", shareMessage.getId());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_message, null);

        ViewHolder holder = new ViewHolder();
        holder.content = (TextView) view.findViewById(R.id.content);
        view.setTag(holder);

        return view;
    }


    private static class ViewHolder {
        TextView content;
    }

}
