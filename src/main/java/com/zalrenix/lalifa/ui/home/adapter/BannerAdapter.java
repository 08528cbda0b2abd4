/*
 * Binds a list of BannerBean items into rows that each show one image, loaded from the item's URL
 * through the shared Glides loader.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.model.BannerBean;

import java.io.Serializable;
import java.util.List;

public class BannerAdapter extends MyBaseQuickAdapter<BannerBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<BannerBean> mList;
    private int type;

    public BannerAdapter(Context context, @Nullable List<BannerBean> data) {
        super(R.layout.item_comment, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        // Registers the image as a child click target, so taps are delivered to the adapter's
        // item-child click listener with the image's id rather than to a whole-row click.
        helper.addOnClickListener(R.id.image);
        ImageView image = helper.getView(R.id.image);
        Glides.getInstance().load(mContext, item.getUrl(), image);
    }
}
