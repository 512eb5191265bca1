// Stand-in for the attribution (归因) upload helper of lib_base (com.lanrania.lib_base.upload),
// whose attribution service is not available: nothing is collected or sent.
package com.lanrania.lib_base.upload

import android.app.Activity
import android.app.Application
import android.content.Context

object GuiYinUploadUtils {

    /** Would report the app open for attribution. */
    fun openAction(activity: Activity, application: Application) {}

    /** Would read the device OAID for attribution. */
    fun initOAidAction(context: Context) {}
}
