/*
 * Floating promotional banner driven by the user LiveData, which it observes only while attached
 * to a window. Each update hides it or shows one of three groups: a new-user badge, a countdown
 * through the one-hour discount window that starts at a stored first-click time, or the VIP days
 * left when seven or fewer remain. A self-reposting Runnable refreshes the countdown, and it is
 * paused and resumed with this view's visibility. Tapping close hides the banner for the rest of
 * this instance's life, and tapping the banner starts the window if unset, then opens the pay page
 * or the login page.
 */
package com.beltetec.wms.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.beltetec.mm.beans.UserInfo
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.WmsWidgetXrthBinding
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView

class XRTHView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Observer<UserInfo?> {

    private val viewBinding = WmsWidgetXrthBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by the close button and never cleared here, so every later onChanged hides the
     * view.
     */
    private var dismissed = false
    /**
     * Non-null only in countdown mode; the same instance is posted and removed, so it can be
     * cancelled.
     */
    private var countdownTask: Runnable? = null

    init {
        // Stays hidden until the first user update decides what to show.
        this@XRTHView.hideView()
        viewBinding.close.setDebouncedClickListener {
            ReporterUtil.reportEvent("home.fuchuang.guanbi.CK")
            dismissed = true
            this@XRTHView.hideView()
        }
        viewBinding.root.setDebouncedClickListener {
            ReporterUtil.reportEvent("home.fuchuang.CK")
            ReporterUtil.reportEvent("home.banner.CK")
            // The first click by a logged-in user stores the start time once, opening the one-hour
            // window checked in onChanged.
            if (UserManager.isLogIn) {
                // 判断是否计时过
                if (CameraSettings.getFirstStartAppTime() == 0L) {
                    // 启动计时
                    CameraSettings.setFirstStartAppTime(System.currentTimeMillis())
                }
                // 隐藏浮窗
                onChanged(null)
                // 已登录，打开支付页
                WebPayActivity.start(context)
            } else {
                // 未登录，拉起登录页
                context.startActivity(
                    Intent(
                        context, PersonCenterActivity::class.java
                    ).apply {
                        putExtra("extra", "thirdLoginBuyVIP")
                    }
                )
            }
        }
    }

    /**
     * 更新倒计时显示
     */
    private fun updateCountdown() {
        // Remaining whole seconds. For example, started 10 min 30 s ago gives (3600000 − 630000) /
        // 1000 = 2970.
        val leftTime = (CameraSettings.getFirstStartAppTime() + TimeConstants.HOUR_MILLIS - System.currentTimeMillis()) / 1000

        // Integer division splits seconds: 2970 gives 0 h, 49 min, 30 s, shown as "00", "49",
        // "30".
        val hours = leftTime / 60 / 60
        val minutes = (leftTime - (hours * 60 * 60)) / 60
        val seconds = leftTime - (hours * 60 * 60) - (minutes * 60)

        viewBinding.apply {
            dHourTv.text = hours.toString().padStart(2, '0')
            dMinuteTv.text = minutes.toString().padStart(2, '0')
            dSecondTv.text = seconds.toString().padStart(2, '0')
        }
        // Reposts itself every 500 ms while a task exists, so the seconds display lags by at most
        // about half a second.
        countdownTask?.let { postDelayed(it, 500) }
    }

    override fun onChanged(value: UserInfo?) {
        if (value == null) {
            this@XRTHView.hideView()
            return
        }
        // 清除之前的倒计时Task
        countdownTask?.let {
            this.removeCallbacks(it)
            countdownTask = null
        }
        // 检测是否被手动关闭
        if (dismissed) {
            this@XRTHView.hideView()
            return
        }
        if (!UserManager.isVip) {
            if (CameraSettings.getFirstStartAppTime() == 0L) {
                // 尚未开始计时，展示新用户标识
                showNewUserBadge()
            } else {
                // 是否处在新手优惠时长
                val left = System.currentTimeMillis() - CameraSettings.getFirstStartAppTime()
                // For example, started 59 minutes ago gives 3540000 < 3600000, so the countdown
                // shows.
                if (left < TimeConstants.HOUR_MILLIS) {
                    showCountdown()
                } else {
                    this@XRTHView.hideView()
                }
            }
            return
        }
        // 给Vip检查下时间
        if (UserManager.isInfinityVip) {
            this@XRTHView.hideView()
            return
        }
        // An unknown user defaults to 100 days, which is over 7, so the banner hides.
        val left = UserManager.user?.vipLeftDays() ?: 100
        if (left > 7) {
            this@XRTHView.hideView()
            return
        }
        // 不超过7天时显示剩余天数
        showVipDaysLeft()
    }

    private fun showCountdown() = viewBinding.run {
        vipLastGroup.invisibleView()
        newUserGroup.invisibleView()
        // The first post refreshes immediately; later refreshes repost from updateCountdown.
        countdownTask = Runnable { updateCountdown() }
        this@XRTHView.post(countdownTask)
        newDiscountGroup.showView()
        this@XRTHView.showView()
    }

    private fun showNewUserBadge() = viewBinding.run {
        vipLastGroup.invisibleView()
        newDiscountGroup.invisibleView()
        newUserGroup.showView()
        this@XRTHView.showView()
    }

    @SuppressLint("SetTextI18n")
    private fun showVipDaysLeft() = viewBinding.run {
        newDiscountGroup.invisibleView()
        newUserGroup.invisibleView()
        val dayLeft = UserManager.user?.vipLeftDays()
        // Zero days is still shown; negative or unknown values hide the banner.
        if (dayLeft != null && dayLeft >= 0) {
            lastCountTv.text = dayLeft.toString()
            vipLastGroup.showView()
            this@XRTHView.showView()
        } else {
            this@XRTHView.hideView()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LiveData sends its current value, if set, on registration, so the banner updates as soon
        // as it is attached.
        UserManager.userLiveData.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        UserManager.userLiveData.removeObserver(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own visibility changes pause or resume the countdown, not changes on
        // ancestors.
        if (changedView == this@XRTHView) {
            if (this@XRTHView.visibility == View.VISIBLE) {
                countdownTask?.let {
                    this@XRTHView.post(it)
                }
            } else {
                countdownTask?.let {
                    this@XRTHView.removeCallbacks(it)
                }
            }
        }
    }

}
