/*
 * Shows a list of TaskBean entries as rows, each with the poster's avatar, profile tags, VIP and
 * level badges, reward, content, place and an expiry countdown. onCreateViewHolder inflates one
 * row layout, and the ViewHolder binds its views. onBindViewHolder fills those views from mList at
 * the given position and wires tap callbacks to the listeners set through the setters. The
 * countdown runs from an attach listener that dealWithLifeCycle installs on each bind: when the
 * countdown view joins the window, it computes the time left and starts or zeroes the timer, and
 * when it leaves, it stops. update swaps the list contents in place and redraws every row.
 */
package com.zalrenix.lalifa.ui.task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.task.mode.TaskBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.weight.countdownview.CountdownView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BenefitListAdapter extends RecyclerView.Adapter<BenefitListAdapter.ViewHolder> implements Serializable {
    /**
     * Used to inflate rows, load avatars and read colours; held for the adapter's lifetime.
     */
    private Context mContext;

    /**
     * Backing list; the constructor keeps the caller's own list when it is non-null, so the clear
     * and addAll in update also change that caller's list.
     */
    private List<TaskBean> mList;
    private int type;
    private int displayWidth;
    private int margins;

    /**
     * Row tap callback; while it is null, taps on a row do nothing.
     */
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    /**
     * Called with the row's bound position when the detail text of a row is tapped.
     */
    private OnRecyclerViewDayListener mOnRecyclerViewDayListener;
    private OnRecyclerViewEndListener mOnRecyclerViewEndListener;

    // 点击
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    public void setOnRecyclerViewDayListener(OnRecyclerViewDayListener onRecyclerViewDayListener) {
        this.mOnRecyclerViewDayListener = onRecyclerViewDayListener;
    }

    public void setOnRecyclerViewEndListener(OnRecyclerViewEndListener onRecyclerViewEndListener) {
        this.mOnRecyclerViewEndListener = onRecyclerViewEndListener;
    }

    /**
     * Receives the tapped row view and the position captured when that row was last bound.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    public interface OnRecyclerViewDayListener {
        void onItemClickListener(int position);
    }

    public interface OnRecyclerViewEndListener {
        void onItemClickListener(int position);
    }

    /**
     * A null data argument gets a fresh empty list, so getItemCount and update work without a list
     * from the caller.
     */
    public BenefitListAdapter(Context context, @Nullable List<TaskBean> data, int type) {
        this.mContext = context;
        this.mList = data != null ? data : new ArrayList<TaskBean>();
        this.type = type;
    }

    /**
     * Row views for one task entry, filled by the generated binding class at construction;
     * attachListener remembers the countdown listener so the next bind can remove it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.lv_tv)
        TextView lvTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.time_ll)
        LinearLayout timeLl;
        @BindView(R.id.year_tv)
        TextView yearTv;
        @BindView(R.id.year_tv1)
        TextView yearTv1;
        @BindView(R.id.gender_iv)
        ImageView genderIv;
        @BindView(R.id.gender_tv)
        TextView genderTv;
        @BindView(R.id.love_tv)
        TextView loveTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.countDownViewDay)
        CountdownView mCvCountdownView;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.time_out_tv)
        TextView time_out_tv;
        @BindView(R.id.location_tv)
        TextView location_tv;
        @BindView(R.id.vip_icon_iv)
        ImageView vipIconIv;
        @BindView(R.id.sex_ll)
        LinearLayout sexll;
        /**
         * Set by dealWithLifeCycle and kept so the previous listener can be removed before a new
         * one is added; without that, a recycled holder would gather one listener per bind.
         */
        View.OnAttachStateChangeListener attachListener;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view, so any missing or mistyped view id fails here,
            // when the row is created.
            ButterKnife.bind(this, view);
        }

        // 刷新倒计时
        public void refreshTime(long expireTimeInMills, int pos) {
            if (expireTimeInMills > 0) {
                mCvCountdownView.start(expireTimeInMills);
                mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {

                    }
                });
                mCvCountdownView.setOnCountdownDayListener(new CountdownView.OnCountdownDayListener() {
                    @Override
                    public void onDay(int pos) {


                    }
                });
            } else {
                // Stops any running countdown before showing zeros, since a recycled holder may
                // still be counting down for its earlier item.
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }

        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }

    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView adds the row itself, while parent still
        // supplies the layout params for the row's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder == null) return;
        // Both tap listeners are replaced on every bind, and each captures the position passed to
        // this bind, which is the value the callbacks report.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRecyclerViewItemListener != null) {
                    mOnRecyclerViewItemListener.onItemClickListener(view, position);//这里利用回调来给RecyclerView设置点击事件
                }
            }
        });

        holder.detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRecyclerViewDayListener != null) {
                    mOnRecyclerViewDayListener.onItemClickListener(position);//这里利用回调来给RecyclerView设置点击事件
                }
            }
        });
        // A null entry leaves the row as it was from its previous bind: no field is updated and no
        // countdown listener is replaced.
        TaskBean taskBean1 = mList.get(position);
        if (taskBean1 != null) {
            // Status -1 swaps the countdown for the timed-out text; any other status shows the
            // countdown and hides that text.
            if (taskBean1.getStatus() == -1) {
                holder.time_out_tv.setVisibility(View.VISIBLE);
                holder.mCvCountdownView.setVisibility(View.GONE);
            } else {
                holder.time_out_tv.setVisibility(View.GONE);
                holder.mCvCountdownView.setVisibility(View.VISIBLE);
            }
            // Profile fields are filled only when the item has a user; with no user, the row keeps
            // the avatar, name and badges of the item the holder showed before.
            UserInfoBean userInfoBean = taskBean1.getUser();
            if (userInfoBean != null) {
                ImageView iconIv = holder.iconIv;
                ImageView genderIv = holder.genderIv;
                String icon = "";
                // A null or empty avatar becomes an empty string, which is handed to the loader
                // together with the default_header drawable.
                icon = !StringUtil.isNullOrEmpty(userInfoBean.getAvatar()) ? userInfoBean.getAvatar() : "";
                Glides.getInstance().loadCircle(mContext, icon, iconIv, R.drawable.default_header);
                //昵称
                String nick_name = "";
                nick_name = !StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "";
                holder.nameTv.setText(nick_name);

                String age = "";
                age = !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0";
                holder.yearTv.setText(age);
                if (!StringUtil.isNullOrEmpty(userInfoBean.getSex() + "")) {
                    // Sex 0 uses the nan icon, txt_333333 text and the shape_blue30 background;
                    // sex 1 uses the nv icon, white text and shape_huang30. Both put the age into
                    // genderTv, and any other value keeps the icon, colour and background from the
                    // previous item.
                    switch (userInfoBean.getSex()) {
                        case 0:
                            //男
                            age = "";
                            age = !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0";
                            holder.genderTv.setText(age);
                            genderIv.setImageResource(R.drawable.nan);
                            holder.genderTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                            holder.sexll.setBackgroundResource(R.drawable.shape_blue30);
                            break;
                        case 1:
                            //女
                            age = "";
                            age = !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0";
                            holder.genderTv.setText(age);
                            genderIv.setImageResource(R.drawable.nv);
                            holder.genderTv.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.sexll.setBackgroundResource(R.drawable.shape_huang30);
                            break;
                    }
                } else {
                    // This branch sets the nan icon and dark text, but sexll keeps the background
                    // it had from the previous bind.
                    age = "";
                    age = !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0";
                    holder.genderTv.setText(age);
                    genderIv.setImageResource(R.drawable.nan);
                    holder.genderTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                }
                //性别偏好
                if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_preference() + "")) {
                    // Values 0 to 4 each pick a fixed label; any other value leaves loveTv with
                    // the previous item's text.
                    switch (userInfoBean.getSex_preference()) {
                        case 0:
                            //异性恋
                            holder.loveTv.setText("异性恋");
                            break;
                        case 1:
                            //同性恋
                            holder.loveTv.setText("les");
                            break;
                        case 2:
                            //gay
                            holder.loveTv.setText("gay");
                            break;
                        case 3:
                            //泛性恋
                            holder.loveTv.setText("泛性恋");
                            break;
                        case 4:
                            //双性恋
                            holder.loveTv.setText("双性恋");
                            break;
                    }
                } else {
                    //异性恋
                    holder.loveTv.setText("异性恋");
                }

                if (!StringUtil.isNullOrEmpty(userInfoBean.getIs_vip() + "")) {
                    // is_vip 1 shows both VIP views and picks the vipIv image from vip_type;
                    // is_vip 0 hides both; any other value leaves their visibility as it was.
                    switch (userInfoBean.getIs_vip()) {
                        case 1:
                            //vip
                            holder.vipIv.setVisibility(View.VISIBLE);
                            holder.vipIconIv.setVisibility(View.VISIBLE);
                            // A vip_type outside 0 to 2 keeps whatever image vipIv had before.
                            switch (userInfoBean.getVip_type()) {
                                case 0:
                                    //普通vip
                                    holder.vipIv.setImageResource(R.drawable.vip_pu);
                                    break;
                                case 1:
                                    //VIP_JI
                                    holder.vipIv.setImageResource(R.drawable.ji_vip);
                                    break;
                                case 2:
                                    //VIP-NIAN
                                    holder.vipIv.setImageResource(R.drawable.vip_nian);
                                    break;
                            }
                            break;
                        case 0:
                            holder.vipIv.setVisibility(View.GONE);
                            holder.vipIconIv.setVisibility(View.GONE);
                            //普通用户
                            break;
                    }
                } else {
                    // Only vipIv is hidden here; vipIconIv keeps its earlier visibility.
                    holder.vipIv.setVisibility(View.GONE);

                }

                if (!StringUtil.isNullOrEmpty(userInfoBean.getLevel() + "")) {
                    // Levels above the shared StringUtil.level threshold get level_bg2, and the
                    // rest get level_bg; with a threshold of 5, level 6 uses level_bg2 and level 5
                    // uses level_bg.
                    if (userInfoBean.getLevel() > StringUtil.level) {
                        holder.lvTv.setBackgroundResource(R.drawable.level_bg2);
                    } else {
                        holder.lvTv.setBackgroundResource(R.drawable.level_bg);
                    }
                    holder.lvTv.setVisibility(View.VISIBLE);
                    holder.lvTv.setText(userInfoBean.getLevel() + "");
                } else {
                    holder.lvTv.setVisibility(View.GONE);
                }

                //性角色
                if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_role() + "")) {
                    // The sex role label goes into yearTv and replaces the age written there
                    // above; roles 0 to 7 each map to a fixed label, and any other value leaves
                    // the age in place.
                    switch (userInfoBean.getSex_role()) {
                        case 0:
                            //无
                            holder.yearTv.setText("无兴趣");
                            break;
                        case 1:
                            //Sado
                            holder.yearTv.setText("Sado");
                            break;
                        case 2:
                            //Maso
                            holder.yearTv.setText("Maso");
                            break;
                        case 3:
                            //Switch
                            holder.yearTv.setText("Switch");
                            break;
                        case 4:
                            //DOM
                            holder.yearTv.setText("DOM");
                            break;
                        case 5:
                            //SUB
                            holder.yearTv.setText("SUB");
                            break;
                        case 6:
                            //NTR
                            holder.yearTv.setText("NTR");
                            break;
                        case 7:
                            //未知
                            holder.yearTv.setText("未知");
                            break;
                    }
                } else {
                    holder.yearTv.setText("无兴趣");
                }
                if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_interest() + "")) {

                    //性兴趣偏好
                    switch (userInfoBean.getSex_interest()) {
                        case 0:
                            //无
                            holder.yearTv1.setText("无兴趣");
                            break;
                        case 1:
                            holder.yearTv1.setText("爱好:萝莉控");
                            break;
                        case 2:
                            holder.yearTv1.setText("爱好:丝袜控");
                            break;
                        case 3:
                            holder.yearTv1.setText("爱好:大长腿");
                            break;
                        case 4:
                            holder.yearTv1.setText("爱好:大凶器");
                            break;
                        case 5:
                            holder.yearTv1.setText("爱好:蜜桃臀");
                            break;
                        case 6:
                            holder.yearTv1.setText("爱好:肌肉控");
                            break;
                        case 7:
                            holder.yearTv1.setText("爱好:打桩机");
                            break;
                        case 8:
                            holder.yearTv1.setText("爱好:大叔控");
                            break;
                        case 9:
                            holder.yearTv1.setText("爱好:暖男控");
                            break;
                        case 10:
                            holder.yearTv1.setText("爱好:调教师");
                            break;
                    }

                } else {
                    holder.yearTv1.setText("无兴趣");
                }
            }

            String distance = "";
            String time = "";
            // Distance is formatted by NumberUtil.moneyToKm and the creation time by
            // DateUtil.convertTimeToFormat. The two are joined by two spaces, so when one side is
            // empty the text starts or ends with spaces.
            distance = !StringUtil.isNullOrEmpty(taskBean1.getDistance() + "") ? NumberUtil.moneyToKm(taskBean1.getDistance()) : "";
            time = !StringUtil.isNullOrEmpty(taskBean1.getCreated_at() + "") ? DateUtil.convertTimeToFormat(taskBean1.getCreated_at()) : "";
            holder.timeTv.setText(distance + "  " + time);
            // The reward line wraps the price between a fixed prefix and the coin unit.
            holder.moneyTv.setText(!StringUtil.isNullOrEmpty(taskBean1.getPrice() + "") ? "任务奖励：" + taskBean1.getPrice() + "M币" : "");
            holder.contentTv.setText(!StringUtil.isNullOrEmpty(taskBean1.getContent() + "") ? taskBean1.getContent() : "");
            String location = "";
            String street = "";
            location = !StringUtil.isNullOrEmpty(taskBean1.getLocation()) ? taskBean1.getLocation() : "";
            // A street, when present, follows the location after a dash separator; with both
            // empty, the label shows only its fixed prefix.
            street = !StringUtil.isNullOrEmpty(taskBean1.getStreet()) ? "——" + taskBean1.getStreet() : "";
            holder.location_tv.setText("地点：" + location + street);
            // This runs on every bind and replaces the holder's previous attach listener with one
            // bound to the position it was captured with.
            dealWithLifeCycle(holder, position);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only full binds happen here: a call with a non-empty payload list leaves the row
        // untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 处理生命周期
     */
    private void dealWithLifeCycle(final BenefitListAdapter.ViewHolder viewHolder, final int pos) {
        // Removes the listener from the previous bind, so the countdown view carries one listener
        // from this adapter at a time.
        if (viewHolder.attachListener != null) {
            viewHolder.getCvCountdownView().removeOnAttachStateChangeListener(viewHolder.attachListener);
        }
        // The new listener captures this holder and pos and reads mList at attach time, so it uses
        // the expiry of the item at pos at that moment; the bounds check skips the refresh when
        // the list has shrunk to pos items or fewer.
        viewHolder.attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (pos < mList.size()) {
                    // Remaining time is the parsed expiry minus the current time in milliseconds;
                    // an expiry of 1000000 with a clock at 400000 gives 600000 ms, a ten-minute
                    // countdown.
                    long time = DateUtil.getTimeLong(mList.get(pos).getExpired_at());
                    long timeout = time - System.currentTimeMillis();
                    viewHolder.refreshTime(timeout, pos);

                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops the timer when the row leaves the window, so off-screen rows do not keep
                // ticking; the next attach computes the time left again from the expiry instead of
                // resuming.
                viewHolder.getCvCountdownView().stop();
            }
        };
        // The listener fires on later attach and detach events of the countdown view; adding it
        // does not call it for the view's current state.
        viewHolder.getCvCountdownView().addOnAttachStateChangeListener(viewHolder.attachListener);
    }

    /**
     * Clears and refills mList in place, then redraws every row, and a null argument empties the
     * list. If entities is the same object as mList, the clear empties both and nothing is added
     * back.
     */
    public void update(List<TaskBean> entities) {
        mList.clear();
        if (entities != null) {
            mList.addAll(entities);
        }
        notifyDataSetChanged();
    }

}
