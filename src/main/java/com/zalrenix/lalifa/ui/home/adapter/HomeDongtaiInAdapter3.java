/*
 * Shows image URLs as square cards in a fixed layout of two per row. 300 is taken off the screen
 * width, and each card side is half of what remains.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ScreenUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class HomeDongtaiInAdapter3 extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<String> mList;
    private int type;
    private int displayWidth;

    public HomeDongtaiInAdapter3(Context context, @Nullable List<String> data) {
        super(R.layout.item_dongtai_in, data);
        mContext = context;
        mList = data;
        // No column count is taken here; the reserved 300 is fixed, so a 1080-wide screen gives
        // 780.
        displayWidth = ScreenUtil.getScreenWidth(mContext) - 300;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CardView card = helper.getView(R.id.card);
        ImageView img = helper.getView(R.id.image_iv);
        ViewGroup.LayoutParams linearParams =  card.getLayoutParams();
        // Half the reduced width, rounded down, sets both sides: 780 / 2 = 390, so each card is
        // 390 by 390.
        linearParams.width = displayWidth / 2 ;
        linearParams.height = displayWidth / 2;
        // The params are written back to the card because a recycled holder may still carry the
        // size from an earlier bind.
        card.setLayoutParams(linearParams);

        // Loads the URL with the square default_1_1 placeholder.
        Glides.getInstance().load(mContext, item, img, R.drawable.default_1_1);
     }
}
