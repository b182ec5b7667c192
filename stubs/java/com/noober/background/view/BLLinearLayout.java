// Stand-in for BackgroundLibrary's BLLinearLayout (not served): a plain LinearLayout; layouts give it an android:background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
