/*
 * Adapts an (index, item) content lambda into the index-only item lambda a lazy grid expects,
 * looking up each index in items and passing null items through unchanged.
 */
@file:Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")
package com.lanrania.lib_ad.ext

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * `itemsIndexed` 的条目内容：按索引取出 item 并交给 itemContent 绘制
 */
class ItemsIndexedContent(
    private val itemContent: @Composable LazyGridItemScope.(Int, Any?) -> Unit,
    private val items: List<*>
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        itemContent(scope, index, items[index])
    }

}
