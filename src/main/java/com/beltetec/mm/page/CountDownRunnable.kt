/*
 * Performs one countdown tick: it displays the shared OptionView seconds value, decrements it,
 * then asks the activity to schedule the next tick.
 */
package com.beltetec.mm.page

import com.beltetec.mm.widget.OptionView

internal class CountDownRunnable(
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        val binding = activity.binding
        binding.viewCountdown.setCountDownNum(OptionView.countdownSeconds)
        OptionView.countdownSeconds = OptionView.countdownSeconds - 1
        activity.scheduleCountDown()
    }
}
