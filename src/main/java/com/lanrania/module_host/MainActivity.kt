/*
 * Hosts the two main pages, HomeFragment and MineFragment, in a ViewPager that a MagicIndicator
 * tab bar drives, and ties the screen to ads and back-press exit handling. initView builds the
 * pages through initNavAdapter, initData reports to the ad and attribution helpers, and ads reload
 * on each onResume.
 */
package com.lanrania.module_host

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppExit
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_ad_switch_manager.control.AdControlManager
import com.lanrania.module_ad_switch_manager.control.utils.UserDeviceUtils
import com.lanrania.module_custom.ui.HomeFragment
import com.lanrania.module_host.adapter.DefaultViewPagerAdapter
import com.lanrania.module_host.adapter.MainTabAdapter
import com.lanrania.module_host.databinding.ActivityMainBinding
import com.lanrania.module_host.entity.TabInfoEntity
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.ui.MineFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Takes an Activity, so the launch needs no new-task flag.
         */
        fun start(context: Activity) {
            Intent(context, MainActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
        initNavAdapter(binding)
    }

    override fun initData() {
        GuiYinUploadUtils.openAction(this, application)
        AdControlManager.setHomeActivityExist(true)
    }

    private fun initNavAdapter(binding: ActivityMainBinding) {
        val fragments = mutableListOf<Fragment>()
        fragments.add(HomeFragment())
        fragments.add(MineFragment())
        // The tabs come from TabInfoEntity.data while the fragments list sets the page order;
        // ViewPagerHelper.bind links them by index, so tab i shows page i only while both lists
        // keep the same order and size.
        val navAdapter = MainTabAdapter(this, binding.viewPager, TabInfoEntity.data)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navAdapter
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.navigator = commonNavigator
        // Only the visible page reaches RESUMED; with offscreenPageLimit equal to the page count
        // (2), both fragments stay created while off screen instead of being torn down.
        val viewPagerAdapter = DefaultViewPagerAdapter(supportFragmentManager, fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.offscreenPageLimit = fragments.size
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun onBackPressed() {
        AppExit.onBackPressed(this, {
            ToastUtils.showShort(this.getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press))
        })
    }

    override fun onResume() {
        // Ads reload on every resume with the current VIP flag, so a change in VIP status takes
        // effect the next time the screen comes back; both calls run before super.onResume.
        AdShowHelper.loadHalfInteractionAd(this, UserInfoManger.checkVip(), "home_half_interaction")
        AdShowHelper.loadBannerAd(this, "home_banner_page", UserInfoManger.checkVip(), binding.adFrameLayout)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        UserDeviceUtils.unRegisterBatteryChangeListener(this)
    }

}
