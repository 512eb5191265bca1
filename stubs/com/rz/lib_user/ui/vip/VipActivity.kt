// Stand-in for the VIP purchase page of the user library (com.rz.lib_user.ui.vip), whose billing
// service is not available: says so and never grants VIP.
package com.rz.lib_user.ui.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class VipActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, VipActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "开通VIP\n此版本不支持购买VIP"
            textSize = 18f
            gravity = Gravity.CENTER
        })
    }
}
