/*
 * Video player built on JzvdStd with a single start button and the layout video_player_edit. It
 * switches that button between the play and pause images on pause, play and progress-timer
 * callbacks. When controls are dismissed, it posts a step that hides the top container. On
 * completion it hides the poster.
 */
package com.beltetec.mm.page.video.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.jzvd.JzvdStd

import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.R

/**
 * Same behaviour as EditVideoCustom, but with one play button, startButton, and its own layout.
 */
class PlayVideoCustom(context: Context, attrs: AttributeSet?) : JzvdStd(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.video_player_edit
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun onStatePause() {
        super.onStatePause()
        startButton.setImageResource(R.drawable.jz_click_play_selector)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        startButton.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun dissmissControlView() {
        super.dissmissControlView()
        // Skipped when state is 0, 8 or 7. Otherwise restoreControls is posted so that it runs after
        // the superclass update.
        if (state != 0 && state != 8 && state != 7) {
            this.post { restoreControls() }
        }
    }

    private fun restoreControls() {
        topContainer.visibility = View.INVISIBLE
        // When screen is 2 this branch is skipped, so the bottom progress bar is left as the
        // superclass set it; any other screen value forces it visible.
        if (screen != 2) {
            bottomProgressBar.visibility = View.VISIBLE
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        super.onVideoSizeChanged(width, height)
        LogUtils.d(
            "EditVideoActivity", "Video size is "
                    + "宽度：" + width + "高度：" + height + "rotation: " + rotation
        )
    }

    /**
     * Runs after super, so whatever poster visibility the superclass sets on completion ends as
     * GONE.
     */
    override fun onCompletion() {
        super.onCompletion()
        posterImageView.visibility = View.GONE
    }

    /**
     * bottomContainer and startButton are forced visible with the pause image each time the
     * progress timer starts.
     */
    override fun startProgressTimer() {
        super.startProgressTimer()
        bottomContainer.setVisibility(View.VISIBLE)
        startButton.setVisibility(View.VISIBLE)
        startButton.setImageResource(R.drawable.jz_click_pause_selector);
    }

    /**
     * Only five views get their visibility here; bottomContainer and startButton are not touched,
     * so the values set in startProgressTimer stay.
     */
    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int,
    ) {
        topContainer.setVisibility(topCon)
        loadingProgressBar.setVisibility(loadingPro)
        posterImageView.setVisibility(posterImg)
        bottomProgressBar.setVisibility(bottomPro)
        mRetryLayout.setVisibility(retryLayout)
    }

    /**
     * With an empty body, this player never starts the superclass's auto-dismiss timer.
     */
    override fun startDismissControlViewTimer() {
    }
}
