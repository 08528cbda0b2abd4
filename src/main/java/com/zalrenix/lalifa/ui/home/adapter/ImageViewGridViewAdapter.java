/*
 * Shows a grid of image tiles, each either a local add tile or a loaded picture with a delete
 * button. Tile size comes from the width given to the constructor, and the delete and add views
 * are child-click targets for the caller's listener.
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
import com.zalrenix.lalifa.model.ImageBean;

import java.io.Serializable;
import java.util.List;

public class ImageViewGridViewAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private int margins;
    private Context mContext;
    private Handler handler;

    public ImageViewGridViewAdapter(Context context, @Nullable List<ImageBean> list,int width) {
        super(R.layout.image_item, list);
        this.mContext = context;

        // Each tile is a third of this width; with width 1080 and dp2px returning 72 for 24,
        // displayWidth is 1008 and each tile is 336 square.
        displayWidth = width - ScreenUtil.dp2px(mContext, 24);
        margins = ScreenUtil.dp2px(mContext, 3);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {

        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_image_add);
        ImageView imageView = helper.getView(R.id.iv_image);
        FrameLayout flaImage = helper.getView(R.id.flaImage);

        // The cast requires flaImage's parent to be a LinearLayout; any other parent makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flaImage.getLayoutParams();
        params.height = params.width = displayWidth / 3;
        // Only layout position 2 drops the right margin; every other position keeps both the right
        // and the bottom margin.
        if (helper.getLayoutPosition() == 2) {
            params.setMargins(0, 0, 0, margins);
        } else {
            params.setMargins(0, 0, margins, margins);
        }
        flaImage.setLayoutParams(params);

        // When isLocation is true the tile shows item's drawable in iv_image_add and hides delete;
        // otherwise it loads item's path with center crop and shows delete.
        if (item.isLocation()) {
            helper.setGone(R.id.iv_image_add,true);
            helper.setGone(R.id.iv_del,false);
            helper.setImageResource(R.id.iv_image_add,item.getDrawable());
            imageView.setVisibility(View.GONE);
        } else {
            helper.setGone(R.id.iv_image_add,false);
            helper.setGone(R.id.iv_del,true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glides.getInstance().load(mContext,item.getPath(),imageView,R.drawable.default_1_1 );
            imageView.setVisibility(View.VISIBLE);
        }
    }


}
