/*
 * Hosts a RecyclerView over industries and hands IndustrySelectionAdapter a callback that reports
 * the tapped industry to the listener and then dismisses. Both public properties are read once,
 * when the view is created.
 */
package com.lanrania.module_custom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mingzhi.lib_base.R
import com.lanrania.module_custom.model.Industry
import com.lanrania.module_custom.ui.adapter.IndustrySelectionAdapter

/**
 * Bottom dialog listing the industries; tapping one reports it and closes the dialog. Set
 * industries and selectedIndustryId before showing it.
 */
class IndustrySelectionDialog : DialogFragment() {

    interface OnIndustrySelectedListener {
        fun onIndustrySelected(industry: Industry)
    }

    var industries: List<Industry> = emptyList()
    /**
     * Passed to IndustrySelectionAdapter along with industries; 4 applies when the caller sets
     * nothing.
     */
    var selectedIndustryId: Int = 4

    private var listener: OnIndustrySelectedListener? = null

    fun setOnIndustrySelectedListener(listener: OnIndustrySelectedListener) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's root must itself be a RecyclerView, or the cast throws ClassCastException.
        val recyclerView = inflater.inflate(com.lanrania.module_custom.R.layout.dialog_industry_selection, container, false) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The current values of industries and selectedIndustryId are passed here, so reassigning
        // them after the view exists does not reach the adapter.
        recyclerView.adapter = IndustrySelectionAdapter(industries, selectedIndustryId) { industry ->
            listener?.onIndustrySelected(industry)
            dismiss()
        }
        return recyclerView
    }

    /**
     * The window attributes are set once the dialog's window exists, stretching it to full width
     * at the bottom; a null dialog or window skips this.
     */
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
}
