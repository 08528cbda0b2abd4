/*
 * Pads every RecyclerView item with fixed gaps: the vertical amount goes above and below each
 * item, and the horizontal amount goes on its left and right.
 */
package com.zalrenix.base.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 设置recycleview的添加的空间
     */
    private int verticalSpace, horizontalSpace;

    /**
     * Both values are written straight into the offset rect as pixels. Neighbouring items
     * therefore sit two gaps apart: a vertical value of 8 leaves 16 between rows.
     */
    public SpaceItemDecoration(int vertical, int horizontal) {
        this.verticalSpace = vertical;
        this.horizontalSpace = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = verticalSpace;
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        outRect.bottom = verticalSpace;
    }
}
