/*
 * Binds gift records into rows of the item_liwu_my layout: the gift count, the other user's avatar
 * and nickname, the gift image and a date. The type given to the constructor applies to every row.
 * Type 0 reads the giver from getUser and words the text as received; type 1 reads getTo_user and
 * words it as sent.
 */
package com.zalrenix.lalifa.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.mine.mode.GiftBean;
import com.zalrenix.lalifa.ui.mine.mode.GiftListBean;

import java.io.Serializable;
import java.util.List;

public class LiwuAdapter extends MyBaseQuickAdapter<GiftListBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GiftListBean> mList;
    /**
     * Any value other than 0 or 1 leaves the content text unset and the user null, so only the
     * gift image and the date are bound.
     */
    private int type;

    public LiwuAdapter(Context mContext, @Nullable List<GiftListBean> mList, int type) {
        super(R.layout.item_liwu_my, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftListBean item) {
        // Makes the avatar a child-click target, so taps on it go to the adapter's item-child
        // click listener instead of the row click.
        holder.addOnClickListener(R.id.icon_iv);
        UserInfoBean user = null;
        switch (type) {
            case 0:
                holder.setText(R.id.content_tv,"送给你" + (!StringUtil.isNullOrEmpty(item.getNum() + "") ? item.getNum() + "" : "1") + "个");
                user = item.getUser();
                break;
            case 1:
                holder.setText(R.id.content_tv,"你送出" + (!StringUtil.isNullOrEmpty(item.getNum() + "") ? item.getNum() + "" : "1") + "个");
                user = item.getTo_user();
                break;
        }
        ImageView iconIv = holder.getView(R.id.icon_iv);
        ImageView liwuIv = holder.getView(R.id.liwu_iv);
        if (user!=null) {
            Glides.getInstance().loadCircle(mContext, user.getAvatar(), iconIv, R.drawable.default_header);
            holder.setText(R.id.name_tv,!StringUtil.isNullOrEmpty(user.getNickname()) ? user.getNickname() : "");
        }
        GiftBean gift = item.getGift();
        if (gift!=null) {
            Glides.getInstance().load(mContext, gift.getImg(), liwuIv);
        }
        // Keeps only the first ten characters of created_at; a non-empty value shorter than ten
        // makes substring throw StringIndexOutOfBoundsException.
        holder.setText(R.id.time_tv,!StringUtil.isNullOrEmpty(item.getCreated_at()) ? item.getCreated_at().substring(0, 10) : "");


    }

}
