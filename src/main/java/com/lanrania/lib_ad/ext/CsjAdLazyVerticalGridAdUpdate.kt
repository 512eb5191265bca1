/*
 * Makes the ad's express view the only child of the container it is invoked on, and does nothing
 * when the view already sits there.
 */
package com.lanrania.lib_ad.ext

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * AndroidView 的 update：把穿山甲模板广告的 express view 放入容器
 */
class CsjAdLazyVerticalGridAdUpdate(
    private val ad: TTNativeExpressAd
) : (CsjAdLazyVerticalGridAdContainer) -> Unit {

    override fun invoke(container: CsjAdLazyVerticalGridAdContainer) {
        val adView = ad.expressAdView
        if (adView.parent === container) return
        // 同一个广告 view 只能有一个父布局，复用时先从旧容器移出
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Drops whatever an earlier ad left in the container, so only this ad's view remains.
        container.removeAllViews()
        container.addView(adView)
    }

}
