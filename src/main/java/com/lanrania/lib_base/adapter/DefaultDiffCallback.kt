package com.lanrania.lib_base.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Items are the same when equal (data classes compare by value), and so are their contents. */
class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
