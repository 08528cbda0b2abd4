/*
 * Binds each HuifuBean to an item_addfriend_replay row that shows the reply content with a speaker
 * prefix.
 */
package com.zalrenix.lalifa.ui.chat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.chat.mode.HuifuBean;
import com.zalrenix.lalifa.utils.UserUtil;

import java.io.Serializable;
import java.util.List;

public class RepalyAdapter extends MyBaseQuickAdapter<HuifuBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<HuifuBean> mList;
    private int type;

    public RepalyAdapter(Context context, @Nullable List<HuifuBean> data) {
        super(R.layout.item_addfriend_replay, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuifuBean bean) {
        // The prefix 我： marks replies whose uid equals the current user's id and 对方： all others;
        // content is concatenated as is, so a null content shows the text null.
        if(bean.getUid() == UserUtil.getUserId()){
            helper.setText(R.id.content_tv, "我：" + bean.getContent());
        }else{
            helper.setText(R.id.content_tv, "对方：" + bean.getContent());
        }
    }
}
