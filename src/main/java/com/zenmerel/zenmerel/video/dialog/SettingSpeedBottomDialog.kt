/*
 * Bottom sheet that lets the user pick a playback speed of 0.75x, 1.0x, 1.5x or 2.0x. The
 * constructor styles the four option rows, attaches click listeners and highlights the row
 * matching the current speed. show() attaches the content view at full screen width before
 * showing. The companion handlers report a chosen speed to the callback, move the highlight and
 * close the sheet, while the close handler only dismisses.
 */
package com.zenmerel.zenmerel.video.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.zenmerel.core.view.BaseBottomSheetDialog
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.DialogSettingSpeedBinding

class SettingSpeedBottomDialog(
    context: Context,
    private val speed: Float,
    private val callback: (speed: Float) -> Unit = {}
) : BaseBottomSheetDialog(context) {
    // Inflated at construction but attached to the dialog only in show(), so init can configure
    // views before they are displayed.
    private val mViewBinding = DialogSettingSpeedBinding.inflate(LayoutInflater.from(context))

    init {
        //主题背景
        mViewBinding.included075.root.setBackgroundResource(R.drawable.selector_episode_light_bg)
        mViewBinding.included075.tvEpisode.setTextColor(context.getColorStateList(R.color.episode_light_text_color))
        mViewBinding.included075.tvEpisode.text = "0.75x"
        mViewBinding.included075.tvEpisode.textSize = 16f

        mViewBinding.included100.root.setBackgroundResource(R.drawable.selector_episode_light_bg)
        mViewBinding.included100.tvEpisode.setTextColor(context.getColorStateList(R.color.episode_light_text_color))
        mViewBinding.included100.tvEpisode.text = "1.0x"
        mViewBinding.included100.tvEpisode.textSize = 16f

        mViewBinding.included150.root.setBackgroundResource(R.drawable.selector_episode_light_bg)
        mViewBinding.included150.tvEpisode.setTextColor(context.getColorStateList(R.color.episode_light_text_color))
        mViewBinding.included150.tvEpisode.text = "1.5x"
        mViewBinding.included150.tvEpisode.textSize = 16f

        mViewBinding.included200.root.setBackgroundResource(R.drawable.selector_episode_light_bg)
        mViewBinding.included200.tvEpisode.setTextColor(context.getColorStateList(R.color.episode_light_text_color))
        mViewBinding.included200.tvEpisode.text = "2.0x"
        mViewBinding.included200.tvEpisode.textSize = 16f

        //倍速设置
        mViewBinding.included075.root.setOnClickListener(SettingSpeedClickListener(this, 0))
        mViewBinding.included100.root.setOnClickListener(SettingSpeedClickListener(this, 1))
        mViewBinding.included150.root.setOnClickListener(SettingSpeedClickListener(this, 2))
        mViewBinding.included200.root.setOnClickListener(SettingSpeedClickListener(this, 3))

        //默认选中的倍速
        setSelected(
            when (speed) {
                // Matching uses exact float equality, so a speed such as 1.25f or 0.7499f matches
                // no branch and falls to the 1.0x row.
                0.75f -> mViewBinding.included075.root
                1.0f -> mViewBinding.included100.root
                1.5f -> mViewBinding.included150.root
                2.0f -> mViewBinding.included200.root
                else -> mViewBinding.included100.root
            }
        )

        mViewBinding.ivClose.setOnClickListener(SettingSpeedClickListener(this, 4))
    }

    // All four rows are cleared before one is set, so exactly one row is highlighted after each
    // call, including when the same row is chosen again.
    private fun setSelected(view: View) {
        mViewBinding.included075.root.isSelected = false
        mViewBinding.included100.root.isSelected = false
        mViewBinding.included150.root.isSelected = false
        mViewBinding.included200.root.isSelected = false
        view.isSelected = true
    }

    override fun show() {
        // Width is the full screen width in pixels and height wraps the four rows, so the sheet
        // spans edge to edge.
        val layoutParams = ViewGroup.LayoutParams(
            ScreenUtils.getScreenWidth(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Runs on every show, so a dialog that is shown again reuses the same binding and keeps
        // its last highlighted row.
        setContentView(mViewBinding.root, layoutParams)
        super.show()
    }

    companion object {
        @JvmStatic
        fun onSpeed075xClick(dialog: SettingSpeedBottomDialog, view: View) {
            // The callback runs before the highlight moves and before dismiss, so a caller that
            // reads the new speed gets it while the sheet is still open. The default callback does
            // nothing.
            dialog.callback.invoke(0.75f)
            dialog.setSelected(view)
            dialog.dismiss()
        }

        @JvmStatic
        fun onSpeed1xClick(dialog: SettingSpeedBottomDialog, view: View) {
            dialog.callback.invoke(1.0f)
            dialog.setSelected(view)
            dialog.dismiss()
        }

        @JvmStatic
        fun onSpeed15xClick(dialog: SettingSpeedBottomDialog, view: View) {
            dialog.callback.invoke(1.5f)
            dialog.setSelected(view)
            dialog.dismiss()
        }

        @JvmStatic
        fun onSpeed2xClick(dialog: SettingSpeedBottomDialog, view: View) {
            dialog.callback.invoke(2.0f)
            dialog.setSelected(view)
            dialog.dismiss()
        }

        @JvmStatic
        fun onCloseClick(dialog: SettingSpeedBottomDialog, view: View) {
            // Closes without calling the callback, so the caller's speed stays unchanged.
            dialog.dismiss()
        }
    }
}
