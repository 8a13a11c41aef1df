package com.beltetec.mm

import android.app.Application
import android.os.Looper
import api.ApiUrls
import auth.TokenManager
import callback.HttpCallback
import com.beltetec.mm.beans.FreeCount
import com.beltetec.mm.beans.UserInfoNewResponse
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.server.AppServer
import com.google.gson.Gson
import http.HttpUtil
import kotlinx.coroutines.runBlocking
import network.ApiConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's network layer against the server replacement (stubs/com/beltetec/server), started here
 * on a free loopback port, with the requests the app's classes send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ApiConfig.BASE_URL_KEY)
        TokenManager.getInstance().setToken(null)
    }

    /** Runs an HttpUtil request and lets the main looper run until its callback has the result. */
    private inline fun <reified T> await(crossinline request: (HttpCallback<T>) -> Unit): T {
        var result: Result<T>? = null
        request(object : HttpCallback<T> {
            override fun onSucceed(response: T) { result = Result.success(response) }
            override fun onError(msg: String?) { result = Result.failure(AssertionError(msg)) }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun onlineConfigComesFromTheServer() = runBlocking {
        // what AppOnlineConfig.fetchInfoSuspend stores, key by key
        val resp = ApiConfig.configApi.fetchConfig()
        assertTrue(resp.isSuccess())
        assertEquals(false, JSONObject(resp.data["water_limit_config"]!!).getBoolean("block"))
        assertTrue(resp.data.containsKey("splash_config"))
    }

    @Test
    fun guestLoginThenRefreshThenExpiredToken() {
        // the visitor login of LoginHelper.postAppLogin
        val params = JSONObject(mapOf("loginType" to 0, "nickName" to "游客", "equipmentCode" to "dev-1", "deviceOpenId" to "dev-1"))
        val login = await<UserInfoNewResponse?> { HttpUtil.post(ApiUrls.buildUrl("/v2/account/appLogin"), params, null, it) }!!
        assertTrue(login.isSucceed)
        val user = login.data.userInfo!!
        // UserManager.putToken hands the token to TokenManager; refreshUserInfo asks for the user
        TokenManager.getInstance().setToken(login.data.accessToken)
        val info = await<UserInfoResponse> { HttpUtil.get("${ApiUrls.buildUrl("/v2/account/userInfo")}?id=${user.id}", null, it) }
        assertTrue(info.isSucceed)
        assertEquals(user.uniqueUuid, info.data!!.uniqueUuid)
        // the same device logs in as the same user
        val again = await<UserInfoNewResponse?> { HttpUtil.post(ApiUrls.buildUrl("/v2/account/appLogin"), params, null, it) }!!
        assertEquals(user.id, again.data.userInfo!!.id)
        TokenManager.getInstance().setToken("not-a-token")
        val expired = await<UserInfoResponse> { HttpUtil.get("${ApiUrls.buildUrl("/v2/account/userInfo")}?id=${user.id}", null, it) }
        assertEquals("Token Expired", expired.returncode)
    }

    @Test
    fun freeUseCountGoesDownOnTheServer() {
        // UserManager.upLoadEquipment, then AppUtil.haveFreeCount
        val saved = await<FreeCount?> { HttpUtil.get(ApiUrls.buildUrl("/userInfo/saveEquipment") + "?equipmentCode=dev-2", null, it) }!!
        val body = HttpUtil.buildGet(ApiUrls.buildUrl("/userInfo/reduceDay") + "?equipmentCode=dev-2").execute().body?.string()
        val reduced = Gson().fromJson(body, FreeCount::class.java)
        assertEquals(saved.data - 1, reduced.data)
        assertEquals(reduced.data, server.freeCountOf("dev-2"))
    }
}
