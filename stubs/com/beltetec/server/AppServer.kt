package com.beltetec.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stands in for the app's own server (the backend the first commit talks to but does not hold):
 * online config, accounts and tokens, free-use counts per device, invite codes, feedback and logs,
 * uploads, short links and QR report info, the watermark market, weather, POI search, payment
 * orders (paid only when the payment service notifies it: then the user is VIP) and the plain pages the WebView opens.
 * It listens on 127.0.0.1 (port 0 picks a free one) and answers from what it is sent, from its
 * state in memory and from the JSON files in [dataDir]. Uploaded files go to [storeDir].
 */
class AppServer(
    private val port: Int = 0,
    private val dataDir: File = File(System.getProperty("app.server.data") ?: "stubs/com/beltetec/server/data"),
) {
    val storeDir: File = Files.createTempDirectory("app-server").toFile()
    private var server: HttpServer? = null
    private val gson = Gson()
    private val users = ConcurrentHashMap<String, JsonObject>()      // id -> user
    private val identities = ConcurrentHashMap<String, String>()     // login identity -> user id
    private val tokens = ConcurrentHashMap<String, String>()         // token -> user id
    private val lastUserId = AtomicInteger(10000) // ids are never given twice, even after a delete
    private val freeCounts = ConcurrentHashMap<String, Int>()        // equipmentCode -> free uses left
    private val templateUse = ConcurrentHashMap<String, Int>()
    private val shortLinks = ConcurrentHashMap<String, String>()
    val orders: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): AppServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.executor = Executors.newCachedThreadPool()
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The free uses left on the server for a device. */
    fun freeCountOf(equipmentCode: String): Int = freeCounts[equipmentCode] ?: settings["freeUseCount"].asInt

    private class Req(val ex: HttpExchange, val body: ByteArray) {
        val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull() ?: JsonObject()
        }
        val token: String? get() = ex.requestHeaders.getFirst("token")
        fun param(name: String): String? = query[name] ?: json.get(name)?.takeIf { !it.isJsonNull }?.asString
    }

    private fun data(name: String): JsonElement = JsonParser.parseString(File(dataDir, name).readText())
    private val settings: JsonObject by lazy { data("settings.json").asJsonObject }

    private fun ok(data: Any? = null) = JsonObject().apply {
        addProperty("returncode", "SUCCESS")
        add("data", gson.toJsonTree(data))
    }

    private fun fail(code: String, msg: String) = JsonObject().apply {
        addProperty("returncode", code)
        addProperty("errormsg", msg)
    }

    private fun handle(ex: HttpExchange) {
        val req = Req(ex, ex.requestBody.readBytes())
        val path = ex.requestURI.path
        val reply: Any = try {
            route(path, req)
        } catch (e: Exception) {
            fail("ERROR", e.toString())
        } ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        when (reply) {
            is JsonElement -> send(ex, 200, "application/json; charset=utf-8", reply.toString().toByteArray())
            is Page -> send(ex, 200, "text/html; charset=utf-8", reply.html.toByteArray())
            is File -> send(ex, 200, if (reply.name.endsWith(".json")) "application/json" else "image/png", reply.readBytes())
            is Redirect -> ex.responseHeaders.add("Location", reply.url).also { send(ex, 302, "text/plain", ByteArray(0)) }
        }
    }

    private class Redirect(val url: String)

    private class Page(title: String, body: String) {
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                "<body><h1>$title</h1>$body</body></html>"
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(path: String, r: Req): Any? = when {
        // online config: every key as a string
        path == "/api/config/online" -> ok(data("online_config.json").asJsonObject.entrySet().associate { it.key to it.value.asString })
        // accounts
        path == "/v2/account/appLogin" -> login(r)
        path == "/v2/account/userInfo" -> userOf(r)?.let { if (it.get("id").asString == r.param("id")) ok(it) else null }
            ?: fail("Token Expired", "登录已过期")
        path == "/v2/account/updateUserBinding" -> userOf(r)?.let { bind(it, r) } ?: fail("Token Expired", "登录已过期")
        path == "/userInfo/cancellation" -> userOf(r)?.takeIf { it.get("id").asString == r.param("id") }?.let { u ->
            users.remove(u.get("id").asString)
            identities.values.removeIf { it == u.get("id").asString }
            tokens.values.removeIf { it == u.get("id").asString }
            ok()
        } ?: fail("FAIL", "注销失败")
        path == "/v2/user/getUserInfoByInviteCode" ->
            users.values.firstOrNull { it.get("inviteCode").asString.equals(r.param("inviteCode"), true) }?.let { ok(it) }
                ?: fail("NOT_FOUND", "邀请码不存在")
        path == "/v2/account/modifyInviter" -> modifyInviter(r)
        path == "/api/user/checkOldUser" -> ok(users.values.any {
            it.get("uniqueUuid").asString == r.param("uniqueId") && it.get("createTime").asLong < settings["oldUserBefore"].asLong
        })
        path == "/api/template/reportUse" -> ok(templateUse.merge(r.param("templateId") ?: "", 1, Int::plus))
        // free uses per device
        path == "/userInfo/saveEquipment" -> ok(freeCountOf(r.param("equipmentCode") ?: ""))
        path == "/userInfo/reduceDay" -> ok(freeCounts.compute(r.param("equipmentCode") ?: "") { code, _ ->
            maxOf(0, freeCountOf(code) - 1)
        })
        // feedback and logs are kept in files
        path == "/api/userInfo/feedback" -> ok().also { File(storeDir, "feedback.jsonl").appendText(r.json.toString() + "\n") }
        path == "/api/appLog" -> ok().also { File(storeDir, "applog.jsonl").appendText(r.json.toString() + "\n") }
        // files
        path == "/common/uploadImages" -> multipartFile(r)?.let { (name, bytes) ->
            val id = UUID.randomUUID().toString().replace("-", "")
            File(storeDir, id + "." + name.substringAfterLast('.', "png")).writeBytes(bytes)
            ok(listOf(mapOf("resourceId" to id, "url" to "$baseUrl/files/$id." + name.substringAfterLast('.', "png"))))
        } ?: fail("FAIL", "没有文件")
        // brand logos: the uploaded pictures, newest first; search matches the keyword in the file name
        path == "/api/brand/images" || path == "/api/brand/search" -> ok(storeDir.listFiles().orEmpty()
            .filter { it.extension in setOf("png", "jpg", "jpeg") && it.name.contains(r.param("keyword") ?: "", true) }
            .sortedByDescending { it.lastModified() }
            .map { mapOf("image" to "$baseUrl/files/${it.name}", "title" to it.nameWithoutExtension, "createDate" to it.lastModified()) })
        path == "/api/file/uploadUrl" -> ok("$baseUrl/files/${UUID.randomUUID().toString().replace("-", "")}.png")
        path.startsWith("/files/") -> File(storeDir, path.removePrefix("/files/").substringAfterLast('/')).let { f ->
            if (r.ex.requestMethod == "PUT") ok().also { f.writeBytes(r.body) } else f.takeIf { it.exists() }
        }
        path == "/api/image/cleanDs" -> ok(ImageCleaner.clean(r.param("imageUrl") ?: "", storeDir, baseUrl))
        // share links and QR report info
        path == "/api/share/shortUrl" -> (r.param("url") ?: "").let { url ->
            val code = Integer.toHexString(url.hashCode())
            shortLinks[code] = url
            ok("$baseUrl/s/$code")
        }
        path.startsWith("/s/") -> shortLinks[path.removePrefix("/s/")]?.let { Redirect(it) }
        path == "/api/share/reportInfo" -> (r.param("qid") ?: "").filter { it.isLetterOrDigit() }.let { qid ->
            ok(mapOf("metaUploadUrl" to "$baseUrl/files/report_$qid.json", "imageUploadUrl" to "$baseUrl/files/report_$qid.png"))
        }
        path == "/share/" -> (r.param("qid") ?: "").filter { it.isLetterOrDigit() }.let { qid ->
            val meta = File(storeDir, "report_$qid.json").takeIf { it.exists() }?.readText() ?: "未上传"
            Page("水印照片", "<p>$meta</p><img src=\"/files/report_$qid.png\">")
        }
        // watermark market
        path == "/api/watermark/market" -> data("templates.json").asJsonObject.let { t ->
            ok(t["labels"].asJsonObject.entrySet().flatMap { e -> e.value.asJsonArray.map { id -> id.asInt to e.key } }.sortedBy { it.first }.map { (id, label) ->
                mapOf("clientId" to "$id", "showId" to id, "watermarkName" to "水印$id", "userNickname" to t["author"].asString,
                    "userHeadUrl" to "", "createDate" to t["publishDate"].asLong, "flagType" to label)
            })
        }
        path == "/api/watermark/labels" -> ok(data("templates.json").asJsonObject["labels"].asJsonObject.entrySet().map {
            mapOf("name" to it.key, "clientIds" to it.value.asJsonArray.map { id -> id.asString })
        })
        // weather and places
        path == "/weatherApi/getWeather2" -> data("weather.json").asJsonObject[r.param("cityName")?.removeSuffix("市")]
            ?.let { ok(it) } ?: fail("NOT_FOUND", "没有该城市的天气")
        path == "/brand/around" || path == "/brand/text" -> Places.search(data("poi.json").asJsonArray, r.query, path == "/brand/around")
        path == "/api/location/address" -> Places.address(data("poi.json").asJsonArray, r.json)?.let { ok(it) } ?: fail("NOT_FOUND", "无地址")
        // billing: orders are created unpaid; ipaynow's notice of a payment (to the order's notifyUrl) pays one
        path == "/payApi/ipaynowNotify" -> paid(r)
        path.startsWith("/payApi/") -> order(path.removePrefix("/payApi/"), r)
        // pages opened in the WebView
        path.matches(Regex("/agreement_\\w+\\.html")) -> Page("用户协议", "<p>使用本应用即表示同意本协议。</p>")
        path.matches(Regex("/privacy_\\w+\\.html")) -> Page("隐私政策", "<p>本应用只在本机保存照片与水印。</p>")
        path == "/api/h5/vip/index" -> vipPage(r)
        // 激活码：这里没有发放过激活码，每个码都不通过 (no codes were ever issued: every code is refused)
        path == "/api/vip/activate" -> fail("FAIL", if (r.param("code").isNullOrEmpty()) "请输入激活码" else "激活码无效")
        path == "/h5/pages/income" -> Page("邀请赚钱", "<p>好友填写你的邀请码即成为你邀请的用户</p>")
        path == "/api/h5/share/index" -> Page("分享", "<p>把水印相机分享给好友</p>")
        else -> null
    }

    private fun userOf(r: Req): JsonObject? = r.token?.let { tokens[it] }?.let { users[it] }

    private fun login(r: Req): JsonObject {
        val type = r.param("loginType")?.toIntOrNull() ?: 0
        val openId = when (type) {
            0 -> r.param("deviceOpenId") ?: r.param("equipmentCode")
            1 -> r.param("wxUnionId") ?: r.param("userId")
            else -> r.param("qqOpenId") ?: r.param("userId")
        }
        if (openId.isNullOrEmpty()) return fail("FAIL", "缺少登录标识")
        val id = identities.getOrPut("$type:$openId") {
            val id = lastUserId.incrementAndGet().toString()
            users[id] = JsonObject().apply {
                addProperty("id", id)
                addProperty("uniqueUuid", UUID.nameUUIDFromBytes("$type:$openId".toByteArray()).toString())
                addProperty("openId", openId)
                addProperty("loginType", type)
                addProperty("nickName", r.param("nickName") ?: "用户$id")
                addProperty("headPic", r.param("headPic") ?: "")
                addProperty("inviteCode", Integer.toString(id.toInt() * 7919, 36).uppercase())
                addProperty("isBind", type != 0)
                addProperty("bindPlatformType", type)
                addProperty("isVip", false)
                addProperty("isInfinityVip", false)
                addProperty("vipStatus", 0)
                addProperty("vipEndTime", 0)
                addProperty("createTime", System.currentTimeMillis())
            }
            id
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = id
        return ok(mapOf("accessToken" to token, "userInfo" to users[id]))
    }

    private fun bind(user: JsonObject, r: Req): JsonObject {
        val (type, openId) = r.param("qqOpenId")?.let { 2 to it } ?: (1 to (r.param("wxUnionId") ?: r.param("wxAppOpenId")))
        if (openId.isNullOrEmpty()) return fail("FAIL", "缺少绑定账号")
        val owner = identities["$type:$openId"]
        if (owner != null && owner != user.get("id").asString) return fail("FAIL", "该账号已绑定其他用户")
        identities["$type:$openId"] = user.get("id").asString
        user.addProperty("isBind", true)
        user.addProperty("bindPlatformType", type)
        r.param("nickname")?.let { user.addProperty("nickName", it) }
        r.param("headImg")?.let { user.addProperty("headPic", it) }
        return ok(user)
    }

    private fun modifyInviter(r: Req): JsonObject {
        val user = userOf(r) ?: return fail("Token Expired", "登录已过期")
        val inviter = users.values.firstOrNull { it.get("inviteCode").asString.equals(r.param("inviteCode"), true) }
            ?: return fail("NOT_FOUND", "邀请码不存在")
        if (inviter === user) return fail("FAIL", "不能填写自己的邀请码")
        user.addProperty("invitedBy", inviter.get("id").asString)
        return ok("1")
    }

    private fun order(kind: String, r: Req): JsonObject {
        val product = settings["vipProducts"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == r.param("goodId") }
            ?: return fail("FAIL", "商品不存在")
        val no = "NO" + System.currentTimeMillis() + orders.size
        orders += JsonObject().apply {
            addProperty("orderNo", no); addProperty("kind", kind); addProperty("userId", r.param("userId"))
            addProperty("goodId", product["id"].asString); addProperty("price", product["price"].asString); addProperty("state", "unpaid")
        }
        return when (kind) {
            "makeAliPay", "openContinuousAliPay" -> ok("out_trade_no=$no&total_amount=${product["price"].asString}&subject=${product["name"].asString}")
            "wechat" -> ok(mapOf("appid" to "", "partnerId" to "", "prepayId" to no, "packageValue" to "Sign=WXPay",
                "noncestr" to no.takeLast(16), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to ""))
            else -> ok(mapOf("md5Str" to "mhtOrderNo=$no&notifyUrl=$baseUrl/payApi/ipaynowNotify"))
        }
    }

    /** A paid order makes its user (the order's userId is the user's openId) VIP for the product's days, or for life. */
    private fun paid(r: Req): JsonObject {
        val order = orders.firstOrNull { it["orderNo"].asString == r.param("mhtOrderNo") } ?: return fail("NOT_FOUND", "订单不存在")
        if (r.param("respCode") != "00") return fail("FAIL", "未支付")
        if (order["state"].asString == "paid") return ok() // a repeated notice grants nothing more
        order.addProperty("state", "paid")
        val days = settings["vipProducts"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == order["goodId"].asString }["days"]
        users.values.firstOrNull { it["openId"].asString == order["userId"].asString }?.apply {
            addProperty("isVip", true)
            addProperty("vipStatus", 1)
            if (days == null) addProperty("isInfinityVip", true)
            else addProperty("vipEndTime", maxOf(get("vipEndTime").asLong, System.currentTimeMillis()) + days.asLong * 86_400_000L)
        }
        return ok()
    }

    private fun vipPage(r: Req): Page {
        val user = users[r.param("user_id") ?: ""]
        val state = if (user?.get("isVip")?.asBoolean == true) "会员" else "未开通会员"
        val items = settings["vipProducts"].asJsonArray.joinToString("") {
            "<li>${it.asJsonObject["name"].asString} ￥${it.asJsonObject["price"].asString}</li>"
        }
        return Page("会员中心", "<p>$state</p><ul>$items</ul>")
    }

    /** The first file part of a multipart/form-data body: (file name, bytes). */
    private fun multipartFile(r: Req): Pair<String, ByteArray>? {
        val boundary = r.ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return null
        val text = String(r.body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { "filename=" in it } ?: return null
        val name = part.substringAfter("filename=\"").substringBefore("\"")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        return name to content.toByteArray(Charsets.ISO_8859_1)
    }
}
