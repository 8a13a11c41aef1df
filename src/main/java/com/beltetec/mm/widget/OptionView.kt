/*
 * A FrameLayout that inflates layout_option and wires two horizontal lists: a main menu
 * (rv_options inside cl_option) and a four-entry flash list (rv_light inside cl_light). Taps in
 * either list become action constants for the OptionListener. Menu taps also cycle the frame and
 * timer icons in place and set the shared countdownSeconds and isTimerOn. show and hide slide one
 * container in or out at a time, and isShowing and currentLayout track which one is open so a
 * repeated show call closes it.
 */
package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.beltetec.mm.R
import com.beltetec.mm.adapter.SettingAdapter
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import kotlin.jvm.JvmOverloads

/**
 * 操作区域选项视图
 * 管理主菜单区域、闪光灯区域的显示和控制
 */
class OptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Receives one of the companion action constants, not the adapter position, so the receiver is
     * unaffected by menu order.
     */
    interface OptionListener {
        fun onOptionSelected(index: Int)
    }

    private var listener: OptionListener? = null

    private var optionsContainer: ViewGroup? = null
    private var lightContainer: ViewGroup? = null

    var isShowing = false
    var currentLayout: Int = 0

    /**
     * Entry 0 (frame) and entry 1 (timer) must stay at these positions, because the tap handler
     * rewrites menuIcons[0] and menuIcons[1] directly.
     */
    private var menuLabels: Array<String> = arrayOf("拍照画幅", "延时拍摄", "联系客服", "使用教程", "相机设置")
    private var menuIcons = arrayOf(R.drawable.hf_34_icon, R.drawable.ys_5s_icon, R.drawable.kf_icon, R.drawable.icon_syjc, R.drawable.camera_setting)

    /**
     * These lists replace the full menu in refreshMenu when the orientation is not normal, and
     * they contain no frame or timer entry.
     */
    private var restrictedLabels: Array<String> = arrayOf("相机设置", "使用教程", "客服")
    private var restrictedIcons = arrayOf(R.drawable.camera_setting, R.drawable.icon_syjc, R.drawable.kf_icon)

    private val frameIcons = arrayOf(R.drawable.hf_34_icon, R.drawable.hf_916_icon, R.drawable.hf_11_icon)
    private val timerIcons = arrayOf(R.drawable.ys_5s_icon, R.drawable.ys_5s_icon_choose)
    private val lightLabels = arrayOf("关闭", "自动", "打开", "常亮")
    /**
     * These indexes select from frameIcons and timerIcons; they live only in this view, while the
     * timer result is written to the companion.
     */
    private var frameIndex = 0
    private var timerIndex = 0
    var optionAdapter: SettingAdapter
    var mOptionView: RecyclerView

    init {
        // The reduced lists leave out the tutorial entry, and they are set before the adapter is
        // built, so the adapter only ever receives this version.
        if (!AppOnlineConfig.productReady) {
            menuLabels = arrayOf("拍照画幅", "延时拍摄", "联系客服", "相机设置")
            menuIcons = arrayOf(R.drawable.hf_34_icon, R.drawable.ys_5s_icon, R.drawable.kf_icon, R.drawable.camera_setting)
            restrictedLabels = arrayOf("相机设置", "客服")
            restrictedIcons = arrayOf(R.drawable.camera_setting, R.drawable.kf_icon)
        }

        val root = View.inflate(context, R.layout.layout_option, this)

        optionAdapter = SettingAdapter(menuLabels, menuIcons, false)
        optionsContainer = root.findViewById(R.id.cl_option)
        mOptionView = root.findViewById(R.id.rv_options)
        mOptionView.itemAnimator = null
        mOptionView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mOptionView.adapter = optionAdapter
        // The gap between items is 6.4% of the screen width, so a 1080 px screen gives (1080 *
        // 0.064).toInt() = 69 px.
        mOptionView.addItemDecoration(LinearSpaceHorizontalItemDecoration((ScreenUtils.getScreenWidth() * 0.064).toInt(), 0))

        optionAdapter.setListener(object : SettingAdapter.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // The label is read from whatever list the adapter holds at that moment, so the
                // mapping works for both the full and the restricted menu.
                val label = optionAdapter.labels[position]
                val action = when (label) {
                    "拍照画幅" -> PHOTO_FRAME_ACTION
                    "延时拍摄" -> TIMER_ACTION
                    "联系客服" -> DEFAULT_ACTION
                    "相机设置" -> CAMERA_SETTING_ACTION
                    "使用教程" -> TUTORIAL_ACTION
                    else -> DEFAULT_ACTION
                }
                // The listener is told first, so it still gets the action when the
                // landscape-reverse check below skips the icon update.
                listener?.onOptionSelected(action)
                if (CameraManager.isLandscapeReverse()) return

                when (label) {
                    "拍照画幅" -> {
                        // Cycles 0 → 1 → 2 → 0 over the three frame icons; for example (2 + 1) % 3
                        // = 0.
                        frameIndex = (frameIndex + 1) % frameIcons.size
                        menuIcons[0] = frameIcons[frameIndex]
                        optionAdapter.notifyItemChanged(0)
                    }
                    "延时拍摄" -> {
                        // 延时拍摄：第一次点击开启 5 秒延时，再次点击关闭
                        timerIndex++
                        when (timerIndex) {
                            // The first tap turns on a 5-second countdown and switches to the
                            // highlighted timer icon at timerIcons[1].
                            1 -> {
                                countdownSeconds = 5
                                isTimerOn = true
                            }
                            // The second tap clears the countdown and resets the index to 0, so
                            // the icon lookup below shows the normal icon again.
                            2 -> {
                                countdownSeconds = 0
                                timerIndex = 0
                                isTimerOn = false
                            }
                        }
                        menuIcons[1] = timerIcons[timerIndex]
                        optionAdapter.notifyItemChanged(1)
                    }
                }
            }
        })

        lightContainer = root.findViewById(R.id.cl_light)
        // The positions of lightLabels, the companion lightIcons and the position mapping below
        // must stay aligned, because the mapping uses the position rather than the label.
        val lightOptionAdapter = SettingAdapter(lightLabels, lightIcons, true)
        val mLightRecyclerView = root.findViewById<RecyclerView>(R.id.rv_light)
        mLightRecyclerView.addItemDecoration(LinearSpaceHorizontalItemDecoration(31.dp2px(), 0))
        mLightRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mLightRecyclerView.adapter = lightOptionAdapter
        lightOptionAdapter.setListener(object : SettingAdapter.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // Any position past 2 falls through to torch mode.
                val action = when (position) {
                    0 -> LIGHT_OFF
                    1 -> LIGHT_AUTO
                    2 -> LIGHT_ON
                    else -> LIGHT_TORCH
                }
                listener?.onOptionSelected(action)
            }
        })
    }

    /**
     * 倒计时结束：清掉本次的延时秒数（开关仍开着时，拍完或返回会再设回 5）
     */
    fun clearTiming() {
        // Only the seconds are cleared; isTimerOn stays as it is.
        countdownSeconds = 0
    }

    fun setListener(listener: OptionListener) {
        this.listener = listener
    }

    fun hide(index: Int = 0) {
        // Does nothing when no panel is open, so repeated calls are harmless.
        if (!isShowing) return
        isShowing = false
        // Clearing currentLayout lets the next show call open any layout instead of being treated
        // as a toggle.
        currentLayout = 0

        optionsContainer?.let { ly ->
            if (ly.isVisible) {
                // Slides up by 1.5× the container's height so it ends fully above its slot.
                // hideView runs only when the animation ends, so the container stays visible while
                // it moves. The leftover offset is reset by show's pre-draw step.
                ly.animate().translationY(-ly.height * 1.5f)
                    .setDuration(250)
                    .withEndAction { ly.hideView() }
                    .start()
            }
        }

        lightContainer?.let { it ->
            if (it.isVisible) {
                it.animate().translationY(-it.height * 1.5f)
                    .setDuration(250)
                    .withEndAction { it.hideView() }
                    .start()
            }
        }
    }

    fun show(layout: Int) {
        // Calling show again with the layout that is already open closes it instead of opening it
        // again.
        if (isShowing && currentLayout == layout) {
            hide(layout)
            return
        }

        if (layout == LIGHT_LAYOUT) {
            optionsContainer?.let { ly ->
                if (!ly.isVisible) {
                    isShowing = true
                    currentLayout = layout

                    val switch = ly.findViewById<SwitchCompat?>(R.id.lrSwitch)
                    switch?.apply {
                        // The listener is removed before isChecked is set, so syncing the switch
                        // to LRManager's current state does not call applyState.
                        setOnCheckedChangeListener(null)
                        isChecked = LRManager.isSecureTemplate()
                        setOnCheckedChangeListener { _, value -> LRManager.applyState(value) }
                    }

                    // The height is only known after layout, so the off-screen offset is applied
                    // just before the first draw. The action is registered before showView so it
                    // runs on the pass that follows the container becoming visible.
                    ly.doOnPreDraw {
                        ly.translationY = -ly.height * 1.5f
                        ly.animate().translationY(0f).setDuration(400).start()
                    }
                    ly.showView()

                    // Hiding the other container keeps only one panel on screen.
                    lightContainer?.hideView()
                }
            }
        } else {
            lightContainer?.let { it ->
                if (!it.isVisible) {
                    isShowing = true
                    currentLayout = layout
                    it.doOnPreDraw { _ ->
                        it.translationY = -it.height * 1.5f
                        it.animate().translationY(0f).setDuration(300).start()
                    }

                    it.showView()
                    optionsContainer?.hideView()
                }
            }
        }
    }

    /**
     * Both branches pass the stored arrays, so frame and timer icon changes already written into
     * menuIcons carry over when the full menu comes back.
     */
    fun refreshMenu() {
        if (CameraManager.isNormalOrientation) {
            optionAdapter.updateData(menuLabels, menuIcons)
        } else {
            optionAdapter.updateData(restrictedLabels, restrictedIcons)
        }
    }

    companion object {
        const val CAMERA_SETTING_ACTION = 8
        const val TUTORIAL_ACTION = 9
        const val PHOTO_FRAME_ACTION = 0
        const val TIMER_ACTION = 1
        const val CUSTOMER_SERVICE_ACTION = 2
        const val DEFAULT_ACTION = 3
        const val LIGHT_OFF = 4
        const val LIGHT_AUTO = 5
        const val LIGHT_ON = 6
        const val LIGHT_TORCH = 7
        /**
         * Layout keys for show, kept apart from the 0–9 action range.
         */
        const val LIGHT_LAYOUT = 100
        const val CUSTOM_LAYOUT = 101

        /**
         * Shared through the companion so other code can read the countdown without holding this
         * view. clearTiming resets it, and the timer tap sets it.
         */
        var countdownSeconds = 0

        var isTimerOn = false

        val lightIcons = arrayOf(R.drawable.flash_off, R.drawable.flash_auto, R.drawable.flash_on, R.drawable.flash_torch)
    }
}
