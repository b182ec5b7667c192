// Stand-in for BackgroundLibrary's BLTextView (not served): a plain TextView; layouts give it an android:background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
