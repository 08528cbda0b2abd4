/*
 * Provides an item_my_friend row for each string in the list, but convert binds nothing, so every
 * row shows the layout as inflated and the string values never reach the view.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class NovipAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> mList;
    private int current = 1;
    private int type;

    public NovipAdapter(Context context, @Nullable List<String> list) {
        super(R.layout.item_my_friend, list);
        this.mContext = context;
        this.mList = list;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
