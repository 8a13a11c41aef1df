package com.beltetec.wms.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.roundToInt

// 定义一个继承自FrameLayout的类
class MaxWidthFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // 重写onMeasure方法，用于测量视图
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 调用父类的onMeasure方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 如果测量出来的宽度大于屏幕宽度的0.7，则进行宽度调整
        if (measuredWidth > ScreenUtils.getAppScreenWidth() * 0.7) {
            // 调用父类的onMeasure方法，设置新的宽度
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    (ScreenUtils.getAppScreenWidth() * 0.7).roundToInt(),
                    MeasureSpec.getMode(widthMeasureSpec)
                ),
                heightMeasureSpec
            )
        }
    }
}
