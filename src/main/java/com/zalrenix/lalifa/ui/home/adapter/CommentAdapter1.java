/*
 * Fills comment rows in the item_comment1 layout from CommentBean items. It binds the same views
 * as the main comment adapter: author details and badges, likes, time, and the first-reply
 * preview. The difference is that the text is prefixed with the name of the user being replied to
 * when the bean carries one. The same four child views are registered for clicks and forwarded to
 * the adapter's item-child click listener by view id.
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

public class CommentAdapter1 extends MyBaseQuickAdapter<CommentBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CommentBean> mList;
    private int type;

    public CommentAdapter1(Context context, @Nullable List<CommentBean> data) {
        super(R.layout.item_comment1, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // These registrations are repeated on every bind; the hosting screen tells the targets
        // apart by id, for example icon_iv for the avatar.
        helper.addOnClickListener(R.id.zan_ll);
        helper.addOnClickListener(R.id.icon_iv);
        helper.addOnClickListener(R.id.ll_replay);
        helper.addOnClickListener(R.id.name_ll);

        UserInfoBean userInfoBean = item.getUser();
        LinearLayout ll_replay = helper.getView(R.id.ll_replay);
        // Reset before any checks, because a recycled row may still show the previous comment's
        // reply preview.
        ll_replay.setVisibility(View.GONE);
        // A null user skips the whole header block, leaving the avatar, name, badges and level tag
        // as the recycled row had them.
        if (userInfoBean != null) {
            ImageView icon = helper.getView(R.id.icon_iv);
            // A missing avatar becomes an empty address, so the circular image falls back to
            // default_header.
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(userInfoBean.getAvatar()) ? userInfoBean.getAvatar() : "", icon, R.drawable.default_header);

            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "");
            if (!StringUtil.isNullOrEmpty("" + userInfoBean.getIs_vip())) {
                // Visibility of the two VIP views is set only for values 0 (both hidden) and 1
                // (both shown).
                switch (userInfoBean.getIs_vip()) {
                    case 0://不是vip
                        helper.setGone(R.id.vip_iv, false);
                        helper.setGone(R.id.vip_icon_iv, false);
                        break;
                    case 1://是vip
                        helper.setGone(R.id.vip_iv, true);
                        helper.setGone(R.id.vip_icon_iv, true);

                        ImageView iv = helper.getView(R.id.vip_iv);
                        // The badge image follows vip_type 0, 1 or 2 (vip_pu, ji_vip, vip_nian);
                        // another value leaves the earlier image.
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
                // Levels above StringUtil.level take the level_bg2 background, and all others take
                // level_bg; the tag is then shown with the number as its text.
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
        helper.setText(R.id.zan_num_tv, !StringUtil.isNullOrEmpty(item.getLike_count() + "") ? item.getLike_count() + "" : "0");
        ImageView zan = helper.getView(R.id.zan_iv);
        // Both branches set the icon, so liked and unliked rows never carry over each other's
        // image.
        if (item.isIs_like()) {
            zan.setImageResource(R.drawable.zan_yes);
        } else {
            zan.setImageResource(R.drawable.zan);
        }
        // The created_at value is formatted by DateUtil.convertTimeToFormat; the empty fallback
        // applies only when its text form is empty.
        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(item.getCreated_at() + "") ? DateUtil.convertTimeToFormat(item.getCreated_at()) : "");
        // With a reply nickname of "Ann" and content "hi" this shows "回复  Ann:hi"; without a
        // nickname only "hi" is shown, and with neither the text is empty.
        helper.setText(R.id.content_tv,
                (!StringUtil.isNullOrEmpty(item.getComments_reply_nickname()) ? "回复  " + item.getComments_reply_nickname() + ":" : "") +
                        (!StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : ""));

        // A non-zero reply_count alone is not enough: the reply list must also hold an entry,
        // otherwise the preview area is hidden again.
        if (!StringUtil.isNullOrEmpty(item.getReply_count() + "") && item.getReply_count() != 0) {
            ll_replay.setVisibility(View.VISIBLE);
            if (item.getReply() != null && item.getReply().size() > 0) {
                CommentBean bean = item.getReply().get(0);
                if (bean != null) {
                    UserInfoBean replyUser = bean.getUser();
                    // Only the first reply is previewed, as "nickname:content" with empty parts
                    // where data is missing.
                    helper.setText(R.id.replay_name_tv, (replyUser != null && !StringUtil.isNullOrEmpty(replyUser.getNickname()) ? replyUser.getNickname() : "") + ":" + (!StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : ""));
                    // The count shown is the total reply_count after NumberUtil.moneyNoZero, not
                    // the size of the embedded reply list.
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
