package com.lanrania.lib_base.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * App-wide constants read once from the manifest's application meta-data.
 */
object AppConstantUtils {

    private const val META_UMENG_APPKEY = "UMENG_APPKEY"

    private var umKey = ""

    fun init(context: Context) {
        umKey = readMetaData(context, META_UMENG_APPKEY) ?: ""
    }

    /** The Umeng app key, or "" when the manifest names none. */
    fun getUmKey(): String = umKey

    internal fun readMetaData(context: Context, name: String): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            info.metaData?.get(name)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
