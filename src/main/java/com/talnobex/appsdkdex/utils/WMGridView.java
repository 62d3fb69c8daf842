/*
 * A GridView that measures its height to fit all of its items instead of limiting itself to the
 * height offered by its parent.
 */
package com.talnobex.appsdkdex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WMGridView extends GridView {
    public WMGridView(Context context) {
        super(context);
    }

    public WMGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WMGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 高度不受限，展开显示全部条目
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits inside the 30-bit size field of a MeasureSpec, so it does
        // not spill into the two mode bits; AT_MOST lets the grid take as much height as its rows
        // need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
