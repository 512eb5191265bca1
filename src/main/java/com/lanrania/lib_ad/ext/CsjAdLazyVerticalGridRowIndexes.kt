package com.lanrania.lib_ad.ext

import androidx.compose.runtime.MutableState

/**
 * 读取占整行的广告索引集合（状态在组合中读取，集合变化时条目重组）
 */
fun csjAdLazyVerticalGridRowIndexes(rowAdIndexListDelegate: MutableState<Set<Int>>): Set<Int> =
    rowAdIndexListDelegate.value
