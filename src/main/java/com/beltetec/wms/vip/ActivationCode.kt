/*
 * Builds its layout in code with a code field and a button. It posts the trimmed code as JSON
 * through HttpUtil and closes with RESULT_OK when the server reports success. Otherwise it shows
 * the server's message or a network error.
 */
package com.beltetec.wms.vip

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import api.ApiUrls
import callback.HttpCallback
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseWebApiBean
import http.HttpUtil
import org.json.JSONObject

/**
 * 激活码开通会员（"activation_" 渠道代替会员页）：输入激活码，由服务器核对（登录 token 随请求发送）
 * Activation-code licence screen: the server checks the code for the signed-in user; the VIP state
 * comes only from the server's user record, read at the app's next user refresh.
 */
class ActivationCode : AppCompatActivity() {
    /**
     * Assigned in onCreate, before any click can read it.
     */
    lateinit var codeInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codeInput = EditText(this).apply { hint = "请输入激活码" }
        val activate = Button(this).apply { text = "激活" }
        activate.setOnClickListener { activate(codeInput.text.toString().trim()) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(codeInput)
            addView(activate)
        })
    }

    private fun activate(code: String) {
        // An empty code is rejected here without a request.
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入激活码")
            return
        }
        val params = JSONObject(mapOf("code" to code))
        // No extra headers are passed, so the request carries only the token header that
        // newRequest adds.
        HttpUtil.post(ApiUrls.buildUrl("/api/vip/activate"), params, null, object : HttpCallback<BaseWebApiBean?> {
            override fun onSucceed(response: BaseWebApiBean?) {
                // A null reply or a reply that is not a success both end in the toast, which uses
                // the server's errorMessage or the fallback text.
                if (response?.isSucceed == true) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ToastUtils.showShort(response?.errorMessage ?: "激活失败")
                }
            }

            override fun onError(msg: String?) {
                // HttpUtil passes the exception's message, which may be null.
                ToastUtils.showShort(if (msg.isNullOrEmpty()) "无法连接网络，请检查网络状态" else msg)
            }
        })
    }
}
