/*
 * Shows VideoChooseBean entries as grid cells made of a cover image and a duration label. Both
 * values come straight from the bean, and nothing here responds to clicks.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.home.mode.VideoChooseBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import java.io.Serializable;
import java.util.List;

public class ChooseVideoAdapter extends MyBaseQuickAdapter<VideoChooseBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<VideoChooseBean> mList;
    private int type;
    private int current = 1;
    RxManager rxManager = new RxManager();

    public ChooseVideoAdapter(Context context, @Nullable List<VideoChooseBean> data) {
        super(R.layout.item_video_choose_local, data);
        mContext = context;
        mList = data;
        type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChooseBean item) {
        ImageView image = helper.getView(R.id.cover);
        // The loader is given the video's file path itself, not a separate thumbnail address, so
        // whatever the loader produces for that path becomes the cover.
        Glides.getInstance().load(mContext, item.getVideoPath(), image);
        // Uses the bean's preformatted duration text as is; any formatting happens in the bean.
        helper.setText(R.id.duration, item.getDurationString());
    }
}
