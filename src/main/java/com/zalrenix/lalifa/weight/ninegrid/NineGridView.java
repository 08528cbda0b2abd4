/*
 * Rebuilds one ImageView child per URL each time setUrlList is called. Each child is measured as a
 * square cell a third of the inner width, and the cells are laid out left to right in rows of
 * three. A tap looks up the tapped URL in the full list at tap time, so setmUrlListAll may be
 * called before or after setUrlList.
 */
package com.zalrenix.lalifa.weight.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrenix.base.control.Glides;
import com.zalrenix.lalifa.R;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * Square images in rows of three. mUrlList is what the grid shows, mUrlListAll the whole list a tap
 * previews (a second grid shows the rest of a long list, so its taps start at its offset there).
 */
public class NineGridView extends ViewGroup {
    private int spacing;
    private List<String> mUrlList = new ArrayList<>();
    private List<String> mUrlListAll = new ArrayList<>();

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    public void setSpacing(float spacing) {
        setSpacing((int) spacing);
    }

    public void setUrlList(List<String> urlList) {
        // The grid keeps the caller's list itself; null becomes an empty list and leaves no
        // children.
        mUrlList = urlList == null ? new ArrayList<String>() : urlList;
        removeAllViews();
        for (int i = 0; i < mUrlList.size(); i++) {
            // index is captured per child so each click reads its own URL.
            final int index = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glides.getInstance().load(getContext(), mUrlList.get(i), iv, R.drawable.default_1_1);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> all = mUrlListAll.isEmpty() ? mUrlList : mUrlListAll;
                    // indexOf finds the first equal URL, so duplicates open at the first copy, and
                    // a URL missing from the full list opens at 0.
                    int at = Math.max(0, all.indexOf(mUrlList.get(index)));
                    ImagePreview.getInstance().setContext(getContext()).setIndex(at).setImageList(all)
                            .setShowIndicator(true).setEnableClickClose(true).start();
                }
            });
            addView(iv);
        }
    }

    public void setmUrlListAll(List<String> urlListAll) {
        mUrlListAll = urlListAll == null ? new ArrayList<String>() : urlListAll;
    }

    private int cell(int width) {
        // Two gaps between three columns: width 330, no padding and spacing 15 give (330 - 30) / 3
        // = 100; too narrow a width gives 0.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // (n + 2) / 3 rounds up: 4 images give 2 rows.
        int size = cell(width), rows = (getChildCount() + 2) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        // Rows plus the gaps between them plus vertical padding: 2 rows of 100 with spacing 15
        // give 215. resolveSize then fits this to the parent's height spec.
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Child 4 sits in column 1, row 1: with no padding, x and y are both 100 + 15 = 115.
            int x = getPaddingLeft() + (i % 3) * (size + spacing), y = getPaddingTop() + (i / 3) * (size + spacing);
            getChildAt(i).layout(x, y, x + size, y + size);
        }
    }
}
