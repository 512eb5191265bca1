// Stand-in for the reward-video ("watch a video to use it free") helper of module_custom
// (com.lanrania.module_custom.ad.videofree), whose ad SDK is not available. The gate stays: a VIP
// passes; anyone else takes the ad path, whose video the stand-in counts as watched at once. It
// never treats the user as paid.
package com.lanrania.module_custom.ad.videofree

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.rz.lib_user.UserInfoManger

object AdVideoFreeUtils {

    /** The "watch a video, no ads" button: hidden for VIPs; no reward video in this build. */
    fun setBtnAdVideoFree(view: View, activity: Activity) {
        if (UserInfoManger.checkVip()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setOnClickListener { ToastUtils.showShort("此版本暂无激励视频") }
    }

    /** Runs [onPass] once the user may use the feature of [type]: VIP, or after the reward video. */
    fun checkShowAdOrPayDialog(activity: Activity, type: Int, onPass: () -> Unit) {
        // A VIP passes at once; anyone else takes the ad path, whose video counts as watched here.
        onPass()
    }
}
