/*
 * Binds one user card per row in the item_my_friend layout and serves several people lists. The
 * constructor's type picks which UserInfoBean inside each NewFriendBean is shown. convert then
 * turns that user's numeric codes for sex, sex preference, VIP status and VIP type, level, role
 * and interest into icons, backgrounds, visibility and fixed labels. When the chosen user is null,
 * the row gets no binding at all.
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
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class MyFriendAdapter extends MyBaseQuickAdapter<NewFriendBean, BaseViewHolder> implements Serializable {
    /**
     * Handed to Glides for loading the avatar.
     */
    private Context mContext;
    private List<NewFriendBean> mList;
    /**
     * Selects the user getter: 0 uses getFriends, 1 uses getFocus_user, 2 and 3 both use getUser,
     * and 4 uses getVisit_user. Any other value leaves the user null.
     */
    private int type;

    public MyFriendAdapter(Context mContext, @Nullable List<NewFriendBean> mList, int type) {
        super(R.layout.item_my_friend, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewFriendBean item) {
        UserInfoBean userInfoBean = null;
        switch (type) {
            case 0:
                userInfoBean = item.getFriends();
                break;
            case 1:
                userInfoBean = item.getFocus_user();
                break;
            case 2:
                userInfoBean = item.getUser();
                break;
            case 3:
                userInfoBean = item.getUser();
                break;
            case 4:
                userInfoBean = item.getVisit_user();
                break;
        }
        // Every view update below sits inside this check, so a null user skips all of them.
        if (userInfoBean != null) {
            ImageView iconIv = holder.getView(R.id.icon_iv);
            ImageView genderIv = holder.getView(R.id.gender_iv);
            // A null or empty avatar is passed as an empty string, and default_header is passed to
            // loadCircle along with it.
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(userInfoBean.getAvatar()) ? userInfoBean.getAvatar() : "", iconIv, R.drawable.default_header);
            holder.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "");
            //        0男 1女
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex() + "")) {
                // Sex 0 pairs the male icon with the blue30 shape on sex_ll, and 1 pairs the
                // female icon with the huang30 shape. Both cases show the age, or 0 when its text
                // is empty. Any other code updates none of these three views.
                switch (userInfoBean.getSex()) {
                    case 0:
                        holder.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        genderIv.setImageResource(R.drawable.nan);
                        holder.setBackgroundRes(R.id.sex_ll, R.drawable.shape_blue30);
                        break;
                    case 1:
                        holder.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        genderIv.setImageResource(R.drawable.nv);
                        holder.setBackgroundRes(R.id.sex_ll, R.drawable.shape_huang30);
                        break;
                }
            } else {
                // This fallback shows the age and the male icon but leaves sex_ll's background as
                // it was.
                holder.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                genderIv.setImageResource(R.drawable.nan);
            }
//        0异性恋 1les 2gay 3泛性恋 4双性恋
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_preference() + "")) {
                // Codes above 4 match no case and leave love_tv unchanged. The else branch sets
                // the label for code 0.
                switch (userInfoBean.getSex_preference()) {
                    case 0:
                        holder.setText(R.id.love_tv, "异性恋");
                        break;
                    case 1:
                        holder.setText(R.id.love_tv, "les");
                        break;
                    case 2:
                        holder.setText(R.id.love_tv, "gay");
                        break;
                    case 3:
                        holder.setText(R.id.love_tv, "泛性恋");
                        break;
                    case 4:
                        holder.setText(R.id.love_tv, "双性恋");
                        break;
                }
            } else {
                holder.setText(R.id.love_tv, "异性恋");
            }
