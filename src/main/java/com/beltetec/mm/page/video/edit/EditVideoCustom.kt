package com.beltetec.mm.page.video.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import cn.jzvd.JzvdStd

import com.blankj.utilcode.util.LogUtils
import com.gd.glrecord.egl.texture.EglRenderView
import com.beltetec.mm.R
import com.beltetec.mm.widget.WaterMarkBgView
import com.beltetec.wms.views.VDHLayout

/**
 * Player whose play/pause image is kept in step on two views, startButton and startButton1.
 */
class EditVideoCustom(context: Context, attrs: AttributeSet?) : JzvdStd(context, attrs) {
    val glRenderView: EglRenderView by lazy { findViewById(R.id.glRenderView)!! }
    val dragView: VDHLayout by lazy { findViewById(R.id.dragView)!! }
    val ivMarkBg: WaterMarkBgView by lazy { findViewById(R.id.iv_mark_bg)!! }
    val startButton1: ImageView by lazy { findViewById(R.id.start1)!! }

    override fun getLayoutId(): Int {
        return R.layout.video_player_edit1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // startButton1 forwards its click to startButton, so both buttons run one click handler.
        startButton1.setOnClickListener { v -> startButton.performClick() }
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun onStatePause() {
        super.onStatePause()
        startButton.setImageResource(R.drawable.jz_click_play_selector)
        startButton1.setImageResource(R.drawable.jz_click_play_selector)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        startButton.setImageResource(R.drawable.jz_click_pause_selector)
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun dissmissControlView() {
        super.dissmissControlView()
        // Skipped when state is 0, 8 or 7. Otherwise restoreControls is posted, so it runs after the
        // superclass has finished and its visibility settings win.
        if (state != 0 && state != 8 && state != 7) {
            this.post { restoreControls() }
        }
    }

    private fun restoreControls() {
        topContainer.visibility = View.INVISIBLE
        // bottomProgressBar keeps its current visibility when screen is 2.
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

    override fun onCompletion() {
        super.onCompletion()
        posterImageView.visibility = View.GONE
    }

    override fun startProgressTimer() {
        super.startProgressTimer()
        bottomContainer.setVisibility(View.VISIBLE)
        startButton.setVisibility(View.VISIBLE)
        startButton.setImageResource(R.drawable.jz_click_pause_selector);
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)
    }

    /**
     * Empty body, so nothing from the superclass runs here.
     */
    override fun startDismissControlViewTimer() {
    }

    /**
     * bottomCon and startBtn are not applied and super is not called, so those views keep whatever
     * visibility they had.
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

    override fun updateStartImage() {
        super.updateStartImage()
        // Only state == 5 shows pause on startButton. For 8 and 7 only startButton1 changes and
        // startButton keeps its image. Any other value shows play on startButton.
        if (state == 5) {
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
        } else if (state == 8) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else if (state == 7) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
        }
    }

}
