/*
 * Binds account records into rows of the item_mingxi layout, and the constructor's type sets one
 * wording for the whole list. Every row shows created_at unchanged. Type 0 describes a purchase,
 * with the M-coin amount, the price in yuan and the pay channel. Types 1, 2 and 3 show the
 * record's type title and its M-coin amount labelled as spent, gained or withdrawn, and hide the
 * second line.
 */
package com.zalrenix.lalifa.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.mine.mode.RecordBean;
import com.zalrenix.lalifa.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MoneyRecordAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<RecordBean> mList;
    /**
     * Read on every bind; a value outside 0 to 3 binds only the time text.
     */
    private int type;

    public MoneyRecordAdapter(Context mContext, @Nullable List<RecordBean> mList, int type) {
        super(R.layout.item_mingxi, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordBean item) {
        holder.setText(R.id.content_tv4, !StringUtil.isNullOrEmpty(item.getCreated_at() + "") ? item.getCreated_at() : "");
        switch (type) {
            case 0:
                holder.setText(R.id.content_tv1, "购买" + item.getMcoin() + "M币");
                // The price is turned into a string, formatted by NumberUtil.moneyNoZero and
                // prefixed with the yuan sign.
                holder.setText(R.id.content_tv3, !StringUtil.isNullOrEmpty(item.getPrice() + "") ? "¥ " + NumberUtil.moneyNoZero(item.getPrice() + "") : "");
                holder.setText(R.id.content_tv2, "购买方式：" + item.getPay_channel_label());
                break;
            case 1:
                holder.setText(R.id.content_tv1, item.getType_title());
                holder.setText(R.id.content_tv3, !StringUtil.isNullOrEmpty(item.getMcoin() + "") ? "消耗" + NumberUtil.moneyNoZero(item.getMcoin() + "") + "M币" : "");
                // With this library's setGone, false means View.GONE, so the pay-channel line
                // takes no space in spent, gained and withdrawn rows.
                holder.setGone(R.id.content_tv2,false);
                break;
            case 2:
                holder.setText(R.id.content_tv1, item.getType_title());
                holder.setText(R.id.content_tv3, !StringUtil.isNullOrEmpty(item.getMcoin() + "") ? "获得" + NumberUtil.moneyNoZero(item.getMcoin() + "") + "M币" : "");
                holder.setGone(R.id.content_tv2,false);
                break;
            case 3:
                holder.setText(R.id.content_tv1, item.getType_title());
                holder.setText(R.id.content_tv3, !StringUtil.isNullOrEmpty(item.getMcoin() + "") ? "提现" + NumberUtil.moneyNoZero(item.getMcoin() + "") + "M币" : "");
                holder.setGone(R.id.content_tv2,false);
                break;
        }
    }
}
