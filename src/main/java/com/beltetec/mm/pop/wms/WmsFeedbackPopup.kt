/*
 * Centre popup for reporting a watermark: the user picks a reason and enters the watermark name.
 * commit posts both, with the current watermark's moduleId, to the feedback endpoint. The popup
 * closes with result true only on a successful response; failures only show a toast.
 */
package com.beltetec.mm.pop.wms

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.HttpCallback
import com.beltetec.mm.databinding.WmsPopFeedbackBinding
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.core.VBCenterPop
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseWebApiBean
import http.HttpUtil
import network.ApiConfig
import org.json.JSONObject

/**
 * 举报水印：水印名称和原因（选"其他"时填写），发到服务端的反馈接口
 */
@SuppressLint("ViewConstructor")
class WmsFeedbackPopup(context: Context) :
    VBCenterPop<WmsPopFeedbackBinding, Boolean>(context, WmsPopFeedbackBinding::inflate) {

    private var selectedReason = ""

    override fun onCreate() {
        super.onCreate()
        viewBinding.reasonList.layoutManager = LinearLayoutManager(context)
        viewBinding.reasonList.adapter = MenuItemAdapter(listOf("侵犯版权", "内容违规", "其他")) {
            selectedReason = it
            viewBinding.reasonLayout.visibility = if (it == "其他") View.VISIBLE else View.GONE
        }
        viewBinding.cancelBtn.setOnClickListener { dismiss() }
        viewBinding.commitBtn.setOnClickListener { commit() }
    }

    private fun commit() {
        val name = viewBinding.wmName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showShort("请填写水印名称")
            return
        }
        // For other, the typed text replaces the label. With no reason tapped, the reason stays
        // empty and is still sent.
        val reason = if (selectedReason == "其他") viewBinding.reason.text.toString().trim() else selectedReason
        val params = HashMap<String, Any?>()
        params["appId"] = "com.beltetec.mm"
        // Null when no watermark model is current.
        params["clientId"] = WaterMarkManager.currentModel?.moduleId
        params["feedback"] = "举报水印：$name\n原因：$reason"
        HttpUtil.post(ApiConfig.baseUrl + "/api/userInfo/feedback", JSONObject(params), null, object : HttpCallback<BaseWebApiBean?> {
            override fun onSucceed(response: BaseWebApiBean?) {
                // A null response, or one not marked succeeded, keeps the popup open.
                if (response != null && response.isSucceed) {
                    ToastUtils.showShort("举报成功")
                    finishWithResult(true)
                } else {
                    ToastUtils.showShort("举报失败，请检查网络")
                }
            }

            override fun onError(msg: String?) {
                ToastUtils.showShort("无法连接网络，请检查网络状态")
            }
        })
    }
}
