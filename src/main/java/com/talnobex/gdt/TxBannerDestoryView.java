package com.talnobex.gdt;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that holds the unified banner inside the app's view group.
 */
public class TxBannerDestoryView extends FrameLayout {
    public TxBannerDestoryView(Context context) {
        super(context);
    }
}
