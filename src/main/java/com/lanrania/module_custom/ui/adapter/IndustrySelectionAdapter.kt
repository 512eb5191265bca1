/*
 * Shows industries as a list, coloring the row whose id matches the tracked selection blue and
 * every other row white. A tap stores that row's id as the selection, redraws all rows so the old
 * highlight clears, and then passes the tapped industry to the caller's callback. Each row shows a
 * divider except the last one.
 */
package com.lanrania.module_custom.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrania.module_custom.R
import com.lanrania.module_custom.model.Industry

class IndustrySelectionAdapter(
    private val industries: List<Industry>,
    private val selectedIndustryId: Int,
    private val onIndustrySelected: (Industry) -> Unit
) : RecyclerView.Adapter<IndustrySelectionAdapter.ViewHolder>() {

    /**
     * Starts at the id given by the caller and changes on each tap. If no industry has this id, no
     * row is highlighted.
     */
    private var currentSelectedId = selectedIndustryId

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIndustryName: TextView = itemView.findViewById(R.id.tvIndustryName)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_industry_selection, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val industry = industries[position]
        
        // 设置行业名称
        holder.tvIndustryName.text = industry.name
        
        // 设置选中状态样式
        if (industry.id == currentSelectedId) {
            holder.tvIndustryName.setTextColor(Color.parseColor("#4A90E2")) // 蓝色选中
        } else {
            holder.tvIndustryName.setTextColor(Color.parseColor("#FFFFFF")) // 白色未选中
        }
        
        // 最后一项不显示分割线
        if (position == industries.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        
        // 设置点击事件
        holder.itemView.setOnClickListener {
            currentSelectedId = industry.id
            // Refreshes the whole list because the position of the previously selected row is not
            // stored. The callback runs after the refresh.
            notifyDataSetChanged()
            onIndustrySelected(industry)
        }
    }

    override fun getItemCount(): Int = industries.size
}
