/*
 * Supplies the titles of a tab indicator from a list of tab entries, one title per entry in list
 * order. Each title is tied to the pager page with the same index, so the list must match the
 * pager's pages in order.
 */
package com.lanrania.module_host.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.lanrania.module_host.R
import com.lanrania.module_host.entity.TabInfoEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** Bottom tab bar: one title per tab; tapping a title shows that page of [viewPager]. */
class MainTabAdapter(
    private val context: Context,
    private val viewPager: ViewPager,
    private val list: List<TabInfoEntity>
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = list.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.text = list[index].title
        titleView.textSize = 16f
        titleView.normalColor = ContextCompat.getColor(this.context, R.color.host_tab_normal)
        titleView.selectedColor = ContextCompat.getColor(this.context, R.color.host_tab_selected)
        // Each listener captures its own index, so tapping the title at index 1 selects page 1 of
        // the pager.
        titleView.setOnClickListener { viewPager.currentItem = index }
        return titleView
    }
}
