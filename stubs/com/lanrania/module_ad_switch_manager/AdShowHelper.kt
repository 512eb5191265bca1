// Stand-in for the ad display helper of the ad/switch manager module
// (com.lanrania.module_ad_switch_manager), whose ad SDK is not available: no ad is ever loaded or
// shown; the splash ad finishes at once.
package com.lanrania.module_ad_switch_manager

import android.app.Activity
import android.widget.FrameLayout
import com.lanrania.module_ad_switch_manager.control.AdControlManager

object AdShowHelper {

    /** Whether an ad of [adType] may show at [position]: only once an ad SDK is initialised. */
    fun checkShowAd(adType: String, position: String): Boolean = AdControlManager.isInitAdSdk()

    /** Half-screen interstitial: none in this build (VIP users would get none either). */
    fun loadHalfInteractionAd(activity: Activity, isVip: Boolean, position: String) {}

    /** Banner: none in this build, so [container] stays empty. */
    fun loadBannerAd(activity: Activity, position: String, isVip: Boolean, container: FrameLayout) {
        container.removeAllViews()
    }

    /** Open-screen ad in [container]: none to show, so it closes at once. */
    fun showSplashAd(activity: Activity, position: String, container: FrameLayout, onClose: () -> Unit) {
        container.removeAllViews()
        onClose()
    }
}
