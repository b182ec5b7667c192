/*
 * Dialog fragment that shows up to three invite codes with their state and copies every unused
 * code to the clipboard. newInstance stores a copy of the list in the arguments, onCreate reads it
 * back into inviteCodeList, and onViewCreated fills the rows and sets the copy button from it.
 * Keeping the list in arguments lets the dialog be rebuilt with the same codes after recreation.
 */
package com.zenmerel.zenmerel.vip.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenmerel.core.util.showToast
import com.zenmerel.core.view.BaseDialogFragment
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.DialogInviteCodeBinding
import com.zenmerel.model.netbean.InviteCode

class InviteCodeDialog: BaseDialogFragment() {

    private lateinit var mViewBinding: DialogInviteCodeBinding

    /**
     * Filled once in onCreate and only read afterwards; stays empty when the argument is missing,
     * of another type or an empty list.
     */
    private val inviteCodeList = ArrayList<InviteCode>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val list = arguments?.getSerializable(EXTRA_CODE_LIST)
        if (list is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            list as ArrayList<InviteCode>
            if (list.isNotEmpty()){
                inviteCodeList.addAll(list)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DialogInviteCodeBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when  {
            // Rows are filled by index: a two-code list fills rows 1 and 2 and leaves row 3 as the
            // layout defines it, and codes past the third are not shown.
            inviteCodeList.size >= 1 -> setInviteCodeView(inviteCodeList[0], mViewBinding.tvCode1, mViewBinding.tvCode1State)
        }
        if (inviteCodeList.size >= 2) {
            setInviteCodeView(inviteCodeList[1], mViewBinding.tvCode2, mViewBinding.tvCode2State)
        }
        if (inviteCodeList.size >= 3) {
            setInviteCodeView(inviteCodeList[2], mViewBinding.tvCode3, mViewBinding.tvCode3State)
        }

        mViewBinding.tvCopyCode.setOnClickListener {
            // 以“、”拼接所有未激活的激活码
            val sb = StringBuilder()
            // Every unused code is copied, including any beyond the three shown rows.
            for(code in inviteCodeList) {
                if (!code.actived) {
                    sb.append("、")
                    sb.append(code.code)
                }
            }
            if(sb.isNotEmpty()) {
                // Example: codes A (used), B and C build "、B、C", and removing the first character
                // leaves "B、C".
                sb.replace(0, 1, "")
            }
            val content = sb.toString()

            copy(content)
        }

        mViewBinding.tvViewPeoples.setOnClickListener {
        }

        // The button is enabled only when at least one code is unused, the same case in which the
        // copied text is non-empty; an empty list counts as having none unused.
        var found = false
        for(code in inviteCodeList) {
            if (!code.actived) {
                found = true
                break
            }
        }

        if(found) {
            mViewBinding.tvCopyCode.isEnabled = true
            mViewBinding.tvCopyCode.text = "复制激活码"
        } else {
            mViewBinding.tvCopyCode.isEnabled = false
            mViewBinding.tvCopyCode.text = "VIP激活码已用完"
            mViewBinding.tvCopyCode.isClickable = false
        }

        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun copy(content: String) {
        if (content.isEmpty()) {
            return
        }
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, content)
        clipboard.setPrimaryClip(clip)
        showToast("已复制到粘贴板")
    }

    private fun setInviteCodeView(inviteCode: InviteCode, codeView: TextView, stateView: TextView) {
        codeView.text = inviteCode.code
        if (!inviteCode.actived) {
            stateView.setTextColor(requireContext().getColor(R.color.sub_text_color))
            stateView.text = "待使用"
        } else {
            stateView.setTextColor(Color.BLACK)
            stateView.text = "已激活"
        }
    }

    companion object {
        private const val EXTRA_CODE_LIST = "EXTRA_CODE_LISt"

        /**
         * The caller's list is copied into a fresh ArrayList, so the stored argument is a
         * Serializable ArrayList whatever List type the caller passes.
         */
        fun newInstance(codeList: List<InviteCode>): InviteCodeDialog {
            val ret = InviteCodeDialog()
            val args = Bundle()
            val argList = ArrayList<InviteCode>()
            argList.addAll(codeList)
            args.putSerializable(EXTRA_CODE_LIST, argList)
            ret.arguments = args
            return ret
        }
    }
}
