/*
 * Adapter for ChooseListPop rows. Each string is shown in tv_name, coloured colorPrimary when it
 * equals the chosen value and txt_333333 otherwise, and the divider iv_bottom is hidden on the
 * last row.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null when the two-argument constructor is used; then equals never matches and no row is
     * highlighted.
     */
    private String chooseStr;

    public ChoosePopAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.common_item_pop, data);
    }

    public ChoosePopAdapter(Context context, ArrayList<String> list, String str) {
        super(R.layout.common_item_pop, list);
        this.chooseStr = str;
    }

    /**
     * mContext here comes from the base adapter. Matching uses String.equals, so it is exact and
     * case-sensitive, and if the list has duplicates every row equal to chooseStr is highlighted.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (item.equals(chooseStr)) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorPrimary));

        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.txt_333333));

        }
        helper.setText(R.id.tv_name, item);

        // 最后一项不显示分隔线
        if (helper.getAdapterPosition() == mData.size() - 1) {

            // For a list of 3 items, position 2 equals size - 1 and hides the divider, while
            // positions 0 and 1 show it. The else branch is needed because a recycled row may
            // still have the divider hidden.
            helper.setVisible(R.id.iv_bottom, false);
        } else {
            helper.setVisible(R.id.iv_bottom, true);

        }


    }


}
