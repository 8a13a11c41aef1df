/*
 * Drives the takeEffect overlay for the photo animation: it is shown at start and made invisible
 * at end or cancel, when activity.animator is also cleared.
 */
package com.beltetec.mm.page

import android.animation.Animator
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView

class TakePhotoAnimatorListener(private val activity: MainActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.takeEffect.invisibleView()
        activity.animator = null
    }

    /**
     * A cancelled animation gets the same handling as a finished one, so the overlay is hidden and
     * the animator reference is dropped.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.binding.takeEffect.invisibleView()
        activity.animator = null
    }

    override fun onAnimationStart(animation: Animator) {
        activity.binding.takeEffect.showView()
    }
}
