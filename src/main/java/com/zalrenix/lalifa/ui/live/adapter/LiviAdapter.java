/*
 * Renders live-room chat entries into item_live rows, showing the sender name followed by a colon
 * and then the message text.
 */
package com.zalrenix.lalifa.ui.live.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.live.mode.LiveTxtBean;

import java.io.Serializable;
import java.util.List;

public class LiviAdapter extends MyBaseQuickAdapter<LiveTxtBean, BaseViewHolder> implements Serializable {

    private List<LiveTxtBean> mList;
    private Context mContext;
    private int type;

    public LiviAdapter(Context context, @Nullable List<LiveTxtBean> data) {
        super(R.layout.item_live, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTxtBean item) {
        if (!StringUtil.isNullOrEmpty(item.getName())) {
            // Both branches write the same value: a name such as "abc" becomes "abc:", and a null
            // or empty name writes an empty string so a recycled row does not keep the previous
            // sender.
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() + ":" : "");
        } else {
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() + ":" : "");
        }
        // Content is cleared the same way when null or empty, for the same reason.
        helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : "");


    }
}
