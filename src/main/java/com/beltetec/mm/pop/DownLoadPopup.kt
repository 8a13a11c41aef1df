/*
 * A centered popup that downloads from a given url and shows its progress as a percentage.
 * showDownload stores the url and shows the popup; onCreate then hands that url to OkHttpFactory's
 * startDownload with a callback that updates the progress bar and, on failure or on finish, shows
 * a toast and dismisses.
 */
package com.beltetec.mm.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.DownloadPopLayoutBinding
import com.beltetec.mm.pop.base.BaseCenterPopup
import com.beltetec.mm.utils.OkHttpFactory
import com.beltetec.mm.utils.UploadCallback
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup

class DownLoadPopup(context: Context) : BaseCenterPopup(context) {

    private val binding by lazy {
        DownloadPopLayoutBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    var url: String? = null

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        return XPopupUtils.getAppHeight(context)
    }

    override fun onCreate() {
        super.onCreate()
        prepareDownload()
        //开始下载
        OkHttpFactory.instance.startDownload(url, object : UploadCallback {
            override fun onProgress(current: Long, total: Long) {
                // Multiplying before dividing keeps whole-number precision: current 512 of total
                // 1024 gives 51200 / 1024 = 50.
                binding.progress.progress = (current * 100 / total).toInt()
            }

            override fun onFailure(message: String?) {
                ToastUtils.showLong("下载失败")
                dismiss()
            }

            override fun onFinish() {
                ToastUtils.showLong("下载完成")
                dismiss()
            }
        })
    }

    fun prepareDownload() {

    }

    fun showDownload(url: String?) {
        // Stored before showing, so onCreate() starts the download with this url; a null url is passed on
        // unchanged.
        this.url = url
        // Back press and outside touches are turned off, so only the failure or finish callbacks
        // close the popup.
        XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(this).show()
    }
}
