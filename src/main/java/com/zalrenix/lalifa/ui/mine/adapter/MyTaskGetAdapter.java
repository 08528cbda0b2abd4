/*
 * Binds TaskBean rows into the item_task_my_get layout with two action buttons, tv1 and tv2, whose
 * visibility and labels come from the numeric status. The content, reward, finish-time and reason
 * texts are then filled. As in the sibling task adapter, a countdown to the task's expiry starts
 * when the row attaches and stops when it detaches. The attach-state listener is swapped through
 * the countdown view's tag on every bind, and it reads its task from mList at the position
 * captured during the bind.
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

public class MyTaskGetAdapter extends MyBaseQuickAdapter<TaskBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    /**
     * Constructor's list, the same reference handed to super. The attach listener indexes into it
     * with the position captured at bind time.
     */
    private List<TaskBean> mList;
    private int type;

    public MyTaskGetAdapter(Context context, @Nullable List<TaskBean> data) {
        super(R.layout.item_task_my_get, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskBean item) {
        // Taps on tv1 and tv2 reach the item-child click listener; both are registered on each
        // bind even when the status hides one of them.
        holder.addOnClickListener(R.id.tv1);
        holder.addOnClickListener(R.id.tv2);
        holder.setText(R.id.type_tv, item.getStatus_label());
        // Visible parts and action buttons depend on the task status
        switch (item.getStatus() + "") {
            case "1":
                // setGone with true shows a view. Status 1 shows the money block, reward,
                // countdown and both buttons, with 取消任务 on tv1 and 开始任务 on tv2.
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, true);
                holder.setText(R.id.tv1, "取消任务");
                holder.setText(R.id.tv2, "开始任务");
                break;
            case "2":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                // Status 2 is the only case in which tv2 is the sole visible button, and tv1's
                // text is cleared.
                holder.setGone(R.id.tv1, false);
                holder.setGone(R.id.tv2, true);
                holder.setText(R.id.tv1, "");
                holder.setText(R.id.tv2, "未开始任务");
                break;
            case "3":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                // Status 3 and 4 differ only in tv1's label; tv2 is hidden and emptied.
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, false);
                holder.setText(R.id.tv1, "任务完成");
                holder.setText(R.id.tv2, "");
                break;
            case "4":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, false);
                holder.setText(R.id.tv1, "待确认完成");
                holder.setText(R.id.tv2, "");
                break;
            case "5":
                // Status 5 and -1 give identical results: finish time shown, money block hidden,
                // and tv1 labelled 删除信息.
                holder.setGone(R.id.finish_time_tv, true);
                holder.setGone(R.id.money_ll, false);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, false);
                holder.setText(R.id.tv1, "删除信息");
                holder.setText(R.id.tv2, "");
                break;
            case "6":
                holder.setGone(R.id.finish_time_tv, false);
                holder.setGone(R.id.money_ll, true);
                holder.setGone(R.id.money_tv, true);
                // Status 6 is the only status that hides the countdown, and it shows the reason
                // text.
                holder.setGone(R.id.daojishi_ll, false);
                holder.setGone(R.id.reason_tv, true);
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, false);
                holder.setText(R.id.tv1, "删除信息");
                holder.setText(R.id.tv2, "");
                break;
            case "-1":
                holder.setGone(R.id.finish_time_tv, true);
                holder.setGone(R.id.money_ll, false);
                holder.setGone(R.id.money_tv, true);
                holder.setGone(R.id.daojishi_ll, true);
                holder.setGone(R.id.reason_tv, false);
                holder.setGone(R.id.tv1, true);
                holder.setGone(R.id.tv2, false);
                holder.setText(R.id.tv1, "删除信息");
                holder.setText(R.id.tv2, "");
                break;
            default:
                break;
        }

        // Texts are filled for every status while visibility comes from the switch. Price,
        // completion time and failure reason are concatenated with "" before the emptiness check.
        holder.setText(R.id.content_tv, !(StringUtil.isNullOrEmpty(item.getContent())) ? item.getContent() : "");
        holder.setText(R.id.money_tv, !(StringUtil.isNullOrEmpty(item.getPrice() + "")) ? "任务奖励：" + NumberUtil.moneyNoZero(item.getPrice() + "") + "M币" : "");
        holder.setText(R.id.finish_time_tv, !(StringUtil.isNullOrEmpty(item.getComplete_at() + "")) ? "完成时间：" + item.getComplete_at() : "");
        holder.setText(R.id.reason_tv, !(StringUtil.isNullOrEmpty(item.getFail_reason() + "")) ? "理由：" + item.getFail_reason() : "");

        // holder.getPosition() is read once here and frozen into the attach listener created
        // below.
        dealWithLifeCycle(holder, holder.getPosition());
    }


    // Starts the countdown to the task's expiry while the view is attached and stops it on detach
    private void dealWithLifeCycle(BaseViewHolder holder, final int position) {

        final CountdownView mCvCountdownView = holder.getView(R.id.countDownViewDay);
        // The tag keyed by the countdown view's id holds the listener from this view's previous
        // bind, if any.
        Object oldListener = mCvCountdownView.getTag(R.id.countDownViewDay);
        if (oldListener instanceof View.OnAttachStateChangeListener) {
            // Removing the old listener keeps a recycled view from starting the countdown of an
            // earlier task on attach.
            mCvCountdownView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
        }
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A captured position past the end of mList, or a null element there, skips the
                // countdown entirely.
                if (position < mList.size() && mList.get(position) != null) {
                    long time = DateUtil.getTimeLong(mList.get(position).getExpired_at());
                    long currentTime = System.currentTimeMillis();
                    // Remaining milliseconds equal expiry minus now. Example: expiry 5000 ms in
                    // the past gives -5000, which takes the else branch and shows zeros.
                    long timeL = time - currentTime;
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
                // Detaching stops the count; reattaching recomputes the remaining time from the
                // clock.
                mCvCountdownView.stop();
            }
        };
        mCvCountdownView.addOnAttachStateChangeListener(listener);
        // The tag records this listener so the next bind can find and remove it.
        mCvCountdownView.setTag(R.id.countDownViewDay, listener);
    }
}
