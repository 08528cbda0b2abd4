/*
 * Adds one child view per adapter item to a vertical LinearLayout and tracks a current index. When
 * setViewAdapter or setCurrentItem moves that index, every listener is called, in the order added,
 * with the old and new index.
 */
package com.zalrenix.lalifa.weight.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items from a WheelViewAdapter; the listeners hear of a change of the current item.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter adapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * adapter must be non-null; getItem is asked with a null view, so every item gets a fresh
     * view.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) addView(adapter.getItem(i, null, this));
        // An index past the new end moves to the last item: current 5 with 3 items becomes 2, and
        // listeners hear (5, 2). An empty adapter moves it to 0, and from 0 that still reports (0,
        // 0).
        if (currentItem >= adapter.getItemsCount()) {
            int old = currentItem;
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
            for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range, unchanged or adapter-less requests return without notifying anyone.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }
}
