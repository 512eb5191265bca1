/*
 * Sets up app-wide libraries when the process starts and tracks activity lifecycles to tell when
 * the app returns from the background. onCreate stores the instance in the companion context, runs
 * init, and registers callbacks that count started activities. A return after that count reached
 * zero opens SplashActivity for a hot-start ad. initThirdSdk is not run here, and the memory
 * callbacks are forwarded to Glide.
 */
package com.lanrania.module_host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.DialogX
import com.lanrania.lib_base.SwitchConfigUtils
import com.lanrania.lib_base.channel.ChannelUtils
import com.lanrania.lib_base.mmkv.MMKVKey
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppConstantUtils
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_ad_switch_manager.control.AdControlManager
import com.rz.lib_user.UserInfoManger
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class MsApplication : Application() {

    // 当前已启动的Activity数量
    private var activityCount = 0

    private var currentActivity: Activity? = null

    private var isBackground = false

    override fun onCreate() {
        super.onCreate()
        context = this
        init()
        initLifecycleCallbacks()
    }


    private fun initLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // A move between activities starts the new one before the old one stops, so the
                // count goes 1, 2, 1 and never reaches zero; only leaving the app brings it to
                // zero.
                activityCount++
                currentActivity = activity
                // Example: one activity is open and the user leaves, so the count drops to 0 and
                // isBackground is set; on return the count goes back to 1 and the splash opens
                // unless the activity is SplashActivity, the ad SDK isn't initialised, or
                // checkShowAd returns false.
                if (isBackground) {
                    if (activity !is SplashActivity && AdControlManager.isInitAdSdk()) {
                        if (AdShowHelper.checkShowAd("open_screen", "splash_hot_page_splash_ad")) {
                            jumpHotSplashAd(activity)
                        }
                    }
                }
                isBackground = false
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                activityCount--
                // A stop for a configuration change (e.g. rotation) is followed by the new
                // instance's start, so it is no trip to the background.
                if (activityCount <= 0 && !activity.isChangingConfigurations) {
                    isBackground = true
                    // Resetting to zero keeps the count from drifting below zero, so the next
                    // start brings it back to 1.
                    activityCount = 0
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun jumpHotSplashAd(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
        activity.startActivity(intent)
        // With zero animations the splash appears over the returning activity without a
        // transition.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * initWebView must run before any WebView is created in this process, because the data
     * directory suffix can't be set after that.
     */
    private fun init() {
        // android P以上webview多进程设置
        initWebView()
        DialogX.init(this)
        //mmkv初始化
        MMKV.initialize(this)
        AppConstantUtils.init(this)
        ChannelUtils.init(this)
        Utils.init(this)
        if (AppUtils.isAppDebug()) {
            LogUtils.getConfig().setLogSwitch(true)
        } else {
            LogUtils.getConfig().setLogSwitch(false)
        }

        //预请求开关数据
        SwitchConfigUtils.preRequestConfig(ChannelUtils.netChannel.toString())

        // The callback only records that pre-init finished; init returns without waiting for it.
        AdControlManager.preInit(this) {
            AdControlManager.setIsRequestPreRiskConfigFinished(true)
        }
    }

    /**
     * Not called from onCreate; it runs only when other code calls it.
     */
    fun initThirdSdk() {
        //友盟统计初始化
        initUm()
        UserInfoManger.init()
        //归因
        GuiYinUploadUtils.initOAidAction(this)

        // FIRST_OPEN_TIME is written only while it is still 0, so repeated calls keep the first
        // recorded time.
        val firstOpenTime = MMKVUtils.get(MMKVKey.FIRST_OPEN_TIME, 0L)
        if (firstOpenTime == 0L) {
            MMKVUtils.save(MMKVKey.FIRST_OPEN_TIME, System.currentTimeMillis())
        }
        LogUtils.d("同意隐私政策后初始化第三方sdk")
    }

    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // Each secondary process gets its own WebView data directory named after it, while the
            // main process, whose name equals the package name, keeps the default; getProcessName
            // needs API 28, hence the check.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initUm() {
        val umKey = AppConstantUtils.getUmKey()
        val appChannel = ChannelUtils.appChannel
        UMConfigure.preInit(this, umKey, appChannel)
        UMConfigure.init(this, umKey, appChannel, UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(false)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.submitPolicyGrantResult(this, true)
    }

    /**
     * Both memory callbacks pass the signal on so Glide can shrink or clear its caches.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory()
    }

    /**
     * context stays null until onCreate runs, and only this class can assign it.
     */
    companion object {
        /**
         * App单例对象.
         */
        var context: MsApplication? = null
            private set
    }


}
