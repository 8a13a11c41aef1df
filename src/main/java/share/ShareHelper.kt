/*
 * Reads the install channel, starts umeng analytics once privacy consent exists, and drives umeng
 * sign-in and sharing from an activity. At start-up, initSdk checks the stored privacy flag.
 * initThirdParty reports consent, then starts SdkManager with the manifest app key and the
 * channel.
 */
package share

import android.app.Activity
import android.app.Application
import android.content.Context
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.utils.AppMetaData
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import sdk.SdkManager
import java.io.File

/**
 * 友盟分享/授权 和 渠道
 * umeng sharing and sign-in, and the install channel.
 */
object ShareHelper {

    // 清单里没有渠道时用的渠道
    private const val DEFAULT_CHANNEL = "official"

    fun getDefaultChannel(): String = DEFAULT_CHANNEL

    /** 安装渠道 The install channel (cached by CameraSettings). */
    fun getChannel(): String = CameraSettings.appChannel

    /** 应用启动时：已同意隐私协议才初始化第三方 SDK */
    fun initSdk(app: Application) {
        if (CameraSettings.isPrivacyAgree()) initThirdParty(app)
    }

    /** 同意隐私协议后：友盟统计正式初始化 */
    fun initThirdParty(context: Context) {
        // Consent is submitted before SdkManager.start, which checks the privacy flag again and
        // initialises at most once.
        UMConfigure.submitPolicyGrantResult(context.applicationContext, true)
        SdkManager.get().start(AppMetaData.appKey(context), getChannel())
    }

    fun authorize(media: SHARE_MEDIA, activity: Activity, listener: UMAuthListener) {
        // Fetches the user's profile from the given platform; the outcome arrives on listener.
        UMShareAPI.get(activity).getPlatformInfo(activity, media, listener)
    }

    /**
     * 分享链接; [thumbUrl]/[thumbRes] are the link's thumbnail, which the share stand-in does not show.
     */
    fun shareWeb(
        context: Context, media: SHARE_MEDIA, url: String, title: String, desc: String,
        thumbUrl: String? = null, thumbRes: Int = 0,
    ) {
        val web = UMWeb(url)
        web.title = title
        web.description = desc
        // context must be an Activity; any other Context makes this cast throw ClassCastException.
        ShareAction(context as Activity).setPlatform(media).withMedia(web).share()
    }

    /** 分享拍摄的照片 */
    fun shareCapturedImage(activity: Activity, file: File) {
        ShareAction(activity).withMedia(UMImage(activity, file)).share()
    }
}
