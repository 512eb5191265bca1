/*
 * Binds each sensitive-word entry to a view-binding row that shows its word and its raw type
 * string. A tap passes that entry to the optional click callback. When no callback is given, taps
 * do nothing.
 */
package com.lanrania.module_custom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrania.module_custom.databinding.ItemSensitiveWordBinding
import com.lanrania.module_custom.model.SensitiveWordDetail

class SensitiveWordAdapter(
    private val items: List<SensitiveWordDetail>,
    private val onItemClick: ((SensitiveWordDetail) -> Unit)? = null
) : RecyclerView.Adapter<SensitiveWordAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensitiveWordAdapter.ViewHolder {
        val binding = ItemSensitiveWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SensitiveWordAdapter.ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.tvWord.text = item.word
        binding.tvType.text = item.type
        // Sets the listener again on every bind, so a recycled row reports the entry it now shows.
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the binding so each bind reaches the row's views directly.
     */
    class ViewHolder(val binding: ItemSensitiveWordBinding) : RecyclerView.ViewHolder(binding.root)
}
