/*
 * Binds each SearchBean to an item_loc row, filling the title and address text views from getTitle
 * and getContent, and showing the distance view with its text unless the distance is the string
 * "0".
 */
package com.zalrenix.lalifa.map.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.map.mode.SearchBean;

import java.io.Serializable;
import java.util.List;

public class LocSelAdapter extends MyBaseQuickAdapter<SearchBean, BaseViewHolder> implements Serializable {
    private Context mContext;

    private int type;
    private int current=1;

    private List<SearchBean> mList;

    public LocSelAdapter(Context context, @Nullable List<SearchBean> data) {
        super(R.layout.item_loc,data);
        this.mContext=context;
        this.mList=data;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.address_tv,item.getContent());
        // Exact string match: "0.0" still shows, and getDistance must not return null here.
        if (item.getDistance().equals("0")) {
            helper.setGone(R.id.distance_tv,false);
        }else{
            // Rows are recycled, so the view must be made visible again here after a "0" row hid
            // it.
            helper.setGone(R.id.distance_tv,true);

            helper.setText(R.id.distance_tv,item.getDistance());
        }
    }

}
