/*
 * Shows a text-entry prompt in an AlertDialog and reports either the typed text or a cancel
 * through an optional InputCallback.
 */
package com.zenmerel.zenmerel.view

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

object InputDialog {
    fun showInputDialog(
        context: Context,
        title: String?,
        message: String?,
        callback: InputCallback?
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)

        // 设置可输入的EditText
        val input = EditText(context)
        // Text class with no multi-line flag gives a single-line plain-text field.
        input.inputType = InputType.TYPE_CLASS_TEXT
        builder.setView(input)

        // 设置确认按钮
        builder.setPositiveButton("确定") { dialog, _ ->
            val userInput = input.text.toString()
            // The text is read when the button is clicked, so an empty field passes an empty
            // string, never null.
            callback?.onInput(dialog, userInput)
        }

        // 设置取消按钮
        builder.setNegativeButton("取消") { dialog, _ ->
            dialog.cancel()
            // Only this button reports a cancel: closing the dialog by back press or an outside
            // tap calls neither callback method.
            callback?.onCancel(dialog)
        }

        // 显示对话框
        builder.show()
    }

    // 定义回调接口，用于处理用户输入后的逻辑
    interface InputCallback {
        fun onInput(dialog: DialogInterface, input: String?)
        fun onCancel(dialog: DialogInterface)
    }
}
