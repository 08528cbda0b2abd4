/*
 * Binds TaskBean rows into the item_task_my layout. Each bind shows the status label, then uses
 * the numeric status to choose which sections and which of the three action buttons (tv1 to tv3)
 * are visible and what they say. It then fills the content, reward, finish-time and reason texts,
 * and finally wires the expiry countdown. The countdown listener reads its task from mList at the
 * position captured during the bind, and only when the row attaches. The listener stored in the
 * countdown view's tag is replaced on every bind, so a recycled row keeps a single listener.
 */
package com.zalrenix.lalifa.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.task.mode.TaskBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.weight.countdownview.CountdownView;

import java.io.Serializable;
import java.util.List;

public class MyTaskFaAdapter extends MyBaseQuickAdapter<TaskBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    /**
     * Same reference that the constructor passes to super. The countdown listener looks tasks up
     * in it by position when a row attaches, so its order must match the rows on screen.
     */
    private List<TaskBean> mList;
    private int type;

    public MyTaskFaAdapter(Context context, @Nullable List<TaskBean> data) {
        super(R.layout.item_task_my, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskBean item) {
        // Registering tv1, tv2 and tv3 as child-click views on every bind lets the adapter's
        // item-child click listener receive taps on them. A button that is hidden or emptied below
        // is still registered.
        holder.addOnClickListener(R.id.tv1);
        holder.addOnClickListener(R.id.tv2);
        holder.addOnClickListener(R.id.tv3);
        holder.setText(R.id.type_tv, item.getStatus_label());

        // Visible parts and action buttons depend on the task status
        switch (item.getStatus() + "") {
            case "0":
                // setGone(id, true) shows a view and false hides it with GONE. For status 0 this
                // leaves the money block, reward text, countdown row and tv3 with 取消任务 visible,
                // and hides finish time, reason, tv1 and tv2.
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, false);
                holder.setGone(R.id.tv2, false);
                holder.setGone(R.id.tv3, true);
                // Every case sets all eight views and all three button texts, because a recycled
                // row keeps the previous task's state. The texts of hidden buttons are overwritten
                // too.
                holder.setText(R.id.tv1, "");
                holder.setText(R.id.tv2, "");
                holder.setText(R.id.tv3, "取消任务");
                break;
            case "1":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, false);
                holder.setGone(R.id.tv2, false);
                holder.setGone(R.id.tv3, true);
                holder.setText(R.id.tv1, "未执行");
                holder.setText(R.id.tv2, "确认开始");
                holder.setText(R.id.tv3, "取消任务");
                break;
            case "2":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                // Status 2 shows all three buttons with the same labels that status 1 writes into
                // them.
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, true);
                holder.setGone(R.id.tv3, true);
                holder.setText(R.id.tv1, "未执行");
                holder.setText(R.id.tv2, "确认开始");
                holder.setText(R.id.tv3, "取消任务");
                break;
            case "3":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                // Status 3 and 4 hide the countdown and leave tv1 as the only button; only its
                // label differs between the two.
                holder.setGone(R.id.daojishi_ll, false);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, false);
                holder.setGone(R.id.tv3, false);
                holder.setText(R.id.tv1, "待完成");
                holder.setText(R.id.tv2, "");
                holder.setText(R.id.tv3, "");
                break;
            case "4":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, false);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, false);
                holder.setGone(R.id.tv3, false);
                holder.setText(R.id.tv1, "确认完成");
                holder.setText(R.id.tv2, "");
                holder.setText(R.id.tv3, "");
                break;
            case "5":
                // Status 5 is the only case that shows the finish time and hides the money block;
                // tv3 carries the 删除信息 label.
                holder.setGone(R.id.finish_time_tv, true);
                holder.setGone(R.id.money_ll, false);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, false);
                holder.setGone(R.id.tv2, false);
                holder.setGone(R.id.tv3, true);
                holder.setText(R.id.tv1, "");
                holder.setText(R.id.tv2, "");
                holder.setText(R.id.tv3, "删除信息");
                break;
            case "6":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, false);
                // Status 6 and -1 give identical results: reason shown, countdown hidden, tv3 as
                // the only button.
                holder.setGone(R.id.reason_tv, true);
                holder.setGone(R.id.tv1, false);
                holder.setGone(R.id.tv2, false);
                holder.setGone(R.id.tv3, true);
                holder.setText(R.id.tv1, "");
                holder.setText(R.id.tv2, "");
                holder.setText(R.id.tv3, "删除信息");
                break;
            case "-1":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, false);
                holder.setGone(R.id.reason_tv, true);
                holder.setGone(R.id.tv1, false);
                holder.setGone(R.id.tv2, false);
                holder.setGone(R.id.tv3, true);
                holder.setText(R.id.tv1, "");
                holder.setText(R.id.tv2, "");
                holder.setText(R.id.tv3, "删除信息");
                break;
            default:
                break;
        }

        // The four texts are filled whatever the status, and the switch above decides which of
        // them are visible. A null or empty content shows as blank.
        holder.setText(R.id.content_tv, !(StringUtil.isNullOrEmpty(item.getContent())) ? item.getContent() : "");
        // The price is concatenated with "" to get a string, then passed through
        // NumberUtil.moneyNoZero and wrapped in the 任务奖励： prefix and M币 suffix.
        holder.setText(R.id.money_tv, !(StringUtil.isNullOrEmpty(item.getPrice() + "")) ? "任务奖励：" + NumberUtil.moneyNoZero(item.getPrice() + "") + "M币" : "");
        holder.setText(R.id.finish_time_tv, !(StringUtil.isNullOrEmpty(item.getComplete_at() + "")) ? "完成时间：" + item.getComplete_at() : "");
        holder.setText(R.id.reason_tv, !(StringUtil.isNullOrEmpty(item.getFail_reason() + "")) ? "理由：" + item.getFail_reason() : "");

        // The position is read now and captured by the countdown listener. The listener uses it
        // later, when the row attaches, to fetch the task again from mList.
        dealWithLifeCycle(holder, holder.getPosition());
    }


    // Starts the countdown to the task's expiry while the view is attached and stops it on detach
    private void dealWithLifeCycle(BaseViewHolder holder, final int position) {

        // Each row has its own CountdownView. It is keyed in its own tag with its own id, so the
        // tag slot is separate from any plain tag.
        final CountdownView mCvCountdownView = holder.getView(R.id.countDownViewDay);
        // Holds the listener from the previous bind of this recycled view, or null on the first
        // bind.
        Object oldListener = mCvCountdownView.getTag(R.id.countDownViewDay);
        if (oldListener instanceof View.OnAttachStateChangeListener) {
            // Without this removal a recycled view would collect listeners across binds, and each
            // would restart the countdown for a different stale position on attach.
            mCvCountdownView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
        }
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A captured position that is no longer inside the list is skipped; the null
                // check covers a null element.
                if (position < mList.size() && mList.get(position) != null) {
                    // Remaining time is computed at attach, not at bind, so scrolling back
                    // recomputes it from the clock. The expiry text is converted by
                    // DateUtil.getTimeLong and compared with System.currentTimeMillis. Example: an
                    // expiry 90000 ms ahead of now gives timeL 90000, and the view counts down
                    // from 90 seconds.
                    long time = DateUtil.getTimeLong(mList.get(position).getExpired_at());
                    long currentTime = System.currentTimeMillis();
                    long timeL = time - currentTime;
                    // Zero or negative remaining time stops any running count and shows all zeros
                    // instead of starting.
                    if (timeL > 0) {
                        mCvCountdownView.start(timeL);
                        mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {

                            }
                        });
                        mCvCountdownView.setOnCountdownDayListener(new CountdownView.OnCountdownDayListener() {
                            @Override
                            public void onDay(int day) {

                            }
                        });
                    } else {
                        mCvCountdownView.stop();
                        mCvCountdownView.allShowZero();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stopping on detach keeps an off-screen row from ticking; the next attach starts
                // it again with a freshly computed duration.
                mCvCountdownView.stop();
            }
        };
        // Adding the listener and then storing it in the tag lets the next bind of this view find
        // it and remove it.
        mCvCountdownView.addOnAttachStateChangeListener(listener);
        mCvCountdownView.setTag(R.id.countDownViewDay, listener);
    }
}
