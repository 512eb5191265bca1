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
 * Asks before a script is deleted. Only the confirm button calls the listener.
 */
class DeleteConfirmDialog : DialogFragment() {

    private var binding: DialogConfirmBinding? = null
    private var listener: OnDeleteConfirmListener? = null

    interface OnDeleteConfirmListener {
        fun onConfirmDelete()
    }

    fun setOnDeleteConfirmListener(listener: OnDeleteConfirmListener) {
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
            binding.tvMessage.setText(com.lanrania.module_custom.R.string.scripts_delete_ask)
            binding.btnConfirm.setText(com.lanrania.module_custom.R.string.scripts_delete)
            binding.btnConfirm.setBackgroundResource(com.lanrania.module_custom.R.drawable.scripts_shape_danger)
            binding.btnCancel.setOnClickListener {
                dismiss()
            }
            binding.btnConfirm.setOnClickListener {
                listener?.onConfirmDelete()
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
