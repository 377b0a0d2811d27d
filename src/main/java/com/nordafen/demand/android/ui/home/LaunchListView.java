/*
 * A ListView that always measures its height against a very large AT_MOST limit, so it takes the
 * full height of all its rows.
 */
package com.nordafen.demand.android.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class LaunchListView extends ListView {
    public LaunchListView(Context context) {
        super(context);
    }

    public LaunchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits. With AT_MOST,
        // ListView adds up the row heights up to that limit and reports the sum.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
