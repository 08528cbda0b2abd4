/*
 * Binds each CityBean's name into the content_tv of an item_hot_city row, writing an empty string
 * when the name is null or empty.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.model.CityBean;

import java.io.Serializable;
import java.util.List;

public class HotCityAdapter extends MyBaseQuickAdapter<CityBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<CityBean> mList;
    private int current = 1;
    private int type;

    public HotCityAdapter(Context context, @Nullable List<CityBean> list) {
        super(R.layout.item_hot_city, list);
        this.mContext = context;
        this.mList = list;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        // No child-click targets are registered, so row taps can only reach a whole-item click
        // listener set on the base adapter.
        helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
    }

}
