/*
 * Launch screen that first requires privacy consent, then shows a cached or bundled splash image
 * while it fetches the online configuration. If the fetch fails, a dialog lets the user retry or
 * exit. Within this class, the skip button and onResume (when pendingNext is set) lead to
 * navigateToMain. Every teardown cancels presenter's timeout first.
 */
package com.beltetec.mm.page.splash

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivitySplashBinding
import com.beltetec.mm.page.MainActivity
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.pop.CenterConfirmPop
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding

    /**
     * Only read here in onResume: when true, coming back to this screen goes straight to the main
     * page.
     */
    var pendingNext = false

    private val presenter: SplashAdController by lazy { SplashAdController(this) }

    override fun bindingRoot(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (pendingNext) {
            navigateToMain()
        }
    }

    override fun initView() {
        // Without consent, the bundled image sits under the privacy popup, and no network work
        // starts until the user agrees.
        if (!CameraSettings.isPrivacyAgree()) {
            binding.splashImg.setImageResource(R.mipmap.launch_image)
            showPrivacyPopup()
        } else {
            loadSplashContent()
        }
    }

    override fun initData() {
    }

    private fun loadSplashContent(privacyAgreed: Boolean = false) {
        // 首先加载本地缓存的广告
        val cachedAd = presenter.getCachedSplashImage()
        if (cachedAd != null) {
            // If the cached file fails to load, the bundled launch image is shown instead.
            Glide.with(this).load(cachedAd.getString("file"))
                .error(R.mipmap.launch_image)
                .into(binding.splashImg)
        } else {
            binding.splashImg.setImageResource(R.mipmap.launch_image)
        }
        // 点击跳过直接进入主页
        binding.tvJump.setOnClickListener {
            presenter.cancelTimeout()
            navigateToMain()
        }
        lifecycleScope.launch {
            // Each pass starts a fresh fetch. It waits for that fetch only when the stored config
            // is empty or hasWaterList() returns true. Otherwise the pass counts as a success at
            // once while the fetch keeps running.
            while (true) {
                // 请求网络的同时， 进行启动页加载
                val verifyDeferred = async { AppOnlineConfig.fetchInfoSuspend() }
                // 配置信息为空或水印检查不通过时，需要等待网络请求的结果
                val success = if (AppOnlineConfig.isStoreEmpty() || WatermarkManager.instance.hasWaterList()) {
                    verifyDeferred.await()
                } else {
                    true
                }
                if (success) {
                    presenter.loadAdConfig()
                    // Makes the loop end only after the fetch has finished, even when success was
                    // assumed without waiting.
                    if (!verifyDeferred.isCompleted) {
                        verifyDeferred.await()
                    }
                    break
                }
                val confirmPop = CenterConfirmPop(
                    this@SplashActivity,
                    "提示",
                    "网络异常，系统检测到您的网络异常，请打开网络后重试",
                    "退出应用",
                    "重新检查"
                )
                // 只有选择重新检查才继续，否则退出
                if (confirmPop.showWithResult(false) != true) {
                    // Any result other than true closes the screen and returns before the
                    // watermark loading below.
                    finish()
                    return@launch
                }
            }
            // Reached only after a successful pass, so these calls run after the fetch has
            // completed.
            WatermarkManager.instance.reloadWaterLimit()
            WatermarkManager.instance.refreshUserParams()
            WaterMarkManager.loadConfig(App.getApp())
        }
    }


    private fun showPrivacyPopup() {
        PopupHelper.showPopupNoOverlay(
            PrivacyPopup(context, object : PrivacyPopup.ChoiceListener {
                override fun onAgree() {
                    loadSplashContent(true)
                }

                override fun onDisagree() {
                    // Confirming this second dialog reopens the privacy popup, so declining just
                    // returns the user to the consent choice.
                    PopupHelper.showPopup(
                        ReConfirmPop(context, object : ReConfirmPop.ConfirmListener {
                            override fun onConfirm() {
                                showPrivacyPopup()
                            }
                        })
                    )
                }
            })
        )
    }

    fun navigateToMain() {
        UserManager.initData()
        // 有定位权限时在后台刷新一次定位
        if (LatLngProvider.hasLocationPermission(this)) {
            // MainScope is not tied to this activity, so the location request can keep running
            // after the finish() below.
            MainScope().launch {
                LatLngProvider.requestLocation(this@SplashActivity, requestBluetooth = false, requestWifi = true)
            }
        }
        startActivity(Intent(getContext(), MainActivity::class.java))
        finish()
    }

    /**
     * Left empty so the back key cannot leave the splash screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Runs on every teardown, including the finish() after the user chooses to exit.
        presenter.cancelTimeout()
        super.onDestroy()
    }
}
