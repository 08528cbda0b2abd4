/*
 * Shows image URLs as square cards sized to divide a reduced screen width evenly into type
 * columns. The width is computed once in the constructor and reused on every bind.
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

public class HomeDongtaiInAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<String> mList;
    private int type;
    private int displayWidth;

    public HomeDongtaiInAdapter(Context context, @Nullable List<String> data, int type) {
        super(R.layout.item_dongtai_in, data);
        mContext = context;
        mList = data;
        this.type = type;
        // Two columns reserve 130 from the screen width and any other count reserves 110, in the
        // units ScreenUtil returns; on a 1080-wide screen that gives 950 for type 2 and 970
        // otherwise.
        if (type == 2) {
            displayWidth = ScreenUtil.getScreenWidth(mContext) - 130;
        } else {
            displayWidth = ScreenUtil.getScreenWidth(mContext) - 110;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CardView card = helper.getView(R.id.card);
        ImageView img = helper.getView(R.id.image_iv);
        ViewGroup.LayoutParams linearParams =  card.getLayoutParams();
        // Integer division sizes each side of the card: 950 / 2 = 475, and 970 / 3 = 323 with the
        // remainder dropped; type must be non-zero or this throws ArithmeticException.
        linearParams.width = displayWidth / type;
        linearParams.height = displayWidth / type;
        card.setLayoutParams(linearParams);

        // default_1_1 is the placeholder the loader shows for this card when the image cannot be
        // shown.
        Glides.getInstance().load(mContext, item, img, R.drawable.default_1_1);
     }
}
