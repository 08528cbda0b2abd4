/*
 * Binds String rows into the item_mingxi layout, with labels chosen by the type given to the
 * constructor. Type 0 shows one fixed line; any other type shows two fixed lines.
 */
package com.zalrenix.lalifa.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<String> mList;
    private int type;

    public WithdrawRecordAdapter(Context context, @Nullable List<String> data, int type) {
        super(R.layout.item_mingxi, data);
        this.mContext = context;
        this.mList = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The labels depend only on type, not on the row's string. Type 0 hides content_tv2 and
        // shows 直播礼物. Every other type shows content_tv2 and sets fixed texts on both lines.
        if (type == 0) {
            holder.setGone(R.id.content_tv2, false);
            holder.setText(R.id.content_tv1, "直播礼物");
        } else {
            holder.setGone(R.id.content_tv2, true);
            holder.setText(R.id.content_tv1, "提现208M币");
            holder.setText(R.id.content_tv2, "提现方式：支付宝");
        }
    }
}
