/*
 * Bottom-anchored menu with four script actions: move to folder, enable floating window, share,
 * and delete. The caller registers an optional listener for each action. Each option fires its
 * listener and then dismisses. An option whose listener is unset just closes the menu. The
 * floating option is gated: its listener runs only from the callback given to
 * AdVideoFreeUtils.checkShowAdOrPayDialog. Back is consumed, outside touches cancel, and full
 * width with bottom gravity is set in onStart once the window exists.
 */
package com.lanrania.module_custom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.mingzhi.lib_base.R
import com.lanrania.module_custom.ad.videofree.AdVideoFreeUtils
import com.lanrania.module_custom.databinding.DialogScriptOptionsBinding

class ScriptOptionsDialog : DialogFragment() {

    private var binding: DialogScriptOptionsBinding? = null
    /**
     * The four listener fields are independent and nullable. Set them before showing, because they
     * are not restored with the fragment.
     */
    private var deleteListener: OnDeleteClickListener? = null
    private var moveToFolderListener: OnMoveToFolderClickListener? = null
    private var enableFloatingListener: OnEnableFloatingClickListener? = null
    private var shareListener: OnShareClickListener? = null

    interface OnDeleteClickListener {
        fun onDeleteClick()
    }

    interface OnMoveToFolderClickListener {
        fun onMoveToFolderClick()
    }

    interface OnEnableFloatingClickListener {
        fun onEnableFloatingClick()
    }

    interface OnShareClickListener {
        fun onShareClick()
    }

    fun setOnDeleteClickListener(listener: OnDeleteClickListener) {
        this.deleteListener = listener
    }

    fun setOnMoveToFolderClickListener(listener: OnMoveToFolderClickListener) {
        this.moveToFolderListener = listener
    }

    fun setOnEnableFloatingClickListener(listener: OnEnableFloatingClickListener) {
        this.enableFloatingListener = listener
    }

    fun setOnShareClickListener(listener: OnShareClickListener) {
        this.shareListener = listener
    }
    

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogScriptOptionsBinding.inflate(inflater, container, false)

        // Consumes the back key so it cannot close the menu. Every other key passes through.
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
        dialog?.setCanceledOnTouchOutside(true)
        
        // 设置dialog宽度占满屏幕，从底部弹出
        dialog?.window?.let { window ->
            val params = window.attributes
            // Full width with content height, pinned to the bottom edge. The attributes are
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
            // 移动到文件夹按钮
            binding.tvMoveToFolder.setOnClickListener {
                // Each action calls its listener before dismiss, so the listener runs while the
                // dialog is still attached.
                moveToFolderListener?.onMoveToFolderClick()
                dismiss()
            }

            // 悬浮窗打开按钮
            binding.tvEnableFloating.setOnClickListener {
                // The check gets the host activity rather than this fragment, and it runs the
                // floating listener only through its callback. dismiss on the next line runs
                // whether or not that callback has fired, so the listener must not depend on this
                // dialog still showing.
                AdVideoFreeUtils.checkShowAdOrPayDialog(requireActivity(), 1) {
                    enableFloatingListener?.onEnableFloatingClick()
                }
                dismiss()
            }

            // 分享文案按钮
            binding.tvShareScript.setOnClickListener {
                shareListener?.onShareClick()
                dismiss()
            }

            // 删除按钮
            binding.tvDelete.setOnClickListener {
                deleteListener?.onDeleteClick()
                dismiss()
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
