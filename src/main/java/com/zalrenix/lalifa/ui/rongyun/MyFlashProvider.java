/*
 * Renders view-once image messages in the chat list and routes taps on them. bindView picks the
 * row label from the message's expansion map, using status_me for sent messages and status_other
 * for received ones. It also registers one RxManager listener per row, which marks the row as
 * destroyed. onItemClick parses the message content into a FlashBean, publishes it, and then
 * publishes the message id, for another screen to handle.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.mode.FlashBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.functions.Consumer;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.HashMap;

@ProviderTag(messageContent = FlashMessage.class)
public class MyFlashProvider extends IContainerItemProvider.MessageProvider<FlashMessage> {


    RxManager rxManager = new RxManager();

    @Override
    public void bindView(View v, int position, FlashMessage content, UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();


        HashMap<String, String> expansion = (HashMap<String, String>) message.getMessage().getExpansion();


        // A status of "0" shows the view prompt, and any other value shows the destroyed text. A
        // null or empty status leaves whatever text the reused row already had.
        String status_send = expansion.get("status_me");
        String status_other = expansion.get("status_other");

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            if (!StringUtil.isNullOrEmpty(status_send)) {
                if (status_send.equals("0")) {
                    holder.content.setText("点击查看");
                } else {
                    holder.content.setText("已销毁");
                }
            }
        } else {
            if (!StringUtil.isNullOrEmpty(status_other)) {
                if (status_other.equals("0")) {
                    holder.content.setText("点击查看");
                } else {
                    holder.content.setText("已销毁");
                }
            }

        }


        // One subscription is added per view holder. When the event fires, every bound row shows
        // "destroyed".
        if (!holder.subscribed) {
            // The listener keeps the holder and message from this first bind, so later binds of
            // the same row to other messages do not replace them.
            holder.subscribed = true;
            rxManager.on("asdasdas", new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {

                    if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                        holder.content.setText("已销毁");
                    } else {
                        holder.content.setText("已销毁");
                    }
                }
            });
        }


    }
    private void up() {
    }
    @Override
    public Spannable getContentSummary(FlashMessage data) {
        // The conversation list shows this fixed text as the preview for such messages.
        return new SpannableString("隐私图片");
    }


    @Override
    public void onItemClick(View view, int position, FlashMessage content, UIMessage message) {
        // The content is JSON parsed into a FlashBean. Sent messages publish it under "flash_me"
        // and received ones under "flash". "flash_id" then follows with the message's UId in both
        // cases.
        FlashBean object = GsonUtil.getObject(content.getContent(), FlashBean.class);

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//发送的消息
            rxManager.post("flash_me", object);
        } else {
            rxManager.post("flash", object);
        }
        rxManager.post("flash_id", message.getMessage().getUId() + "");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_flash_message, null);

        ViewHolder holder = new ViewHolder();
        holder.content = (TextView) view.findViewById(R.id.content_tv);
        holder.rl = (RelativeLayout) view.findViewById(R.id.rl);
        view.setTag(holder);

        return view;
    }


    /**
     * newView stores this in the view's tag and bindView reads it back, so a reused row keeps its
     * subscribed flag.
     */
    private static class ViewHolder {
        TextView content;
        RelativeLayout rl;
        boolean subscribed;
    }

}
