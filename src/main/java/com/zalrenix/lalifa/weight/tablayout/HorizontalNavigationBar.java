/*
 * Builds a horizontally scrolling row of text tabs from a list of strings, each tab inflated from
 * a layout and placed in one inner LinearLayout. setItems stores the list and calls
 * notifyDataSetChanged, which rebuilds every tab through addTab and then colors and pads them in
 * updateTabStyles. A tap reports the tab's index to the listener and, when mTabUpData is set,
 * passes through setCurrentChannelItem to recolor the tabs and scroll. Colors, text size, widths
 * and padding are read from XML attributes once, in the constructor. The selection, dot and
 * getItem methods index the container's children, so setItems must have run first.
 */
package com.zalrenix.lalifa.weight.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrenix.lalifa.R;

import java.util.List;

/**
 * 水平导航栏
 */
public class HorizontalNavigationBar extends HorizontalScrollView {

    /**
     * The only child of this scroll view; tabs are added in list order, so a child index equals an
     * item index.
     */
    private LinearLayout mTabsContainer;
    /**
     * Starts at 0, so the first tab is drawn as selected after the first build.
     */
    private int mCurrentPosition;

    private int mTabCount;                      //标签个数
    private List<String> mItems;            //标签

    private int mTextUnselectColor;             //文字未选中颜色
    private int mTextSelectColor;               //文字选中颜色
    private float mTextsize;                    //文字大小

    private float mTabWidth;                    //导航标签固定宽度
    private float mTabPadding;                  //文字左右padding值

    private boolean mTabSpaceEqual;             //标签是否平分宽度
    protected int mIndicatorColor;    //标签下方进度颜色
    private int mIndicatorStyle = STYLE_NORMAL; //标签下方进度样式

    //显示模式展示
    private static final int STYLE_NORMAL = 0;      //正常
    private static final int STYLE_TRIANGLE = 1;    //三角形
    private static final int STYLE_BLOCK = 2;       //块状

    private Context mContext;
    private boolean mTabUpData;                 //是否自动注册tab中子控件的事件(切换选择亮色)
    private boolean isChannelSplit;             //是否为频道分割线
    private SparseArray<Boolean> mInitSetMap = new SparseArray<>(); //已显示过消息圆点的位置
    private int mHeight;                        //高度

    public HorizontalNavigationBar(Context context) {
        this(context, null, 0);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets tabs that share the width by weight stretch across the whole visible width when
        // there is nothing to scroll.
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);

