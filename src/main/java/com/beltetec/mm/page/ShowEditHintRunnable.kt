/*
 * When the Runnable runs, it shows the mark-operation intro anchored to the given view, with fixed
 * hint text.
 */
package com.beltetec.mm.page

import android.view.View
import com.beltetec.mm.page.guide.showMarkOperationIntro

class ShowEditHintRunnable(private val view: View, private val activity: MainActivity) : Runnable {
    override fun run() {
        view.showMarkOperationIntro(activity,"点击修改,按住拖动")
    }
}
