package com.lanrania.lib_ad.ext

import android.content.Context
import android.widget.FrameLayout

/**
 * AndroidView 的 factory 创建的广告容器，广告的 express view 由 [CsjAdLazyVerticalGridAdUpdate] 放入
 */
class CsjAdLazyVerticalGridAdContainer(context: Context) : FrameLayout(context)
