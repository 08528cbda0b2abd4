/*
 * Shows a grid of square picture tiles from a list of image URL strings. Every tile hides its
 * delete button and loads the string with center crop. Tile size is a third of the constructor's
 * width minus a 60 dp margin.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ScreenUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class ImageViewGridViewAdapter2 extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private int margins;
    private Context mContext;
    private Handler handler;

    public ImageViewGridViewAdapter2(Context context, @Nullable List<String> list,int width) {
        super(R.layout.image_item2, list);
        this.mContext = context;

        // With width 1080 and dp2px returning 180 for 60, displayWidth is 900 and each tile is 300
        // square; unlike the other grid adapter, margins are never applied to tiles.
        displayWidth = width - ScreenUtil.dp2px(mContext, 60);
        margins = ScreenUtil.dp2px(mContext, 3);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_image_add);
        ImageView imageView = helper.getView(R.id.iv_image);
        FrameLayout flaImage = helper.getView(R.id.flaImage);

        // Hidden on every bind, so a tap on the registered iv_del target can only happen if the
        // layout shows it by other means.
        helper.setGone(R.id.iv_del,false);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flaImage.getLayoutParams();
        params.height = params.width = displayWidth / 3;
        flaImage.setLayoutParams(params);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glides.getInstance().load(mContext,item,imageView,R.drawable.default_1_1 );
        imageView.setVisibility(View.VISIBLE);
    }


}
