/*
 * Bottom-sheet popup that offers three ways to share one fixed link built from ApiConfig.baseUrl:
 * WeChat chat, WeChat Moments, or copying the link to the clipboard. A cancel button closes it.
 * The layout binding is inflated lazily and handed to BaseBottomPopup through getBindingRoot, and
 * onCreate wires the debounced click handlers. Each share path calls ShareHelper.shareWeb, reports
 * a click event tagged with its channel label, and then dismisses.
 */
package com.beltetec.wms.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.R
import com.beltetec.mm.databinding.SharePopViewLayoutBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.setDebouncedClickListener
import com.umeng.socialize.bean.SHARE_MEDIA
import network.ApiConfig
import share.ShareHelper

class SharePopView(val ctx: Context) : BaseBottomPopup(ctx) {

    /**
     * Inflation waits until binding is first read, from either onCreate or getBindingRoot, and
     * lazy returns the same instance to both. Passing false only parents the root for layout
     * params; it is not attached to bottomPopupContainer here.
     */
    private val bindingLazy = lazy {
        SharePopViewLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    private val binding by bindingLazy
    /**
     * Built once, when the popup is constructed, so a later change to ApiConfig.baseUrl does not
     * reach a popup that already exists.
     */
    val url: String = ApiConfig.baseUrl + "/api/h5/share/index"

    override fun onCreate() {
        super.onCreate()

        binding.shareWeixin.setDebouncedClickListener {
            val appName = ctx.getString(R.string.app_name)
            // Both share handlers send the same hardcoded title and description, the app name from
            // resources and the app icon. Only the SHARE_MEDIA channel and the reported channel
            // label differ between them.
            ShareHelper.shareWeb(
                ctx, SHARE_MEDIA.WEIXIN, // 微信
                url,
                "修改水印相机--打工人神器",
                "一款可修改时间、地点的水印相机，支持自定义修改任何内容。",
                appName,
                R.mipmap.app_icon,
            )
            ReporterUtil.reportEvent("wode.fenxiangapp.CK", "share_channel", "WX")
            dismiss()
        }

        binding.shareWeixinPyq.setDebouncedClickListener {
            val appName = ctx.getString(R.string.app_name)
            ShareHelper.shareWeb(
                ctx, SHARE_MEDIA.WEIXIN_CIRCLE, // 朋友圈
                url,
                "修改水印相机--打工人神器",
                "一款可修改时间、地点的水印相机，支持自定义修改任何内容。",
                appName,
                R.mipmap.app_icon,
            )
            ReporterUtil.reportEvent("wode.fenxiangapp.CK", "share_channel", "WXpyq")
            dismiss()
        }

        binding.shareCopy.setDebouncedClickListener {
            // runCatching discards any failure from the service lookup, the cast or the clip
            // write. The report, toast and dismiss below run whether or not the copy succeeded.
            runCatching {
                val clipboardManager =
                    ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("text", url))
            }
            ReporterUtil.reportEvent("wode.fenxiangapp.CK", "share_channel", "lianjie")
            ToastUtils.showLong("链接复制成功，快去分享下载吧！")
            dismiss()
        }
        binding.cancel.setDebouncedClickListener {
            dismiss()
        }

    }

    override fun getBindingRoot(): View {
        return binding.root
    }
}
