package com.lanrania.module_custom.ui.dialog

import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.DialogConfirmBinding

/**
 * Asks before a script is moved to the chosen folder. Only the confirm button calls the listener.
 */
class MoveConfirmDialog : ConfirmDialog() {

    private var listener: OnMoveConfirmListener? = null

    interface OnMoveConfirmListener {
        fun onConfirmMove()
    }

    fun setOnMoveConfirmListener(listener: OnMoveConfirmListener) {
        this.listener = listener
    }

    override fun bind(binding: DialogConfirmBinding): Pair<() -> Unit, () -> Unit> {
        binding.tvMessage.setText(R.string.scripts_move_ask)
        return Pair({}, { listener?.onConfirmMove() })
    }
}
