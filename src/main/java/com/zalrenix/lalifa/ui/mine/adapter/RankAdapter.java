/*
 * Binds RankBean rows into the item_rank layout. Positions 1 to 3 get medal images instead of a
 * number, and every other position shows the position itself as text. Each row then shows the
 * avatar loaded as a circle, the nickname, the level and the price sum with fallbacks for empty
 * values.
 */
package com.zalrenix.lalifa.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.mine.mode.RankBean;
import com.zalrenix.lalifa.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class RankAdapter extends MyBaseQuickAdapter<RankBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<RankBean> mList;
    private int type;

    public RankAdapter(Context context, @Nullable List<RankBean> data) {
        super(R.layout.item_rank, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RankBean item) {
        ImageView numIv = holder.getView(R.id.num_iv);
        TextView numTv = holder.getView(R.id.num_tv);
        // holder.getPosition() decides the rank badge. Positions 1, 2 and 3 show rank_1 to rank_3
        // and hide the text. Any other position, including 0, hides the image and shows the
        // number, for example "7" for position 7.
        switch (holder.getPosition()) {
            case 1:
                numIv.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.GONE);
                numIv.setImageResource(R.drawable.rank_1);
                break;
            case 2:
                numIv.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.GONE);
                numIv.setImageResource(R.drawable.rank_2);
                break;
            case 3:
                numIv.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.GONE);
                numIv.setImageResource(R.drawable.rank_3);
                break;
            default:
                numIv.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                numTv.setText(holder.getPosition() + "");
                break;
        }

        ImageView iconIv = holder.getView(R.id.icon_iv);
        // Loads the avatar into the circular image view through Glides, passing default_header as
        // the placeholder resource.
        Glides.getInstance().loadCircle(mContext, item.getAvatar(), iconIv, R.drawable.default_header);
        holder.setText(R.id.name_tv, !(StringUtil.isNullOrEmpty(item.getNickname()))?item.getNickname():"");
        // Level is turned into text and run through NumberUtil.moneyNoZero; an empty result shows
        // "0".
        holder.setText(R.id.lv_tv, !(StringUtil.isNullOrEmpty(item.getLevel() + ""))?NumberUtil.moneyNoZero(item.getLevel() + ""):"0");
        // A null or empty price sum shows "0M币"; otherwise M币 is appended to the value as given.
        holder.setText(R.id.money_tv, !(StringUtil.isNullOrEmpty(item.getPrice_sum()))?item.getPrice_sum() + "M币":"0M币");
    }
}
