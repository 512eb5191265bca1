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
 * The bottom confirm dialog shared by DeleteConfirmDialog, MoveConfirmDialog and SaveConfirmDialog:
 * a message with cancel and confirm buttons; each button closes the dialog after its action.
 */
abstract class ConfirmDialog : DialogFragment() {

    /** Sets the texts on [binding] and returns the actions of cancel and confirm. */
    protected abstract fun bind(binding: DialogConfirmBinding): Pair<() -> Unit, () -> Unit>

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogConfirmBinding.inflate(inflater, container, false)
        val (onCancel, onConfirm) = bind(binding)
        binding.btnCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
        return binding.root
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

    override fun dismiss() {
        // Skips dismissing when the fragment has no manager, where super.dismiss would throw.
        if (fragmentManager == null) return
        super.dismiss()
    }
}
