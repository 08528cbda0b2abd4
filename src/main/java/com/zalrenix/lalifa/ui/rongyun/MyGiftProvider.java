/*
 * Renders gift messages in the chat list as a gift image with a count, and publishes the gift's
 * image URL when a row is tapped. Both bindView and onItemClick parse the message content as JSON
 * into a GiftBean. newView builds the row and stores its views in a ViewHolder tag that bindView
 * reads back.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = GiftMessage.class)
public class MyGiftProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {


    RxManager rxManager = new RxManager();

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(View v, int position, GiftMessage content, UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        GiftBean bean = GsonUtil.getObject(content.getContent(), GiftBean.class);
        // If the content does not parse, the row keeps the count and image from its previous use.
        if (bean != null) {
            // The count falls back to 1 when num is null or empty: num "3" shows "× 3", and num ""
            // shows "× 1".
            holder.num_tv.setText("× " + (!StringUtil.isNullOrEmpty(bean.getNum()) ? bean.getNum() : "1"));
            Glides.getInstance().load(v.getContext(), bean.getGiftUrl(), holder.imageView);
        }
    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        return new SpannableString("礼物消息");
    }


    @Override
    public void onItemClick(View view, int position, GiftMessage content, UIMessage message) {
        GiftBean bean = GsonUtil.getObject(content.getContent(), GiftBean.class);

        // Listeners on "gift" receive only the image URL, not the count.
        rxManager.post("gift", bean.getGiftUrl());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_message, null);

        ViewHolder holder = new ViewHolder();
        holder.content = (TextView) view.findViewById(R.id.content_tv);
        holder.num_tv = (TextView) view.findViewById(R.id.num_tv);
        holder.imageView = (ImageView) view.findViewById(R.id.icon);
        holder.rl = (RelativeLayout) view.findViewById(R.id.rl);
        view.setTag(holder);

        return view;
    }


    /**
     * Holds the views found once in newView, so bindView does not look them up again.
     */
    private static class ViewHolder {
        TextView content, num_tv;
        ImageView imageView;
        RelativeLayout rl;
    }

}
