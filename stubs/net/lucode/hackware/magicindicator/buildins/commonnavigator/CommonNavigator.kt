// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no
// registry serves: a row of the adapter's title views sharing the width; the title of the selected page is marked.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    var adapter: CommonNavigatorAdapter? = null

    /** The app sets adjust mode (titles share the width equally), the only layout drawn here. */
    var isAdjustMode = false

    private val titleContainer = LinearLayout(context)
    private var selectedIndex = 0

    private fun init() {
        removeAllViews()
        titleContainer.removeAllViews()
        val navigatorAdapter = adapter ?: return
        val count = navigatorAdapter.getCount()
        for (i in 0 until count) {
            val titleView = navigatorAdapter.getTitleView(context, i) as View
            titleContainer.addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onPageSelected(selectedIndex.coerceIn(0, (count - 1).coerceAtLeast(0)))
    }

    override fun onAttachToMagicIndicator() {
        init()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val titleView = titleContainer.getChildAt(i) as? IPagerTitleView ?: continue
            if (i == position) titleView.onSelected(i, count) else titleView.onDeselected(i, count)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
