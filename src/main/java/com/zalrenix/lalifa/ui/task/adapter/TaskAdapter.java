/*
 * Fills each row of the task layout for a list of strings, where the string itself is not shown.
 * The detail text shows one of two fixed labels chosen by type, and taps on it go to the base
 * adapter's child-click handling. The row's countdown starts at one hour on every bind.
 */
package com.zalrenix.lalifa.ui.task.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.weight.countdownview.CountdownView;

import java.io.Serializable;
import java.util.List;

public class TaskAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<String> mList;
    private int type;

    public TaskAdapter(Context context, @Nullable List<String> data, int type) {
        super(R.layout.item_task, data);
        this.mContext = context;
        this.mList = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // type 0 selects the first label; any other value selects the second.
        if (type==0){
            helper.setText(R.id.detail_tv,"任务详情");
        }else{
            helper.setText(R.id.detail_tv,"接受任务");
        }
        helper.addOnClickListener(R.id.detail_tv);
        CountdownView mCvCountdownView = helper.getView(R.id.countDownViewDay);
        // 3600000 ms is one hour, and each bind restarts the countdown from there.
        mCvCountdownView.start(3600000);
    }
}
