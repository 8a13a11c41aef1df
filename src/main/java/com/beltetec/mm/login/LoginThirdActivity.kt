/*
 * Lets another app request a QQ or WeChat login. The screen is used only when the caller's first
 * signing certificate has the same SHA-1 digest as this app's. A completed authorization becomes a
 * JSON profile that is sent back to the caller in an explicit intent, and the activity then
 * closes. Every exit path goes through sendResult, which reports only once, so cancelling or
 * failing the check reports null data. The SDK delivers its callbacks only because
 * onActivityResult forwards results to UMShareAPI.
 */
package com.beltetec.mm.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityLoginThirdLayoutBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import helper.ActivityHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import share.ShareHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class LoginThirdActivity : AppCompatActivity() {

    /**
     * The calling app's package name. It is both the package whose signature is checked and the
     * target of the result intent.
     */
    val fromPackage: String? by lazy { intent?.getStringExtra("from_package") }

    val binding by lazy { ActivityLoginThirdLayoutBinding.inflate(layoutInflater) }

    /**
     * Lets the result be reported only once. sendResult calls finish(), and finish() calls
     * sendResult again; the second call sees true and returns, so finish() then just closes the
     * activity.
     */
    var finishedReported = false

    /**
     * A null data or message is sent as an empty string, so the receiver always finds both extras
     * present.
     */
    fun sendResult(data: JsonObject?, message: String? = null) {
        if (finishedReported) return
        finishedReported = true
        try {
            Intent("water.hcn.login.result").apply {
                `package` = fromPackage
                putExtra("data", data?.toString() ?: "")
                putExtra("message", message ?: "")
            }.run(this::startActivity)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        finish()
    }

    fun onQqLoginClick(view: View) {
        startThirdPartyLogin(2)
    }

    fun onWeChatLoginClick(view: View) {
        startThirdPartyLogin(1)
    }

    fun onCancelClick(view: View) {
        finish()
    }

    /**
     * Any close reports a cancel before the activity ends, including the back button and a failed
     * signature check. After a successful login has already been reported, this call only closes
     * the activity.
     */
    override fun finish() {
        sendResult(null, "用户取消")
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the SDK cannot complete authorization and the UMAuthListener
        // callbacks never fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.applyWindow(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only callers signed with the same certificate as this app are accepted
        if (fromPackage.isNullOrEmpty() || !isSamePackageSignature(
                this, fromPackage, packageName
        )) {
            ToastUtils.showLong("认证失败")
            finish()
            return
        }
        binding.loginQq.setOnClickListener(this::onQqLoginClick)
        binding.loginWeixin.setOnClickListener(this::onWeChatLoginClick)
        // The unbound notice is shown only to a user who is logged in but not bound.
        if (UserManager.isLogIn && UserManager.isBind.not()) {
            binding.noBind.showView()
        } else binding.noBind.hideView()
        binding.ivBack.setOnClickListener(this::onCancelClick)
    }

    /**
     * Returns the lowercase hex SHA-1 digest of the first signing certificate. Each byte becomes
     * two characters (0x0a gives "0a"), so 20 bytes give 40 characters. It returns null if the
     * package is not found or has no signatures.
     */
    fun getPackageSignatureHash(context: Context, packageName: String?): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                packageName!!, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            if (signatures != null && signatures.isNotEmpty()) {
                val signature = signatures[0]
                val md = MessageDigest.getInstance("SHA-1")
                val digest = md.digest(signature.toByteArray())
                val hexString = StringBuilder()
                for (b in digest) hexString.append(String.format("%02x", b))
                return hexString.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) { e.printStackTrace() }
        return null
    }

    /**
     * Two null hashes do not count as a match. The result is true only when both packages resolve
     * and their digests are equal.
     */
    fun isSamePackageSignature(context: Context, pkg1: String?, pkg2: String?): Boolean {
        val pkg1Hash = getPackageSignatureHash(context, pkg1)
        val pkg2Hash = getPackageSignatureHash(context, pkg2)
        return pkg1Hash != null && pkg1Hash == pkg2Hash
    }

    /**
     * A type of 1 selects WeChat; any other value, including the default -1, selects QQ.
     */
    fun startThirdPartyLogin(type: Int = -1) {
        ShareHelper.authorize(
            (if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.QQ),
            this, object : UMAuthListener {
                // Start and cancel do nothing, so the screen stays open for another choice.
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}

                override fun onComplete(
                    platform: SHARE_MEDIA?, action: Int,
                    data: MutableMap<String, String>?
                ) {
                    // A null map sends nothing and leaves the screen open. Keys absent from the
                    // map are added as JSON null by Gson.
                    if (data != null) JsonObject().apply {
                        addProperty("nickName", data["name"])
                        addProperty("headPic", data["iconurl"])
                        addProperty("userId", data["openid"])
                        addProperty("wxUid", data["uid"])
                        // The loginType is 2 for QQ and 1 for WeChat; 0 would appear only for
                        // another platform, which this class never requests.
                        val loginType = when (platform) {
                            SHARE_MEDIA.QQ -> {
                                addProperty("qqOpenId", data["openid"])
                                2
                            }

                            SHARE_MEDIA.WEIXIN -> {
                                addProperty("wxUnionId", data["unionid"])
                                addProperty("wxAppOpenId", data["openid"])
                                1
                            }

                            else -> 0
                        }
                        // The finished object goes to sendResult, which delivers it and closes the
                        // activity.
                        addProperty("loginType", loginType)
                    }.run(this@LoginThirdActivity::sendResult)
                }

                override fun onError(
                    platform: SHARE_MEDIA?, action: Int, tr: Throwable?
                ) {
                    // An error only shows a toast: no result is sent and the user can retry.
                    ToastUtils.showShort("登录失败，请稍后再试")
                }
            })
    }
}
