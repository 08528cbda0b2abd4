/*
 * Binds each NewFriendBean to an item_new_friend row in a quick-adapter list. convert first
 * registers child views for click handling and fills the date and message. It then picks which of
 * the record's two profiles to show by comparing the record's uid with the current user's id.
 * Status codes decide whether a status label or the action buttons are visible, and the chosen
 * profile's integer codes are mapped to avatar, gender badge, orientation, VIP badges, level and
 * two label fields. A code outside its mapped range leaves that view as the recycled holder last
 * had it.
 */
package com.zalrenix.lalifa.ui.chat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.utils.UserUtil;

import java.io.Serializable;
import java.util.List;

public class NewFriendAdapter extends MyBaseQuickAdapter<NewFriendBean, BaseViewHolder> implements Serializable {

    /**
     * Needed by convert for loading the circular avatar and resolving text colors.
     */
    private Context mContext;
    /**
     * Keeps the list given to the constructor, the same reference handed to the base adapter.
     */
    private List<NewFriendBean> mList;
    private int type;

    public NewFriendAdapter(Context context, @Nullable List<NewFriendBean> data) {
        super(R.layout.item_new_friend, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendBean bean) {
        // Registering these ids routes taps on the avatar, agree, refuse, row and delete views to
        // the adapter's child-click listener, where the host tells them apart by view id.
        helper.addOnClickListener(R.id.icon_iv);
        helper.addOnClickListener(R.id.agree_tv);
        helper.addOnClickListener(R.id.no_agree_tv);
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.del_tv);

        // A non-empty created_at is cut to its first ten characters, so it must be at least that
        // long or substring throws; null or empty shows nothing.
        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(bean.getCreated_at()) ? bean.getCreated_at().substring(0,10) : "");
        helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : "");

        UserInfoBean mBean = null;
        // When the record's uid is the current user's id the friends profile is shown, otherwise
        // the user profile; the pending-status branch below uses the same test.
        if (bean.getUid() == UserUtil.getUserId()) {
            mBean = bean.getFriends();
        } else {
            mBean = bean.getUser();
        }

        // Defaults are reset on every bind because holders are recycled: status label hidden,
        // no_agree_ll shown; a status other than 0, 1 or 2 keeps exactly this state.
        helper.setGone(R.id.status_tv, false);
        helper.setGone(R.id.no_agree_ll, true);
        if (bean.getStatus() == 0) {
            // For a pending record whose uid is the current user, the buttons are hidden and the
            // pending label is shown instead; otherwise the buttons stay visible.
            if (bean.getUid() == UserUtil.getUserId()) {
                helper.setGone(R.id.status_tv, true);
                helper.setGone(R.id.no_agree_ll, false);
                helper.setText(R.id.status_tv, "等待处理");
            } else {
                helper.setGone(R.id.status_tv, false);
                helper.setGone(R.id.no_agree_ll, true);
            }
        } else if (bean.getStatus() == 1) {
            helper.setGone(R.id.status_tv, true);
            helper.setGone(R.id.no_agree_ll, false);
            helper.setText(R.id.status_tv, "已通过申请");
        } else if (bean.getStatus() == 2) {
            helper.setGone(R.id.status_tv, true);
            helper.setGone(R.id.no_agree_ll, false);
            helper.setText(R.id.status_tv, "已拒绝申请");
        }

        if (mBean != null) {
            ImageView iconIV = helper.getView(R.id.icon_iv);
            ImageView sexIV = helper.getView(R.id.gender_iv);

            // An empty avatar is passed as an empty string, with default_header given as the
            // placeholder resource.
            Glides.getInstance().loadCircle(mContext,
                    !StringUtil.isNullOrEmpty(mBean.getAvatar()) ? mBean.getAvatar() : "",
                    iconIV,
                    R.drawable.default_header);
            helper.setText(R.id.name_tv,
                    !StringUtil.isNullOrEmpty(mBean.getNickname()) ? mBean.getNickname() : "");

            // This age text is overwritten by the sex_role block below whenever sex_role is 0 to
            // 7, so it stays visible only for other codes.
            helper.setText(R.id.year_tv, !StringUtil.isNullOrEmpty(mBean.getAge() + "") ? mBean.getAge() + "" : "0");

            if (!StringUtil.isNullOrEmpty(mBean.getSex() + "")) {
                // Code 0 and code 1 select different icon, text color and sex_ll background; any
                // other code changes none of them. gender_tv carries the age in every branch.
                switch (mBean.getSex()) {
                    case 0:
                        helper.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(mBean.getAge() + "") ? mBean.getAge() + "" : "0");
                        sexIV.setImageResource(R.drawable.nan);
                        helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
                        helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_blue30);
                        break;
                    case 1:
                        helper.setText(R.id.gender_tv,
                                !StringUtil.isNullOrEmpty(mBean.getAge() + "") ? mBean.getAge() + "" : "0");
                        sexIV.setImageResource(R.drawable.nv);
                        helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.white));
                        helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_huang30);
                        break;
                }
            } else {
                // Unlike case 0, this fallback leaves the sex_ll background untouched.
                helper.setText(R.id.gender_tv,
                        !StringUtil.isNullOrEmpty(mBean.getAge() + "") ? mBean.getAge() + "" : "0");
                sexIV.setImageResource(R.drawable.nan);
                helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
            }

            if (!StringUtil.isNullOrEmpty(mBean.getSex_preference() + "")) {
                // Codes 0 to 4 map to fixed labels; any other code leaves love_tv unchanged.
                switch (mBean.getSex_preference()) {
                    case 0:
                        helper.setText(R.id.love_tv, "异性恋");
                        break;
                    case 1:
                        helper.setText(R.id.love_tv, "les");
                        break;
                    case 2:
                        helper.setText(R.id.love_tv, "gay");
                        break;
                    case 3:
                        helper.setText(R.id.love_tv, "泛性恋");
                        break;
                    case 4:
                        helper.setText(R.id.love_tv, "双性恋");
                        break;
                }
            }else{
                helper.setText(R.id.love_tv, "异性恋");
            }

            if (!StringUtil.isNullOrEmpty(mBean.getIs_vip() + "")) {
                // is_vip 1 shows both VIP views and picks the badge from vip_type, with 0 and 1
                // sharing vip_pu and 2 using vip_nian; is_vip 0 hides both; other values change
                // neither.
                switch (mBean.getIs_vip()) {
                    case 0:
                        helper.setGone(R.id.vip_iv, false);
                        helper.setGone(R.id.vip_icon_iv, false);
                        break;
                    case 1:
                        helper.setGone(R.id.vip_iv, true);
                        helper.setGone(R.id.vip_icon_iv, true);
                        ImageView vIV = helper.getView(R.id.vip_iv);
                        switch (mBean.getVip_type()) {
                            case 0:
                            case 1:
                                vIV.setImageResource(R.drawable.vip_pu);
                                break;
                            case 2:
                                vIV.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            } else {
                helper.setGone(R.id.vip_iv, false);
                helper.setGone(R.id.vip_icon_iv, false);
            }

            if (!StringUtil.isNullOrEmpty(mBean.getLevel() + "")) {
                // Level is shown as its decimal string, so level 3 becomes "3".
                helper.setText(R.id.lv_tv, mBean.getLevel() + "");
            } else {
                helper.setGone(R.id.lv_tv, false);
            }

            if (!StringUtil.isNullOrEmpty(mBean.getSex_role() + "")) {
                // Codes 0 to 7 replace the age text in year_tv with a role label, so code 3 gives
                // "Switch"; the empty-check fallback writes the same label as code 0.
                switch (mBean.getSex_role()) {
                    case 0:
                        helper.setText(R.id.year_tv, "无兴趣");
                        break;
                    case 1:
                        helper.setText(R.id.year_tv, "Sado");
                        break;
                    case 2:
                        helper.setText(R.id.year_tv, "Maso");
                        break;
                    case 3:
                        helper.setText(R.id.year_tv, "Switch");
                        break;
                    case 4:
                        helper.setText(R.id.year_tv, "DOM");
                        break;
                    case 5:
                        helper.setText(R.id.year_tv, "SUB");
                        break;
                    case 6:
                        helper.setText(R.id.year_tv, "NTR");
                        break;
                    case 7:
                        helper.setText(R.id.year_tv, "未知");
                        break;
                }
            }else{
                helper.setText(R.id.year_tv, "无兴趣");
            }

            if (!StringUtil.isNullOrEmpty(mBean.getSex_interest() + "")) {
                // Codes 0 to 10 map to fixed labels in year_tv1, with code 0 giving the same label
                // as the fallback branch; any other code leaves year_tv1 unchanged.
                switch (mBean.getSex_interest()) {
                    case 0:
                        helper.setText(R.id.year_tv1, "无兴趣");
                        break;
                    case 1:
                        helper.setText(R.id.year_tv1, "爱好:萝莉控");
                        break;
                    case 2:
                        helper.setText(R.id.year_tv1, "爱好:丝袜控");
                        break;
                    case 3:
                        helper.setText(R.id.year_tv1, "爱好:大长腿");
                        break;
                    case 4:
                        helper.setText(R.id.year_tv1, "爱好:大凶器");
                        break;
                    case 5:
                        helper.setText(R.id.year_tv1, "爱好:蜜桃臀");
                        break;
                    case 6:
                        helper.setText(R.id.year_tv1, "爱好:肌肉控");
                        break;
                    case 7:
                        helper.setText(R.id.year_tv1, "爱好:打桩机");
                        break;
                    case 8:
                        helper.setText(R.id.year_tv1, "爱好:大叔控");
                        break;
                    case 9:
                        helper.setText(R.id.year_tv1, "爱好:暖男控");
                        break;
                    case 10:
                        helper.setText(R.id.year_tv1, "爱好:调教师");
                        break;
                }
            }else{
                helper.setText(R.id.year_tv1, "无兴趣");
            }
        }
    }
}
