// Stand-in for the remote feature-switch client of lib_base (com.lanrania.lib_base), whose switch
// server is not available: the local defaults apply (user/VIP entry shown).
package com.lanrania.lib_base

object SwitchConfigUtils {

    /** Would fetch the switches for [channel]; with no server the defaults stay. */
    fun preRequestConfig(channel: String) {}

    /** Whether the user/VIP entry is shown. */
    fun isShowUser(): Boolean = true
}
