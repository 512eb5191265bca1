/*
 * Bottom-anchored dialog that asks for a folder name and passes the trimmed, non-empty name to a
 * listener set by the caller. The view is inflated in onCreateView, wired in onViewCreated, and
 * sized in onStart once the dialog window exists. Cancel closes without notifying anyone. The
 * confirm button and the keyboard enter key share one path through the confirm click. The back key
 * is swallowed, but a touch outside still cancels.
 */
package com.lanrania.module_custom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ToastUtils
import com.mingzhi.lib_base.R
import com.lanrania.module_custom.databinding.DialogCreateFolderBinding

class CreateFolderDialog : DialogFragment() {

    private var binding: DialogCreateFolderBinding? = null
    /**
     * Must be set before showing. It is a plain field and is not saved with the fragment's state,
     * so confirm can dismiss without notifying anyone.
     */
    private var listener: OnFolderCreatedListener? = null

    interface OnFolderCreatedListener {
        fun onFolderCreated(folderName: String)
    }

    fun setOnFolderCreatedListener(listener: OnFolderCreatedListener) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCreateFolderBinding.inflate(inflater, container, false)

        // Returning true for the back key consumes it, so back neither closes nor cancels the
        // dialog. All other keys fall through.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Outside touches still cancel the dialog even though back is blocked.
        dialog?.setCanceledOnTouchOutside(true)
        
        // 设置dialog宽度占满屏幕，从底部弹出
        dialog?.window?.let { window ->
            val params = window.attributes
            // Full width, content height, anchored to the bottom of the screen. The attributes are
            // written back so the window applies them.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.let { binding ->
            // 取消按钮
            binding.btnCancel.setOnClickListener {
                dismiss()
            }

            // 确定按钮
            binding.btnConfirm.setOnClickListener {
                // Trims the text first, so input made only of spaces counts as empty. That case
                // only shows the toast and leaves the dialog open.
                val folderName = binding.etFolderName.text.toString().trim()
                if (folderName.isEmpty()) {
                    ToastUtils.showShort("请输入文件夹名称")
                    return@setOnClickListener
                }
                
                listener?.onFolderCreated(folderName)
                dismiss()
            }

            // EditText回车键处理
            binding.etFolderName.setOnEditorActionListener { _, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The event is null for IME action buttons, so only a real enter key event
                    // gets here. performClick reuses the empty-name check above.
                    binding.btnConfirm.performClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    override fun dismiss() {
        // Returns early when no fragment manager is attached, because super.dismiss needs one to
        // remove the fragment.
        if (fragmentManager == null) return
        super.dismiss()
    }
}
