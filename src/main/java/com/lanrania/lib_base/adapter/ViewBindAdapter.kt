/*
 * Headers, list items and footers share one position space: headers fill 0 until headers.size,
 * items follow, and footers come last. View types record which header or footer a position holds,
 * so onCreateViewHolder can hand back that header's or footer's ready-made root instead of
 * inflating. Only item rows inflate VB, through a reflected inflate method that is looked up once.
 * submitList diffs the old list against the new one and shifts every reported position by the
 * header count.
 */
package com.lanrania.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView adapter whose rows are ViewBindings of type VB. Subclass it (an empty
 * `object : ViewBindAdapter<T, VB>(...) {}` is enough): VB is read from the subclass's generic
 * superclass and inflated through its static inflate(LayoutInflater, ViewGroup, boolean).
 *
 * [submitList] keeps the list instance it is given, so a caller may change that list in place and
 * call notifyDataSetChanged. Headers come before the items and footers after; the positions handed
 * to onBindView/onItemClick are indexes into the list.
 */
abstract class ViewBindAdapter<T : Any, VB : ViewBinding>(
    val recyclerView: RecyclerView,
    private val config: BindViewAdapterConfig<VB, T>,
    /** Accepted for callers; the screens show their own empty states. */
    val isSupportEmpty: Boolean = false,
    private val diffCallback: DiffUtil.ItemCallback<T> = DefaultDiffCallback()
) : RecyclerView.Adapter<ViewBindAdapter.BindingHolder>() {

    /**
     * binding is null for header and footer holders, and onBindViewHolder uses that to skip
     * binding them.
     */
    class BindingHolder(view: View, val binding: ViewBinding?) : RecyclerView.ViewHolder(view)

    private var items: List<T> = emptyList()
    private val headers = mutableListOf<ViewBinding>()
    private val footers = mutableListOf<ViewBinding>()

    /**
     * Resolved on the first item inflation and then reused. It throws IllegalStateException when
     * VB cannot be found, or NoSuchMethodException when the class has no inflate(LayoutInflater,
     * ViewGroup, boolean).
     */
    private val inflateMethod: Method by lazy {
        bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
    }

    private fun bindingClass(): Class<*> {
        // Walks up from the runtime class to the declaration that extends ViewBindAdapter<T, VB>,
        // where type argument 1 is VB; for example, an object : ViewBindAdapter<Item, RowBinding>
        // yields RowBinding.
        var cls: Class<*>? = javaClass
        while (cls != null) {
            val superType = cls.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == ViewBindAdapter::class.java) {
                // A type variable matches neither branch, so the loop keeps climbing and, once
                // past Object, ends in the exception below.
                when (val arg = superType.actualTypeArguments[1]) {
                    is Class<*> -> return arg
                    is ParameterizedType -> return arg.rawType as Class<*>
                }
            }
            cls = cls.superclass
        }
        throw IllegalStateException("${javaClass.name} must name its ViewBinding type in its superclass")
    }

    fun submitList(list: List<T>) {
        val old = items
        items = list
        // The same instance means the caller changed it in place, so there is no old snapshot to
        // diff and only a full refresh is correct.
        if (old === list) {
            notifyDataSetChanged()
            return
        }
        // DiffUtil reports positions within the list. Adding the header count maps them to adapter
        // positions: with 2 headers, an insert at item 0 becomes notifyItemRangeInserted(2,
        // count).
        val offset = headers.size
        // calculateDiff runs on the calling thread, so diffing a long list costs that thread the
        // time.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                diffCallback.areItemsTheSame(old[oldPos], list[newPos])
            override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                diffCallback.areContentsTheSame(old[oldPos], list[newPos])
        }).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) =
                notifyItemRangeInserted(position + offset, count)
            override fun onRemoved(position: Int, count: Int) =
                notifyItemRangeRemoved(position + offset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) =
                notifyItemMoved(fromPosition + offset, toPosition + offset)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + offset, count, payload)
        })
    }

    fun addHeader(binding: ViewBinding) {
        headers.add(binding)
        // The new header is the last one, at position headers.size - 1, and the items and footers
        // below it move down by one.
        notifyItemInserted(headers.size - 1)
    }

    fun addFooter(binding: ViewBinding) {
        footers.add(binding)
        // Runs after the add, so itemCount - 1 is the new footer's position at the very end.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int = headers.size + items.size + footers.size

    /**
     * Every header and footer gets its own type, so a holder never moves between them. With 2
     * headers and 3 items, position 1 is TYPE_HEADER + 1 and position 6 is TYPE_FOOTER + 1.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < headers.size -> TYPE_HEADER + position
        position < headers.size + items.size -> TYPE_ITEM
        else -> TYPE_FOOTER + position - headers.size - items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // Footers are checked first because footer types are also >= TYPE_HEADER; the amount above
        // the base is the index into footers.
        if (viewType >= TYPE_FOOTER) return BindingHolder(footers[viewType - TYPE_FOOTER].root, null)
        if (viewType >= TYPE_HEADER) return BindingHolder(headers[viewType - TYPE_HEADER].root, null)
        // inflate is static, so the receiver is null. attachToParent is false because RecyclerView
        // attaches item views itself.
        val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return BindingHolder(binding.root, binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding ?: return
        // Adapter position minus the header count gives the list index; position 3 with 2 headers
        // is items[1].
        val index = position - headers.size
        config.bindView?.invoke(binding as VB, items[index], index)
        val click = config.itemClick
        // Holders are recycled, so clearing here stops a listener from an earlier binding from
        // surviving.
        if (click == null) {
            holder.itemView.setOnClickListener(null)
        } else {
            // The position is read at click time, not captured, so clicks follow moves that did
            // not rebind. A holder with no position gives an index outside items.indices and is
            // ignored.
            holder.itemView.setOnClickListener { view ->
                val current = holder.bindingAdapterPosition - headers.size
                if (current in items.indices) click(view, items[current], current)
            }
        }
    }

    /**
     * Header types start at 100000 and footer types at 200000, so up to 100000 headers stay
     * distinct from footers; all item rows share type 0.
     */
    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 100_000
        const val TYPE_FOOTER = 200_000
    }
}
