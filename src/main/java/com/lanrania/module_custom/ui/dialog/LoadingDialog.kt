/*
 * Builds its content in code, with no layout file. showLoading sets the message and shows the
 * dialog; dismissImmediately hides it.
 */
package com.lanrania.module_custom.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Modal loading dialog: a spinner over a message. Back and touches outside do not close it; only
 * dismissImmediately does.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    /**
     * Declared before init, so it already exists when init adds it to the layout.
     */
    private val tvMessage = TextView(context)

    init {
        setCancelable(false)
        // Converts 24dp to pixels; for example, density 1.33 gives 31.92, which toInt truncates to
        // 31.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(tvMessage)
        })
    }

    /**
     * Sets the text even when the dialog is already showing, so a repeat call only changes the
     * message.
     */
    fun showLoading(message: String) {
        tvMessage.text = message
        if (!isShowing) show()
    }

    fun dismissImmediately() {
        if (isShowing) dismiss()
    }
}
