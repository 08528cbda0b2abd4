/*
 * Shows image URLs as square cards across type columns, like the first in-feed image adapter but
 * with larger reserved margins, so the cards come out smaller for the same screen.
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

public class HomeDongtaiInAdapter2 extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<String> mList;
    private int type;
    private int displayWidth;

    public HomeDongtaiInAdapter2(Context context, @Nullable List<String> data, int type) {
        super(R.layout.item_dongtai_in, data);
        mContext = context;
        mList = data;
        this.type = type;
        // Two columns reserve 205 from the screen width and other counts reserve 180; a 1080-wide
        // screen gives 875 for type 2 and 900 otherwise.
        if (type == 2) {
            displayWidth = ScreenUtil.getScreenWidth(mContext) - 205;
        } else {
            displayWidth = ScreenUtil.getScreenWidth(mContext) - 180;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CardView card = helper.getView(R.id.card);
        ImageView img = helper.getView(R.id.image_iv);
        ViewGroup.LayoutParams linearParams =  card.getLayoutParams();
        // Each side is the width divided by the column count with the remainder dropped: 875 / 2 =
        // 437 and 900 / 3 = 300; a type of 0 would throw ArithmeticException.
        linearParams.width = displayWidth / type;
        linearParams.height = displayWidth / type;
        // The updated params are set back on the card so the new size is applied to the recycled
        // holder.
        card.setLayoutParams(linearParams);

        // Loads the URL into the card's image, with default_1_1 as the placeholder.
        Glides.getInstance().load(mContext, item, img, R.drawable.default_1_1);
     }
}
