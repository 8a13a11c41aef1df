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
 * Player whose play/pause image is kept in step on two views, l_3 and startButton1.
 */
class EditVideoCustom(context: Context, attrs: AttributeSet?) : JzvdStd(context, attrs) {
    val glRenderView: EglRenderView by lazy { findViewById(R.id.glRenderView) }
    val dragView: VDHLayout by lazy { findViewById(R.id.dragView) }
    val ivMarkBg: WaterMarkBgView by lazy { findViewById(R.id.iv_mark_bg) }
    val startButton1: ImageView by lazy { findViewById(R.id.start1) }

    override fun getLayoutId(): Int {
        return R.layout.video_player_edit1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // startButton1 forwards its click to l_3, so both buttons run one click handler.
        startButton1.setOnClickListener { v -> l_3.performClick() }
    }

    override fun s(context: Context?) {
        super.s(context)
    }

    override fun C() {
        super.C()
        l_3.setImageResource(R.drawable.jz_click_play_selector)
        startButton1.setImageResource(R.drawable.jz_click_play_selector)
    }

    override fun D() {
        super.D()
        l_3.setImageResource(R.drawable.jz_click_pause_selector)
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun D0() {
        super.D0()
        // Skipped when a is 0, 8 or 7. Otherwise restoreControls is posted, so it runs after the
        // superclass has finished and its visibility settings win.
        if (a != 0 && a != 8 && a != 7) {
            this.post { restoreControls() }
        }
    }

    private fun restoreControls() {
        r.visibility = View.INVISIBLE
        // T0 keeps its current visibility when b is 2.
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
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)
    }

    /**
     * Empty body, so nothing from the superclass runs here.
     */
    override fun O0() {
    }

    /**
     * bottomCon and startBtn are not applied and super is not called, so those views keep whatever
     * visibility they had.
     */
    override fun L0(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int,
    ) {
        r.setVisibility(topCon)
        U0.setVisibility(loadingPro)
        W0.setVisibility(posterImg)
        T0.setVisibility(bottomPro)
        f1.setVisibility(retryLayout)
    }

    override fun Q0() {
        super.Q0()
        // Only a == 5 shows pause on l_3. For 8 and 7 only startButton1 changes and l_3 keeps its
        // image. Any other value shows play on l_3.
        if (a == 5) {
            l_3.setImageResource(R.drawable.jz_click_pause_selector);
        } else if (a == 8) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else if (a == 7) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else {
            l_3.setImageResource(R.drawable.jz_click_play_selector);
        }
    }

}
