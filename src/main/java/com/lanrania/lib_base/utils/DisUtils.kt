package com.lanrania.lib_base.utils

import android.content.Context

object DisUtils {

    /** Converts [dp] to whole pixels for the display of [context], rounded to nearest. */
    fun dip2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }
}
