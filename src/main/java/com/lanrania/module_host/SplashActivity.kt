package com.lanrania.module_host

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_ad_switch_manager.control.AdControlManager

/**
 * Launcher activity. Cold start: initialises the third-party SDKs, opens MainActivity and
 * finishes. Hot start (started over a running MainActivity on return from background): shows the
 * open-screen ad, then finishes back onto the activity below.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AdControlManager.isHomeActivityExist() && !isTaskRoot) {
            val adContainer = FrameLayout(this)
            setContentView(adContainer)
            AdShowHelper.showSplashAd(this, "splash_hot_page_splash_ad", adContainer) { finish() }
            return
        }
        (application as MsApplication).initThirdSdk()
        MainActivity.start(this)
        finish()
    }
}
