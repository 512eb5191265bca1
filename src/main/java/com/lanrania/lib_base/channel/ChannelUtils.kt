package com.lanrania.lib_base.channel

import android.content.Context
import com.lanrania.lib_base.utils.AppConstantUtils

/**
 * The distribution channel, from the manifest's UMENG_CHANNEL meta-data ("official" when absent).
 * appChannel is reported to analytics; netChannel is sent with remote-config requests.
 */
object ChannelUtils {

    private const val META_CHANNEL = "UMENG_CHANNEL"
    private const val DEFAULT_CHANNEL = "official"

    var appChannel: String = DEFAULT_CHANNEL
        private set

    var netChannel: String = DEFAULT_CHANNEL
        private set

    fun init(context: Context) {
        appChannel = AppConstantUtils.readMetaData(context, META_CHANNEL) ?: DEFAULT_CHANNEL
        netChannel = appChannel
    }
}
