/*
 * Runs a step-by-step guide over an activity: the constructor adds one full-screen GuideIntroView
 * overlay, hidden at first, to the content FrameLayout, steps are queued with addStep, and start
 * and next tell the overlay which step to show. Passing the last step, or tapping skip, calls
 * dismiss, which removes the overlay and reports through onDismiss whether the guide was skipped.
 */
package com.beltetec.mm.page.guide

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.beltetec.wms.fields.dayTakeCount.parentView

class GuideIntroController(activity: Activity) {
    var introView: GuideIntroView? = null
        private set
    private val steps = mutableListOf<GuideStep>()
    private var currentIndex = -1
    var onDismiss: (Boolean) -> Unit = {}

    init {
        activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)?.let { parent ->
            parent.findViewWithTag<GuideIntroView>("tag-guide-intro")?.let { parent.removeView(it) }
            introView = GuideIntroView(activity).apply {
                visibility = View.INVISIBLE
            }
            parent.addView(introView, ViewGroup.LayoutParams(-1, -1))
        }
    }

    fun addStep(step: GuideStep) {
        steps.add(step)
    }

    val stepCount: Int
        get() = steps.size

    fun getStep(index: Int) = steps[index]

    fun dismiss(isSkip: Boolean = false) {
        (introView?.parentView as? ViewGroup)?.removeView(introView)
        onDismiss(isSkip)
    }

    fun start() {
        // With no steps or no overlay the guide ends at once, reporting not skipped.
        if (steps.isEmpty() || introView == null) return dismiss()
        currentIndex = 0
        introView!!.showStep(this, 0)
        introView!!.bringToFront()
    }

    fun next() {
        if (currentIndex >= steps.size - 1) return dismiss()
        currentIndex++
        introView?.showStep(this, currentIndex)
    }
}
