// Stand-in for BackgroundLibrary's BLEditText (not served): a plain EditText; layouts give it an android:background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BLEditText extends EditText {
    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
