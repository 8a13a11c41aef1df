/*
 * Shows a bottom popup that holds a two-tab ViewPager, opened and steered through the shared
 * activeFlow of page indices. observeTrigger ties an activity to that flow: while the activity is
 * resumed, an emitted 0 or 1 opens a new popup on that page. While no popup is showing, a
 * MainScope collector stores the last value in pageStack, so the next resume can open the popup on
 * that page. An open popup collects the same flow, switching page on 0 or 1 and dismissing itself
 * on -1. scrollYLiveData publishes the content view's scroll offset.
 */
package com.beltetec.mm.pop.wms

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import network.ApiConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.PopWaterMarkSelectBinding
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.wms.core.VBBottomPopup
import com.lxj.xpopup.util.XPopupUtils
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class MarkerMarketPop(
    private val fragmentActivity: FragmentActivity,
    initIndex: Int = 0,
) : VBBottomPopup<PopWaterMarkSelectBinding, Void>(fragmentActivity, PopWaterMarkSelectBinding::inflate) {

    /**
     * Starting page, set from the constructor; onCreate forces it to 1 when
     * CameraSettings.lastUseMarkNew starts with "collect".
     */
    private var currentIndex = initIndex

    companion object {
        /**
         * Shared by every instance; set in onShow and cleared in onDismiss, and read by the
         * background collector to decide whether to queue a value.
         */
        private var isShowing = false

        private var isCollecting = false

        private var activeJob: Job? = null

        /**
         * Counts activities currently inside observeTrigger; the background collector starts with
         * the first one and is cancelled when the count drops to zero or below.
         */
        private var activeCount = 0

        /**
         * Created with MutableSharedFlow defaults, with no replay and no buffer, so a value
         * emitted while nothing collects is lost rather than delivered later.
         */
        val activeFlow by lazy { MutableSharedFlow<Int>() }

        val scrollYLiveData by lazy { MutableLiveData(0) }

        /**
         * Each collected value clears the stack before any push, so it holds at most one page
         * index.
         */
        private val pageStack by lazy { Stack<Int>() }

        private fun onActive() {
            activeCount += 1
            // A second observing activity only raises the count and reuses the running collector.
            if (isCollecting) {
                return
            }
            isCollecting = true
            // MainScope is not bound to any lifecycle, so this collector keeps running across
            // pauses until onInactive cancels it.
            activeJob = MainScope().launch {
                activeFlow.collectLatest {
                    pageStack.clear()
                    if (!isShowing) {
                        pageStack.push(it)
                    }
                }
            }.also { job ->
                job.invokeOnCompletion {
                    println("我退出了")
                    pageStack.clear()
                }
            }
        }

        private fun clearStack() {
            pageStack.clear()
        }

        private fun onInactive() {
            activeCount -= 1
            if (activeCount <= 0) {
                activeJob?.cancel()
                activeJob = null
                isCollecting = false
            }
        }

        /**
         * For example, if 1 was emitted while the activity was paused, the stack holds 1, and the
         * next resume pops it and opens the popup on the second tab.
         */
        fun observeTrigger(activity: AppCompatActivity) {
            activity.lifecycleScope.launch {
                onActive()
                // The block restarts on every resume and is cancelled on every pause, so the
                // queued value is checked once per resume.
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (pageStack.isNotEmpty()) {
                        val integer = pageStack.pop()
                        // Only 0 and 1 are pages; -1 and other values open nothing here.
                        if (integer == 0 || integer == 1) {
                            PopupHelper.showConfiguredPopup(
                                MarkerMarketPop(activity, integer),
                                enabled = true,
                                hasShadow = true
                            )
                        }
                    }
                    activeFlow.collectLatest {
                        // Clears any value the background collector queued for this emission,
                        // since the popup is being shown now.
                        pageStack.clear()
                        if (it == 0 || it == 1) {
                            PopupHelper.showConfiguredPopup(
                                MarkerMarketPop(activity, it),
                                enabled = true,
                                hasShadow = true
                            )
                        }
                    }
                }
            }.invokeOnCompletion {
                // Runs when the activity's lifecycleScope is cancelled, which balances the
                // onActive call above.
                onInactive()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            activeFlow.collectLatest {
                when (it) {
                    -1 -> {
                        dismiss()
                    }

                    0 -> {
                        viewBinding.viewPager.setCurrentItem(0, false)
                    }

                    1 -> {
                        viewBinding.viewPager.setCurrentItem(1, false)
                    }
                }
            }
        }

        // The adapter, tabs and listeners are set only after ApiConfig.dataStore.load() returns.
        lifecycleScope.launch {
            ApiConfig.dataStore.load()
            viewBinding.viewPager.adapter = VpAdapter(fragmentActivity)
            viewBinding.close.setDebouncedClickListener {
                ReporterUtil.reportEvent("shuiyin.guanbi.CK")
                dismiss()
            }
            TabLayoutMediator(viewBinding.tab, viewBinding.viewPager) { tab, position ->
                tab.text = if (position == 0) "他人上传" else "收藏"
            }.attach()

            if (CameraSettings.lastUseMarkNew.startsWith("collect")) {
                currentIndex = 1
            }
            // The jump happens without animation, so the popup opens directly on the chosen page.
            viewBinding.viewPager.setCurrentItem(currentIndex, false)
            viewBinding.jbBtn.setOnClickListener {
                showAttachMenu(this@MarkerMarketPop, it)
            }
        }
    }

    /**
     * Shows a one-item dark list anchored to the tapped view; choosing the item opens the feedback
     * popup.
     */
    private fun showAttachMenu(pop: MarkerMarketPop, view: View) {
        val ctx = view.context
        XPopup.Builder(ctx)
            .hasShadowBg(false)
            .watchView(view)
            .isDarkTheme(true)
            .atView(view)
            .asAttachList(
                arrayOf("举报水印"),
                null,
                { index, text ->
                    onMenuItemClick(pop, view, index, text)
                },
                0,
                R.layout.popup_attach_menu_item,
            )
            .show()
    }

    private fun onMenuItemClick(pop: MarkerMarketPop, view: View, index: Int, text: String) {
        val context = view.context
        // 打开举报面板
        pop.showFeedbackPopup(context)
    }

    fun showFeedbackPopup(activity: Context) {
        XPopup.Builder(activity)
            .autoOpenSoftInput(false)
            .asCustom(WmsFeedbackPopup(activity))
            .show()
    }

    override fun getMaxHeight(): Int {
        // Caps height at 0.6 of XPopupUtils.getAppHeight(context); 2000 gives 1200.
        return (XPopupUtils.getAppHeight(context) * 0.6f).toInt()
    }

    /**
     * Holds the observer the listener was added to, so it can be removed from that same instance
     * later.
     */
    var vts: ViewTreeObserver? = null

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        // Reports 0 once the content view is detached instead of a stale offset.
        if (!popupContentView.isAttachedToWindow) {
            scrollYLiveData.value = 0
        } else {
            scrollYLiveData.value = popupContentView.scrollY
        }
    }

    override fun onDismiss() {
        // Each removal is wrapped in runCatching because removing from an observer that is no
        // longer alive throws IllegalStateException.
        runCatching {
            vts?.removeOnScrollChangedListener(scrollListener)
            vts = null
        }
        runCatching {
            popupContentView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        super.onDismiss()
        isShowing = false
    }

    override fun onShow() {
        super.onShow()
        isShowing = true
        // Drops a page queued for the emission that opened this popup, so it does not open again
        // on the next resume.
        clearStack()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 页面显示 & 滚动监听
        runCatching {
            vts = popupContentView.viewTreeObserver
            vts?.addOnScrollChangedListener(scrollListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 页面消失 & 滚动取消
        runCatching {
            vts?.removeOnScrollChangedListener(scrollListener)
            vts = null
        }
        runCatching {
            popupContentView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        // Resets the shared offset so observers do not keep the last scroll position of a closed
        // popup.
        scrollYLiveData.value = 0
    }

}
