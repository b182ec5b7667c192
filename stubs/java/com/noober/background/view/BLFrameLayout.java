// Stand-in for BackgroundLibrary's BLFrameLayout (not served): a plain FrameLayout; layouts give it an android:background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
