/*
 * Binds each XitongBean to an item_xitong row with three texts: a category title derived from the
 * JSON in extra, the message content, and the full created_at string. Taps on the row and on the
 * delete view are routed to the adapter's child-click listener, where the host tells them apart by
 * view id.
 */
package com.zalrenix.lalifa.ui.chat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.chat.mode.XitongBean;
import com.zalrenix.lalifa.ui.chat.mode.XitongExBean;

import java.io.Serializable;
import java.util.List;

public class XitongAdapter extends MyBaseQuickAdapter<XitongBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<XitongBean> mList;
    private int type;

    public XitongAdapter(Context context, @Nullable List<XitongBean> data) {
        super(R.layout.item_xitong, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, XitongBean bean) {
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.del_tv);

        // An empty or null extra clears the title, which matters because holders are recycled.
        if (!StringUtil.isNullOrEmpty(bean.getExtra())) {
            String text = "";
            // If GsonUtil returns null, text stays empty and the title is cleared.
            XitongExBean bn = GsonUtil.getObject(bean.getExtra(), XitongExBean.class);
            if (bn != null) {
                // Switching on a String requires type to be non-null; an unmatched type leaves the
                // title empty.
                switch (bn.getType()) {
                    case "system":
                        // For type system the title comes from system_type instead, which must
                        // also be non-null; system with new_friends gives a different title than
                        // the top-level new_friends type.
                        switch (bn.getSystem_type()) {
                            case "notice":
                                text = "系统通知";
                                break;
                            case "new_friends":
                                text = "好友申请通知";
                                break;
                            case "live":
                                text = "直播审核通知";
                                break;
                            case "task":
                                text = "任务状态通知";
                                break;
                            case "realcheck":
                                text = "实名认证通知";
                                break;
                            case "withdraw":
                                text = "提现申请通知";
                                break;
                        }
                        break;
                    case "new_friends":
                        text = "新朋友通知";
                        break;
                    case "like":
                        text = "帖子点赞通知";
                        break;
                    case "at":
                        text = "帖子@我通知";
                        break;
                    case "comments":
                        text = "评论我的帖子通知";
                        break;
                }
            }
            helper.setText(R.id.content_tv1, text);
        }else{
            helper.setText(R.id.content_tv1, "");
        }
        helper.setText(R.id.content_tv2, !StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : "");
        // Unlike NewFriendAdapter, the timestamp is shown whole rather than cut to ten characters.
        helper.setText(R.id.content_tv3, !StringUtil.isNullOrEmpty(bean.getCreated_at()) ? bean.getCreated_at() : "");
    }
}
