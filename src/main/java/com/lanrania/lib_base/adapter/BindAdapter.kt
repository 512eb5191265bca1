package com.lanrania.lib_base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Sets up this RecyclerView with a [ViewBindAdapter] for rows of type VB: builds the config, makes
 * the adapter, applies the item decoration (replacing the first existing one) and the layout manager
 * (vertical list when none is set), attaches the adapter, then any header/footer. When [list] is
 * given it is submitted (the adapter keeps that instance).
 */
inline fun <reified T : Any, reified VB : ViewBinding> RecyclerView.bindAdapter(
    list: List<T>? = null,
    block: BindViewAdapterConfig<VB, T>.() -> Unit
): ViewBindAdapter<T, VB> {
    val config = BindViewAdapterConfig<VB, T>().apply(block)
    val adapter = object : ViewBindAdapter<T, VB>(this@bindAdapter, config, isSupportEmpty = false) {}
    attachBindAdapter(this, adapter, config, list)
    return adapter
}

@PublishedApi
internal fun <T : Any, VB : ViewBinding> attachBindAdapter(
    rv: RecyclerView,
    adapter: ViewBindAdapter<T, VB>,
    config: BindViewAdapterConfig<VB, T>,
    list: List<T>?
) {
    config.itemDecoration?.let { decoration ->
        if (rv.itemDecorationCount > 0) {
            rv.removeItemDecoration(rv.getItemDecorationAt(0))
        }
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                decoration(outRect, view, parent, state)
            }
        })
    }
    rv.layoutManager = config.layoutManger ?: LinearLayoutManager(rv.context)
    rv.adapter = adapter
    list?.let { adapter.submitList(it) }
    config.headerViewBinding?.let { adapter.addHeader(it) }
    config.footerViewBinding?.let { adapter.addFooter(it) }
}
