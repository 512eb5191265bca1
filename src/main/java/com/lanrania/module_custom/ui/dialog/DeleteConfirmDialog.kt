/*
 * Fills the shared confirm layout with the delete question, a delete label and a danger
 * background. It returns a no-op cancel action and a confirm action that calls the listener;
 * ConfirmDialog dismisses after either.
 */
package com.lanrania.module_custom.ui.dialog

import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.DialogConfirmBinding

/**
 * Asks before a script is deleted. Only the confirm button calls the listener.
 */
class DeleteConfirmDialog : ConfirmDialog() {

    private var listener: OnDeleteConfirmListener? = null

    interface OnDeleteConfirmListener {
        fun onConfirmDelete()
    }

    fun setOnDeleteConfirmListener(listener: OnDeleteConfirmListener) {
        this.listener = listener
    }

    override fun bind(binding: DialogConfirmBinding): Pair<() -> Unit, () -> Unit> {
        binding.tvMessage.setText(R.string.scripts_delete_ask)
        binding.btnConfirm.setText(R.string.scripts_delete)
        binding.btnConfirm.setBackgroundResource(R.drawable.scripts_shape_danger)
        // With no listener set, confirm only closes the dialog.
        return Pair({}, { listener?.onConfirmDelete() })
    }
}
