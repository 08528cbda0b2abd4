/*
 * Builds one TextView per adapter page inside a LinearLayout held by the scroll view. The selected
 * tab and the pager stay in step both ways: a tab click sets the pager's page, and the pager's
 * page-selected callback calls selectTab. selectTab recolours every tab, scrolls the chosen one
 * towards the centre and redraws, and onDraw paints the indicator under the tab at mCurrentTab.
 * Tabs are built only inside setViewPager, so later adapter changes are not shown until it is
 * called again.
 */
package com.zalrenix.lalifa.weight.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one text tab per page title, an indicator under the current tab.
 * Tabs share the width when they fit and scroll otherwise.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#B24FD0");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#666666");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * Index into mTabsContainer's children; a value with no child draws no indicator.
     */
    private int mCurrentTab;
    private float mIndicatorHeight = 2;     //dp, 0 hides the indicator
    private float mIndicatorWidth = -1;     //dp, below 0 spans the whole tab

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to at least the scroll view's width, so the
        // weights below share spare width when the tabs fit.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this the indicator is never painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorPaint.setColor(TEXT_SELECT_COLOR);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        // Detaching from the old pager stops its page changes from moving these tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int padding = dp2px(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, dp2px(10), padding, dp2px(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // WRAP_CONTENT with weight 1 keeps each tab's text width and splits any space left
            // over equally.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Colours the tabs and places the indicator for the page the pager shows at binding time.
        selectTab(mViewPager.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        // Only a different page is set on the pager; selectTab runs either way, so the tabs' look
        // is refreshed even when the page is already current.
        if (mViewPager != null && currentTab != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(currentTab);
        }
        selectTab(currentTab);
    }

    private void selectTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == position ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with a 360 px view, a tab at left 500 and 100 wide scrolls to 500 -
            // 130 = 370. HorizontalScrollView clamps the value to its range, and before layout the
            // sizes are 0.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    public void setIndicatorHeight(float indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorWidth(float indicatorWidth) {
        mIndicatorWidth = indicatorWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        int height = dp2px(mIndicatorHeight);
        if (tab == null || height <= 0) {
            return;
        }
        // A negative width spans the whole tab; a 20 dp indicator at density 3 is 60 px, and under
        // a 120 px tab it starts 30 px in.
        int width = mIndicatorWidth < 0 ? tab.getWidth() : dp2px(mIndicatorWidth);
        if (width <= 0) {
            return;
        }
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        // The bar sits on the bottom edge and is height pixels tall.
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), mIndicatorPaint);
    }

    private int dp2px(float dp) {
        // Adding 0.5 rounds to nearest: 2 dp at density 1.5 is 3.0 + 0.5, cast to 3.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
