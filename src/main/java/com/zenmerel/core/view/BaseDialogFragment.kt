package com.zenmerel.core.view

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zenmerel.core.R

/**
 * Dialog fragment shown with the CustomDialog style (no title, transparent window, dimmed behind).
 */
abstract class BaseDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }
}
