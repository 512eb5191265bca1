/*
 * Puts the save question and discard and save labels on the shared confirm layout. It routes each
 * button to its own listener method before ConfirmDialog dismisses.
 */
package com.lanrania.module_custom.ui.dialog

import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.DialogConfirmBinding

/**
 * Asked on leaving with unsaved changes: confirm saves, cancel discards them.
 */
class SaveConfirmDialog : ConfirmDialog() {

    private var listener: OnSaveConfirmListener? = null

    interface OnSaveConfirmListener {
        fun onConfirmSave()
        fun onCancelSave()
    }

    fun setOnSaveConfirmListener(listener: OnSaveConfirmListener) {
        this.listener = listener
    }

    override fun bind(binding: DialogConfirmBinding): Pair<() -> Unit, () -> Unit> {
        binding.tvMessage.setText(R.string.scripts_save_ask)
        binding.btnCancel.setText(R.string.scripts_discard)
        binding.btnConfirm.setText(R.string.scripts_save)
        // Cancel maps to onCancelSave, so tapping it reports a discard. A tap outside closes the
        // dialog without calling either method, as does any tap when no listener is set.
        return Pair({ listener?.onCancelSave() }, { listener?.onConfirmSave() })
    }
}
