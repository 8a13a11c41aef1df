package com.beltetec.mm.page.video.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.jzvd.JzvdStd

import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.R

/**
 * Same behaviour as EditVideoCustom, but with one play button, l_3, and its own layout.
 */
class PlayVideoCustom(context: Context, attrs: AttributeSet?) : JzvdStd(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.video_player_edit
    }

    override fun s(context: Context?) {
        super.s(context)
    }

    override fun C() {
        super.C()
        l_3.setImageResource(R.drawable.jz_click_play_selector)
    }

    override fun D() {
        super.D()
        l_3.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun D0() {
        super.D0()
        // Skipped when a is 0, 8 or 7. Otherwise restoreControls is posted so that it runs after
        // the superclass update.
        if (a != 0 && a != 8 && a != 7) {
            this.post { restoreControls() }
        }
    }

    private fun restoreControls() {
        r.visibility = View.INVISIBLE
        if (b != 2) {
            T0.visibility = View.VISIBLE
        }
    }

    override fun H(width: Int, height: Int) {
        super.H(width, height)
        LogUtils.d(
            "EditVideoActivity", "Video size is "
                    + "宽度：" + width + "高度：" + height + "rotation: " + rotation
        )
    }

    override fun t() {
        super.t()
        W0.visibility = View.GONE
    }

    override fun b0() {
        super.b0()
        s.setVisibility(View.VISIBLE)
        l_3.setVisibility(View.VISIBLE)
        l_3.setImageResource(R.drawable.jz_click_pause_selector);
    }

    override fun L0(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int,
    ) {
        // bottomCon and startBtn are not applied and super is not called, so those views keep
        // their visibility.
        r.setVisibility(topCon)
        U0.setVisibility(loadingPro)
        W0.setVisibility(posterImg)
        T0.setVisibility(bottomPro)
        f1.setVisibility(retryLayout)
    }

    /**
     * Empty body, so nothing from the superclass runs here.
     */
    override fun O0() {
    }
}
