/*
 * Shows the about screen with a back button, a fixed version label and a button that leaves
 * manager mode. The close button is visible only while CameraSettings.isManagerModel is true.
 * Tapping it clears that flag, hides itself through updateCloseManagerVisibility and calls
 * AppOnlineConfig.applyLocalWatermark.
 */
package com.beltetec.mm.page.user

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityAboutBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView

class AboutActivity : FragmentActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    val viewBinding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    var lastTimestamp = 0L
    var selectedTab = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        viewBinding.ivBack.setDebouncedClickListener { onBackPressedDispatcher.onBackPressed() }

        viewBinding.tvVersion.text = "版本号：2.7.8(20251112133120)"

        initExtras()

        viewBinding.closeManager.setOnClickListener {
            CameraSettings.setIsManagerModel(false)
            updateCloseManagerVisibility()
            AppOnlineConfig.applyLocalWatermark()
        }
        // Sets the initial visibility so the button matches the stored mode when the screen opens.
        updateCloseManagerVisibility()
    }

    fun initExtras() {}

    /** Show or hide [viewBinding.closeManager] based on manager mode state. */
    fun updateCloseManagerVisibility() {
        if (CameraSettings.isManagerModel) {
            viewBinding.closeManager.showView()
        } else {
            viewBinding.closeManager.hideView()
        }
    }
}
