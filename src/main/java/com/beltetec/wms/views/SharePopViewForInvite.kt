/*
 * Bottom-sheet share popup with the same layout as SharePopView, but the link, title, description
 * and image URL all come from caller-supplied JSON instead of fixed values. onCreate wires
 * debounced handlers for WeChat chat, WeChat Moments, link copy and cancel. Each share path reads
 * the fields, calls ShareHelper.shareWeb, reports a click event with its channel label, and
 * dismisses.
 */
package com.beltetec.wms.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.SharePopViewLayoutBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.setDebouncedClickListener
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import share.ShareHelper

/**
 * shareData is kept by reference and read only when a button is tapped. Any edits the caller makes
 * to it before the tap are what get shared.
 */
class SharePopViewForInvite(
    val ctx: Context,
    val shareData: JSONObject
) : BaseBottomPopup(ctx) {

    private val bindingLazy = lazy {
        SharePopViewLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    private val binding by bindingLazy

    override fun onCreate() {
        super.onCreate()

        binding.shareWeixin.setDebouncedClickListener {
            // optString gives an empty string instead of throwing when a key is missing, so JSON
            // that lacks a field still shares, with that field blank.
            val link = shareData.optString("link")
            val title = shareData.optString("title")
            val desc = shareData.optString("desc")
            val imgUrl = shareData.optString("imgUrl")
            // This five-argument call passes imgUrl in the slot after desc. In that position
            // SharePopView passes the app name followed by an icon resource.
            ShareHelper.shareWeb(
                ctx, SHARE_MEDIA.WEIXIN, // 微信
                link,
                title,
                desc,
                imgUrl
            )
            ReporterUtil.reportEvent("fenxiao.yaoqing.yes.CK", "share_channel", "WX")
            dismiss()
        }

        binding.shareWeixinPyq.setDebouncedClickListener {

            val link = shareData.optString("link")
            val title = shareData.optString("title")
            val desc = shareData.optString("desc")
            val imgUrl = shareData.optString("imgUrl")
            ShareHelper.shareWeb(
                ctx, SHARE_MEDIA.WEIXIN_CIRCLE, // 朋友圈
                link,
                title,
                desc,
                imgUrl
            )
            ReporterUtil.reportEvent("fenxiao.yaoqing.yes.CK", "share_channel", "WXpyq")
            dismiss()
        }

        binding.shareCopy.setDebouncedClickListener {
            // The copied text is the same link field the share buttons send. runCatching swallows
            // any clipboard failure, so the report, toast and dismiss still follow.
            runCatching {
                val clipboardManager =
                    ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboardManager?.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        shareData.optString("link")
                    )
                )
            }
            ReporterUtil.reportEvent("fenxiao.yaoqing.yes.CK", "share_channel", "lianjie")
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
