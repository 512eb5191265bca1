package com.lanrania.lib_base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * What a [ViewBindAdapter] needs from its screen: the layout manager, an item-offset rule, the
 * row binder and the row click, plus optional header and footer views.
 */
class BindViewAdapterConfig<VB : ViewBinding, T> {

    var layoutManger: RecyclerView.LayoutManager? = null

    /** Item offsets (outRect, view, parent, state), applied through an ItemDecoration. */
    var itemDecoration: ((Rect, View, RecyclerView, RecyclerView.State) -> Unit)? = null

    var headerViewBinding: ViewBinding? = null

    var footerViewBinding: ViewBinding? = null

    /** Binds one row: (row binding, item, index in the list). */
    var bindView: ((VB, T, Int) -> Unit)? = null

    /** Row tap: (row view, item, index in the list). */
    var itemClick: ((View, T, Int) -> Unit)? = null

    @JvmName("applyLayoutManger")
    fun setLayoutManger(layoutManager: RecyclerView.LayoutManager) {
        layoutManger = layoutManager
    }

    fun addItemDecoration(decoration: (Rect, View, RecyclerView, RecyclerView.State) -> Unit) {
        itemDecoration = decoration
    }

    fun onBindView(block: (VB, T, Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (View, T, Int) -> Unit) {
        itemClick = block
    }
}
