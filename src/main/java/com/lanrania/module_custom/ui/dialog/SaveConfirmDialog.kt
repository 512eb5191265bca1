package com.lanrania.module_custom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.mingzhi.lib_base.R
import com.lanrania.module_custom.databinding.DialogConfirmBinding

/**
 * Asked on leaving with unsaved changes: confirm saves, cancel discards them.
 */
class SaveConfirmDialog : DialogFragment() {

    private var binding: DialogConfirmBinding? = null
    private var listener: OnSaveConfirmListener? = null

    interface OnSaveConfirmListener {
        fun onConfirmSave()
        fun onCancelSave()
    }

    fun setOnSaveConfirmListener(listener: OnSaveConfirmListener) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogConfirmBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.tvMessage.setText(com.lanrania.module_custom.R.string.scripts_save_ask)
            binding.btnCancel.setText(com.lanrania.module_custom.R.string.scripts_discard)
            binding.btnConfirm.setText(com.lanrania.module_custom.R.string.scripts_save)
            binding.btnCancel.setOnClickListener {
                listener?.onCancelSave()
                dismiss()
            }
            binding.btnConfirm.setOnClickListener {
                listener?.onConfirmSave()
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Skips dismissing when the fragment has no manager, where super.dismiss would throw.
        if (fragmentManager == null) return
        super.dismiss()
    }
}
