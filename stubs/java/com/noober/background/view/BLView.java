// Stand-in for BackgroundLibrary's BLView (not served): a plain View; layouts give it an android:background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
