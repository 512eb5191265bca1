/*
 * Checks under Robolectric that CsjAdLazyVerticalGridItemContent renders plain items through the
 * given item lambda and places each ad's express view in a CsjAdLazyVerticalGridAdContainer. An ad
 * whose index is in the row set is expected to take the first modifier, and any other ad the
 * second. The grid's span lambda reads the same state set, so changing the set resizes both ads
 * without building new content objects.
 */
package com.lanrania.lib_ad.ext

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.math.roundToInt

/** Example: a LazyVerticalGrid of plain items and CSJ express ads, by row or by column. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CsjAdLazyVerticalGridItemContentTest {

    /**
     * Wraps a given view as the ad's express view, so the test can check that view's parent,
     * attachment and size.
     */
    private class Ad(val view: View) : TTNativeExpressAd {
        override fun getExpressAdView(): View = view
    }

    /**
     * Five 20 ms idles of the main looper let Compose run frames and lay out the embedded views
     * before anything is checked.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Depth-first search for the first view implementing ViewRootForTest, which gives access to
     * the Compose semantics tree; it returns null if none is found.
     */
    private fun findRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRoot(g.getChildAt(it)) } }

    @Test
    fun gridShowsItemsAndPutsEachAdInRowOrColumnBySet() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val rowAd = Ad(View(activity))
        val columnAd = Ad(View(activity))
        val header = listOf("guide")
        // Indices run 0 to 3 with ads at 1 and 3, so the row set {1} makes only rowAd span the
        // line.
        val items = listOf<Any>("a", rowAd, "b", columnAd)
        val rows = mutableStateOf(setOf(1))
        val text: @Composable LazyGridItemScope.(Int, Any?) -> Unit = { i, item -> BasicText("$i:$item") }
        val headerContent = ItemsIndexedContent(text, header)
        val content = CsjAdLazyVerticalGridItemContent(
            items, Modifier.fillMaxWidth().height(60.dp), Modifier.height(40.dp), text, rows
        )
        activity.setContent {
            val rowSet = rows.value // read here so that new spans rebuild the grid's lines
            LazyVerticalGrid(GridCells.Fixed(2), Modifier.size(200.dp, 600.dp)) {
                items(header.size) { i -> headerContent(this, i) }
                // In a 2-column grid 200 dp wide, a full-line item is 200 dp wide and a single
                // cell is 100 dp wide.
                items(items.size, span = { GridItemSpan(if (it in rowSet) maxLineSpan else 1) }) { i ->
                    content(this, i)
                }
            }
        }
        settle()

        val root = findRoot(activity.window.decorView)!!
        val texts = root.semanticsOwner.getAllSemanticsNodes(true)
            .mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
        println("lib_ad grid texts: $texts")
        // Ads add no text, so the texts are the header plus items 0 and 2, each labelled with its
        // index within its own list.
        assertEquals(setOf("0:guide", "0:a", "2:b"), texts.toSet())

        // Converts dp to pixels at the device density, rounded; at density 2.0, 60 dp is 120 px.
        val px = { dp: Int -> (dp * activity.resources.displayMetrics.density).roundToInt() }
        fun assertShown(ad: Ad, w: Int, h: Int) {
            assertTrue(ad.view.isAttachedToWindow && ad.view.parent is CsjAdLazyVerticalGridAdContainer)
            assertEquals(listOf(px(w), px(h)), listOf(ad.view.width, ad.view.height))
        }
        // The row ad gets the full line and the first modifier's 60 dp height; the column ad gets
        // one 100 dp cell and the second modifier's 40 dp.
        assertShown(rowAd, 200, 60)
        assertShown(columnAd, 100, 40)

        // The row set is state: moving the row to the other ad swaps the two modifiers.
        rows.value = setOf(3)
        settle()
        assertShown(rowAd, 100, 40)
        assertShown(columnAd, 200, 60)
    }
}
