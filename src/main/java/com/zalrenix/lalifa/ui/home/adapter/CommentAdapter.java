/*
 * Fills comment rows from CommentBean items: author avatar, name, VIP badges and level tag from
 * the nested user, then like count and state, relative time, text, and a preview of the first
 * reply. Four child views are registered for clicks so the hosting screen can handle likes, avatar
 * and name taps, and opening the replies. Rows are recycled, so every view whose state depends on
 * the item is set again on each bind.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.home.mode.CommentBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class CommentAdapter extends MyBaseQuickAdapter<CommentBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CommentBean> mList;
    private int type;

    public CommentAdapter(Context context, @Nullable List<CommentBean> data) {
        super(R.layout.item_comment, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // Child clicks reach the adapter's item-child click listener keyed by view id; the
        // listener set on the adapter has to branch on zan_ll, icon_iv, ll_replay and name_ll.
        helper.addOnClickListener(R.id.zan_ll);
        helper.addOnClickListener(R.id.icon_iv);
        helper.addOnClickListener(R.id.ll_replay);
        helper.addOnClickListener(R.id.name_ll);

        UserInfoBean userInfoBean = item.getUser();
        LinearLayout ll_replay = helper.getView(R.id.ll_replay);
        // Hidden up front so a recycled row never keeps the reply preview of the comment it showed
        // before; it is shown again only when this item has a reply to preview.
        ll_replay.setVisibility(View.GONE);
        // With no user the avatar, name, badges and level tag are not touched, so a recycled row
        // keeps whatever the previous item put there.
        if (userInfoBean != null) {
            ImageView icon = helper.getView(R.id.icon_iv);
            // An empty avatar falls back to an empty address, so the loader shows default_header
            // in the circular image.
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(userInfoBean.getAvatar()) ? userInfoBean.getAvatar() : "", icon, R.drawable.default_header);

            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "");
            if (!StringUtil.isNullOrEmpty("" + userInfoBean.getIs_vip())) {
                // is_vip 0 hides both VIP views and 1 shows both; any other value changes neither,
                // so they keep the visibility from the holder's last bind.
                switch (userInfoBean.getIs_vip()) {
                    case 0://不是vip
                        helper.setGone(R.id.vip_iv, false);
                        helper.setGone(R.id.vip_icon_iv, false);
                        break;
                    case 1://是vip
                        helper.setGone(R.id.vip_iv, true);
                        helper.setGone(R.id.vip_icon_iv, true);

                        ImageView iv = helper.getView(R.id.vip_iv);
                        // vip_type picks the badge: 0 gives vip_pu, 1 gives ji_vip, 2 gives
                        // vip_nian; other values leave the previous image in place.
                        switch (userInfoBean.getVip_type()) {
                            case 0://普通会员
                                iv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                iv.setImageResource(R.drawable.ji_vip);
                                break;
                            case 2://年费会员
                                iv.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            } else {
                helper.setGone(R.id.vip_iv, false);
            }

            ///等级
            if (!StringUtil.isNullOrEmpty(userInfoBean.getLevel() + "")) {
                // The level is compared with the shared StringUtil.level threshold: a level above
                // it gets level_bg2, a level equal to or below it gets level_bg.
                if (userInfoBean.getLevel() > StringUtil.level) {
                    helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg2);
                } else {
                    helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg);
                }
                helper.setGone(R.id.lv_tv, true);
                helper.setText(R.id.lv_tv, userInfoBean.getLevel() + "");
            } else {
                helper.setGone(R.id.lv_tv, false);
            }
        }
        // Shows the like count as text, for example 12 as "12"; the "0" fallback applies only when
        // that text is empty.
        helper.setText(R.id.zan_num_tv, !StringUtil.isNullOrEmpty(item.getLike_count() + "") ? item.getLike_count() + "" : "0");
        ImageView zan = helper.getView(R.id.zan_iv);
        // The like icon is set in both branches so a recycled row cannot keep the previous item's
        // liked state.
        if (item.isIs_like()) {
            zan.setImageResource(R.drawable.zan_yes);
        } else {
            zan.setImageResource(R.drawable.zan);
        }
        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(item.getCreated_at() + "") ? DateUtil.convertTimeToFormat(item.getCreated_at()) : "");
        helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : "");

        // The preview appears only when reply_count is non-zero and the reply list has at least
        // one entry; a count of 3 with an empty or null list keeps the area hidden.
        if (!StringUtil.isNullOrEmpty(item.getReply_count() + "") && item.getReply_count() != 0) {
            ll_replay.setVisibility(View.VISIBLE);
            if (item.getReply() != null && item.getReply().size() > 0) {
                CommentBean bean = item.getReply().get(0);
                if (bean != null) {
                    UserInfoBean replyUser = bean.getUser();
                    // Preview text is the first reply's "nickname:content", with empty parts for a
                    // missing user, nickname or content, so a reply "ok" with no user reads ":ok".
                    helper.setText(R.id.replay_name_tv, (replyUser != null && !StringUtil.isNullOrEmpty(replyUser.getNickname()) ? replyUser.getNickname() : "") + ":" + (!StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : ""));
                    // The total count goes through NumberUtil.moneyNoZero before being wrapped as
                    // "共…条回复>".
                    helper.setText(R.id.replay_count_tv, "共" + NumberUtil.moneyNoZero(item.getReply_count() + "") + "条回复>");
                }
            } else {
                ll_replay.setVisibility(View.GONE);
            }
        } else {
            ll_replay.setVisibility(View.GONE);
        }

    }
}
