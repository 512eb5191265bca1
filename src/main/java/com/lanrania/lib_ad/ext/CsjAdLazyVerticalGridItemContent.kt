/*
 * Renders one cell of a lazy vertical grid whose list mixes TTNativeExpressAd objects with
 * ordinary items, and serves as the index-only item lambda itself. Ad entries are hosted in an
 * AndroidView with a row or column modifier, while all other entries go to itemContent.
 */
@file:Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")
package com.lanrania.lib_ad.ext

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class CsjAdLazyVerticalGridItemContent(
    private val items: List<*>,
    private val rowAdViewModifier: Modifier,
    private val columnAdViewModifier: Modifier,
    private val itemContent: @Composable LazyGridItemScope.(Int, Any) -> Unit,
    private val rowAdIndexListDelegate: MutableState<Set<Int>>
) : @Composable LazyGridItemScope.(Int) -> Unit {


    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        if (item is TTNativeExpressAd) {
            // 广告位于整行时使用行修饰符，否则使用列修饰符
            val rowIndexes    = csjAdLazyVerticalGridRowIndexes(rowAdIndexListDelegate)
            // The row index set is derived from rowAdIndexListDelegate; if it yields {4}, an ad at
            // index 4 takes rowAdViewModifier and an ad at 7 takes columnAdViewModifier.
            val adViewModifier = if (index in rowIndexes) {
                rowAdViewModifier
            } else {
                columnAdViewModifier
            }
            AndroidView(
                factory   = { CsjAdLazyVerticalGridAdContainer(it) },
                modifier  = adViewModifier,
                update    = CsjAdLazyVerticalGridAdUpdate(item)
            )
        } else {
            // Non-ad entries must be non-null, because !! throws on a null item.
            itemContent(scope, index, item!!)
        }
    }

}
