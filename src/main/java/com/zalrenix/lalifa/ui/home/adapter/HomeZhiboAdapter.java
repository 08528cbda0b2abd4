/*
 * Binds each LiveBean to an item_zhibo tile: a cover image, the title, and a tag showing either a
 * password-room label or the price. The tile size is computed once in the constructor from the
 * screen width and applied on every bind, so all cards are the same square.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.live.mode.LiveBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.utils.ScreenSizeUtil;

import java.io.Serializable;
import java.util.List;

public class HomeZhiboAdapter extends MyBaseQuickAdapter<LiveBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<LiveBean> mList;
    private int type;
    private int weight;

    public HomeZhiboAdapter(Context context, @Nullable List<LiveBean> list) {
        super(R.layout.item_zhibo, list);
        this.mContext = context;
        this.mList = list;
        // If getScreenWidth gives 1080 and dp2px(40) gives 120, weight is 960, and each card below
        // becomes 480 by 480.
        weight = ScreenSizeUtil.getScreenWidth(mContext) - ScreenSizeUtil.dp2px(40);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        CardView cardView = helper.getView(R.id.card);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = weight/2;
        layoutParams.height = weight/2;
        cardView.setLayoutParams(layoutParams);

        ImageView iconIv = helper.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext,item.getImg(),iconIv, R.drawable.default_1_1);
        helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.getTitle()) ? item.getTitle() : "");

        TextView typeTv = helper.getView(R.id.type_tv);
        // Hidden first because the holder may still show the previous item's tag.
        typeTv.setVisibility(View.GONE);
        // Free rooms show a tag only when has_pwd is 1. Paid rooms always show the tag, holding
        // the price from NumberUtil.moneyNoZero with the currency suffix, or empty text when the
        // price is null or empty.
        if (item.getIs_free() == 1){
            if (item.getHas_pwd() == 1){
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setText("密码房间");
            }else {
                typeTv.setVisibility(View.GONE);
            }
        }else {
            typeTv.setVisibility(View.VISIBLE);
            typeTv.setText(!StringUtil.isNullOrEmpty(item.getPrice()) ? NumberUtil.moneyNoZero(item.getPrice()) + "M币" : "");
        }

    }
}
