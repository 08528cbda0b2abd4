/*
 * Adapter for the live room's icon row that inflates item_live_icon for each string in the list;
 * convert binds nothing, so every row shows the layout exactly as inflated, whatever its string.
 */
package com.zalrenix.lalifa.ui.live;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class LiveNumAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private List<String> mList;
    private Context mContext;
    private int type;

    public LiveNumAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_live_icon, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
