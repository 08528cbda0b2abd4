/* Stand-in for RongCloud IMKit's AutoRefreshListView (not served here): the message list of a conversation,
 * measured to its full height so that every message has its row. */
package io.rong.imkit.widget;

import android.content.Context;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {
    public AutoRefreshListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
