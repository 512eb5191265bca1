// Stand-in for the ad control manager of the ad/switch manager module
// (com.lanrania.module_ad_switch_manager.control), whose ad SDK and risk-config server are not
// available: keeps the flags the app sets; the ad SDK never initialises.
package com.lanrania.module_ad_switch_manager.control

import android.content.Context

object AdControlManager {

    private var requestPreRiskConfigFinished = false
    private var homeActivityExist = false

    /** Process start: clears the state, then reports the (absent) risk config as fetched. */
    fun preInit(context: Context, onFinished: () -> Unit) {
        requestPreRiskConfigFinished = false
        homeActivityExist = false
        onFinished()
    }

    fun setIsRequestPreRiskConfigFinished(finished: Boolean) {
        requestPreRiskConfigFinished = finished
    }

    fun setHomeActivityExist(exist: Boolean) {
        homeActivityExist = exist
    }

    fun isHomeActivityExist(): Boolean = homeActivityExist

    /** No ad SDK in this build. */
    fun isInitAdSdk(): Boolean = false
}