//        0非会员 1会员，图标按会员类型显示
            if (!StringUtil.isNullOrEmpty(userInfoBean.getIs_vip() + "")) {
                // is_vip 1 makes both VIP views visible and picks the badge by vip_type, and 0
                // hides both. Any other is_vip changes neither view.
                switch (userInfoBean.getIs_vip()) {
                    case 0:
                        holder.setGone(R.id.vip_iv, false);
                        holder.setGone(R.id.vip_icon_iv, false);
                        break;
                    case 1:
                        holder.setGone(R.id.vip_iv, true);
                        holder.setGone(R.id.vip_icon_iv, true);
                        ImageView vipIv = holder.getView(R.id.vip_iv);
                        // Only vip_type 0, 1 and 2 have a drawable; any other value keeps the
                        // image vip_iv already holds.
                        switch (userInfoBean.getVip_type()) {
                            case 0:
                                vipIv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                vipIv.setImageResource(R.drawable.ji_vip);
                                break;
                            case 2:
                                vipIv.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            } else {
                holder.setGone(R.id.vip_iv, false);
                holder.setGone(R.id.vip_icon_iv, false);
            }
            if (!StringUtil.isNullOrEmpty(userInfoBean.getLevel() + "")) {
                // StringUtil.level is the threshold. If it were 10, level 11 would get level_bg2,
                // and level 10 or below would get level_bg.
                if (userInfoBean.getLevel() > StringUtil.level) {
                    holder.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg2);
                } else {
                    holder.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg);
                }
                // The level badge is shown only on this branch; the else branch sets it GONE.
                holder.setGone(R.id.lv_tv, true);
                // The empty-string prefix selects the CharSequence overload of setText. A bare int
                // would select the string-resource overload and look up the level as a resource
                // id.
                holder.setText(R.id.lv_tv, "" + userInfoBean.getLevel());
            } else {
                holder.setGone(R.id.lv_tv, false);
            }
            holder.setText(R.id.address_tv, !StringUtil.isNullOrEmpty(userInfoBean.getCity() + "") ? userInfoBean.getCity() + "" : "");

//            角色
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_role() + "")) {
                // Role labels go to year_tv. A code outside 0 to 7 leaves the text as it was, and
                // the else branch falls back to the code-0 label.
                switch (userInfoBean.getSex_role()) {
                    case 0:
                        holder.setText(R.id.year_tv, "无兴趣");
                        break;
                    case 1:
                        holder.setText(R.id.year_tv, "Sado");
                        break;
                    case 2:
                        holder.setText(R.id.year_tv, "Maso");
                        break;
                    case 3:
                        holder.setText(R.id.year_tv, "Switch");
                        break;
                    case 4:
                        holder.setText(R.id.year_tv, "DOM");
                        break;
                    case 5:
                        holder.setText(R.id.year_tv, "SUB");
                        break;
                    case 6:
                        holder.setText(R.id.year_tv, "NTR");
                        break;
                    case 7:
                        holder.setText(R.id.year_tv, "未知");
                        break;
                }
            } else {
                holder.setText(R.id.year_tv, "无兴趣");
            }
//            感兴趣的
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_interest() + "")) {
                // Interest labels go to year_tv1. Codes 1 to 10 carry the hobby prefix, while code
                // 0 and the else branch show the same no-interest text. Codes above 10 leave the
                // view unchanged.
                switch (userInfoBean.getSex_interest()) {
                    case 0:
                        holder.setText(R.id.year_tv1, "无兴趣");
                        break;
                    case 1:
                        holder.setText(R.id.year_tv1, "爱好:萝莉控");
                        break;
                    case 2:
                        holder.setText(R.id.year_tv1, "爱好:丝袜控");
                        break;
                    case 3:
                        holder.setText(R.id.year_tv1, "爱好:大长腿");
                        break;
                    case 4:
                        holder.setText(R.id.year_tv1, "爱好:大凶器");
                        break;
                    case 5:
                        holder.setText(R.id.year_tv1, "爱好:蜜桃臀");
                        break;
                    case 6:
                        holder.setText(R.id.year_tv1, "爱好:肌肉控");
                        break;
                    case 7:
                        holder.setText(R.id.year_tv1, "爱好:打桩机");
                        break;
                    case 8:
                        holder.setText(R.id.year_tv1, "爱好:大叔控");
                        break;
                    case 9:
                        holder.setText(R.id.year_tv1, "爱好:暖男控");
                        break;
                    case 10:
                        holder.setText(R.id.year_tv1, "爱好:调教师");
                        break;
                }
            } else {
                holder.setText(R.id.year_tv1, "无兴趣");
            }
        }
    }
}