        this.mContext = context;

        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer);

        // Attributes must be read before any tab is built, because addTab and updateTabStyles use
        // these fields.
        obtainAttributes(context, attrs);

        // The raw layout_height string is "-1" for match_parent and "-2" for wrap_content, so only
        // an explicit dimension is resolved into pixels for mHeight.
        String height = attrs == null ? null : attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android", "layout_height");
        if (height != null && !height.equals("-1") && !height.equals("-2")) {
            int[] systemAttrs = {android.R.attr.layout_height};
            TypedArray a = context.obtainStyledAttributes(attrs, systemAttrs);
            mHeight = a.getDimensionPixelSize(0, -2);
            a.recycle();
        }
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        // Values are read by position in the styleable array, so reordering that declaration
        // changes which value each call receives.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);

        mIndicatorStyle = ta.getInt(11, STYLE_NORMAL);

        mIndicatorColor = ta.getColor(3, Color.parseColor("#FF4444"));

        mTextsize = ta.getDimension(24, sp2px(14));    //默认为14sp
        mTextSelectColor = ta.getColor(20, Color.parseColor("#ffffff"));
        mTextUnselectColor = ta.getColor(23, Color.parseColor("#AAffffff"));
        mTabSpaceEqual = ta.getBoolean(15, false);
        // The default is negative, which means no fixed width: at density 2, dp2px(-1) is (int)(-2
        // + 0.5) = -1.
        mTabWidth = ta.getDimension(17, dp2px(-1));

        // The default padding is 0 when tabs share the width equally or have a fixed width, and
        // 20dp on each side otherwise.
        mTabPadding = ta.getDimension(14, (mTabSpaceEqual || mTabWidth > 0) ? dp2px(0) : dp2px(20));
        mTabUpData = ta.getBoolean(16, true);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    //设置数据
    public void setItems(List<String> items) {
        // A null list is ignored and the existing tabs stay.
        if (items == null) {
            return;
        }
        this.mItems = items;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, but mCurrentPosition is not reset, so the same index
        // stays highlighted. With no list ever set, mItems.size() throws a NullPointerException.
        mTabsContainer.removeAllViews();
        this.mTabCount = mItems.size();
        View tabView;
        for (int i = 0; i < mTabCount; i++) {
            tabView = View.inflate(mContext, R.layout.layout_tab, null);
            String title = mItems.get(i).toString();
            addTab(i, title, tabView);
        }

        updateTabStyles();
        scrollTo(0, 0);
    }

    /**
     * 向容器添加分类Tab
     *
     * @param position 位置
     * @param title    标题
     * @param view     子容器
     */
    private void addTab(final int position, String title, View view) {
        TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
        if (tv_tab_title != null && title != null) {
            tv_tab_title.setText(title);
        }

        // The index is looked up in the container when the tap happens; -1 means the view is no
        // longer a child.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mTabsContainer.indexOfChild(v);
                if (position != -1) {
                    if (mOnHorizontalNavigationSelectListener != null) {
                        mOnHorizontalNavigationSelectListener.select(position);
                    }
                    // The listener has already been told by this point, even for a tap on the tab
                    // that is already selected, where setCurrentChannelItem then returns without
                    // changes.
                    if (mTabUpData) {
                        setCurrentChannelItem(position);
                    }
                }
            }
        });

        LinearLayout.LayoutParams lp;

        if (mTabSpaceEqual) {    //平分屏幕模式
            lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        } else {                //自动适应模式......默认否，固定大小模式
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // A positive fixed width overrides both modes above, including equal sharing.
        if (mTabWidth > 0) {
            lp = new LinearLayout.LayoutParams((int) mTabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Tabs are built in order 0..n-1, so inserting at position appends each one.
        mTabsContainer.addView(view, position, lp);
    }

    /**
     * Padding is applied only here, so a later selection change recolors tabs but never re-pads
     * them.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            View tv_tab = mTabsContainer.getChildAt(i);

            TextView tv_tab_title = tv_tab.findViewById(R.id.tv_tab_title);
            View tv_tab_view = tv_tab.findViewById(R.id.tv_tab_view);
            if (tv_tab_view != null) {
                tv_tab_view.setVisibility(View.VISIBLE);
                tv_tab_view.setBackgroundColor(i == mCurrentPosition ? mIndicatorColor : Color.TRANSPARENT);
            }

            if (tv_tab_title != null) {
                tv_tab_title.setTextColor(i == mCurrentPosition ? mTextSelectColor : mTextUnselectColor);
                tv_tab_title.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            }
        }
    }

    //手动设置切换
    public void setCurrentChannelItem(int currentItem) {
        // Only the upper bound is checked: with 3 tabs, index 3 throws.
        if (currentItem > mTabsContainer.getChildCount() - 1) {
            throw new RuntimeException("position more size");
        }

        // Choosing the tab that is already current does nothing, so no recolor or scroll happens.
        if (currentItem == mCurrentPosition) {
            return;
        }

        mCurrentPosition = currentItem;

        for (int i = 0; i < mTabCount; i++) {
            View tv_tab = mTabsContainer.getChildAt(i);
            final boolean isSelect = i == currentItem;
            TextView tv_tab_title = tv_tab.findViewById(R.id.tv_tab_title);
            View tv_tab_view = tv_tab.findViewById(R.id.tv_tab_view);
            if (tv_tab_view != null) {
                tv_tab_view.setVisibility(View.VISIBLE);
                tv_tab_view.setBackgroundColor(i == mCurrentPosition ? mIndicatorColor : Color.TRANSPARENT);
            }
            if (tv_tab_title != null) {
                tv_tab_title.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
            }
        }

        // Index 0 jumps straight to the start. Other tabs scroll smoothly so their left edge meets
        // the viewport's left edge, as far as the scroll range allows.
        if (mCurrentPosition == 0) {
            scrollTo(0, 0);
        } else {
            View tabView = mTabsContainer.getChildAt(mCurrentPosition);
            smoothScrollTo(tabView.getLeft(), 0);
        }
    }

    //显示消息圆点
    public void showMsg(int position) {
        // Indexes that are too large are clamped to the last tab, so 7 with 5 tabs becomes 4.
        // Negative indexes are not clamped.
        if (position >= mTabCount) {
            position = mTabCount - 1;
        }

        View tabView = mTabsContainer.getChildAt(position);
        RelativeLayout rtv_msg_tip = tabView.findViewById(R.id.rtv_msg_tip);
        if (rtv_msg_tip != null) {
            rtv_msg_tip.setVisibility(VISIBLE);
            // The dot is made visible on every call. The map only records which positions have
            // shown it.
            if (mInitSetMap.get(position) != null && mInitSetMap.get(position)) { // 已经设置过了不再更新
                return;
            } else {
                mInitSetMap.put(position, true);
            }
        }
    }

    //隐藏消息圆点
    public void hideMsg(int position) {
        if (position >= mTabCount) {
            position = mTabCount - 1;
        }

        View tabView = mTabsContainer.getChildAt(position);
        RelativeLayout rtv_msg_tip = tabView.findViewById(R.id.rtv_msg_tip);
        if (rtv_msg_tip != null) {
            rtv_msg_tip.setVisibility(GONE);
        }
    }

    //设置分割线颜色
    public void setSplitColor(int splitColor) {
        // The new color is only stored; it shows the next time updateTabStyles or a selection
        // change colors the tabs.
        this.mIndicatorColor = splitColor;
    }

    //选择位置的回调
    private OnHorizontalNavigationSelectListener mOnHorizontalNavigationSelectListener;

    public void setOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener mOnHorizontalNavigationSelectListener) {
        this.mOnHorizontalNavigationSelectListener = mOnHorizontalNavigationSelectListener;
    }

    public interface OnHorizontalNavigationSelectListener {
        void select(int position);
    }

    //获取position位置的值
    public String getItem(int position) {
        // Returns null before any list is set. Otherwise it is a plain List.get, which throws for
        // an index out of range.
        return mItems == null ? null : mItems.get(position);
    }

    protected int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 14dp at
        // density 2.75 gives 38.5 + 0.5 = 39.
        return (int) (dp * scale + 0.5f);
    }

    protected int sp2px(float sp) {
        // scaledDensity includes the user's font-size setting, so text sizes follow it.
        final float scale = this.mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
