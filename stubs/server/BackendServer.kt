// Stand-in for the app's backend (not to be had): a loopback HTTP server answering the paths of the app's
// Retrofit interfaces with BaseEntity JSON ({"code","message","data"}) computed from the state it keeps.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors

class BackendServer private constructor() {

    class Account(val id: Int, val deviceId: String, var token: String) {
        var wxCode = ""
        var nickName = "user$id"
        var balance = 0
        var masterId: Int? = null
        var onlineReports = 0
        var realName: Pair<String, String>? = null
        var channelMatch = false
        val createTime = System.currentTimeMillis()
    }

    class Product(val id: Int, val cash: Int, val gold: Int)
    class Withdrawal(val userId: Int, val productId: Int, val amount: Int, val time: Long)
    class AdReward(val userId: Int, val position: Int, val gold: Int)

    // ---- state (public for tests) ----
    val users = mutableListOf<Account>()
    var lastId = 0
    var session: Account? = null
    var tokenExpired = false
    val products = mutableListOf(Product(1, 30, 3000), Product(2, 100, 10000), Product(3, 500, 50000))
    val withdrawals = mutableListOf<Withdrawal>()
    val adRewards = mutableListOf<AdReward>()
    var adRewardGold = 100
    /** invite rules: ad videos a friend watches to count as valid, their description, the step reward conf, and the
     *  one-time reward for [onceFriendNum] valid friends */
    var validCondition = 3
    var validPrenticeDesc = "A friend counts once they watch 3 videos"
    var newCoopConf = mapOf("first_step_reward" to listOf(3000, 18800), "first_step_show" to 1880000, "second_step_show" to 1000000)
    var onceFriendNum = 3
    var onceReward = 30000
    val config: JsonObject = JsonParser.parseString(
        """{"hotTime":150,"splashAdTimeOut":5200,"marketReview":false,"onlineReport":true,"showInsertAd":true,
           "androidAdConf":null,"agreements":[],"permissions":[],"channels":[]}"""
    ).asJsonObject
    var inReview = false
    var version = 1
    var versionDesc = "fixes"
    val videos = linkedMapOf("v1.mp4" to ByteArray(2048) { (it % 251).toByte() }, "v2.mp4" to ByteArray(4096) { (it % 13).toByte() })
    val lbsReports = mutableListOf<JsonObject>()
    val securityEvents = mutableListOf<JsonObject>()
    val requests = mutableListOf<String>()
    /** path -> envelope code to answer instead, with the number of times left */
    val failures = mutableMapOf<String, Pair<Int, Int>>()

    private val gson = Gson()
    private lateinit var http: HttpServer
    lateinit var baseUrl: String
        private set

    fun fail(path: String, code: Int, times: Int = 1) { failures[path] = code to times }

    fun reset() = synchronized(this) {
        users.clear(); session = null; tokenExpired = false; withdrawals.clear(); adRewards.clear()
        lbsReports.clear(); securityEvents.clear(); requests.clear(); failures.clear(); inReview = false; version = 1
        config.addProperty("marketReview", false); config.addProperty("onlineReport", true)
    }

    fun stop() { http.stop(0); running = null }

    private class Reply(val code: Int, val message: String, val data: Any?)

    private fun ok(data: Any?) = Reply(200, "ok", data)
    private fun err(code: Int, message: String) = Reply(code, message, null)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val query = parse(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (path.startsWith("video/file/")) {
            val name = path.removePrefix("video/file/")
            val bytes = videos[name] ?: if (name == "app-$version.apk") ByteArray(8192) { (it * version).toByte() } else null
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, if (bytes == null) -1 else bytes.size.toLong())
            bytes?.let { ex.responseBody.write(it) }
            ex.close(); return
        }
        val reply = synchronized(this) {
            requests.add("${ex.requestMethod} $path")
            val f = failures[path]
            if (f != null) {
                if (f.second <= 1) failures.remove(path) else failures[path] = f.first to f.second - 1
                err(f.first, "failure $path")
            } else route(ex.requestMethod, path, query, body, ex.requestHeaders.getFirst("accessKey"))
        }
        val out = gson.toJson(mapOf("code" to reply.code, "message" to reply.message, "data" to reply.data)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.write(out)
        ex.close()
    }

    private fun route(method: String, path: String, q: Map<String, String>, body: String, token: String?): Reply {
        when (path) {
            "user/accessKey" -> {
                val device = q["deviceId"].orEmpty()
                val user = users.find { it.deviceId == device && device.isNotEmpty() }
                    ?: Account(++lastId, device, "").also { users.add(it) }
                user.token = "tk-${user.id}-${System.nanoTime()}"
                session = user; tokenExpired = false
                return ok(mapOf("accessKey" to user.token))
            }
            "config/common" -> return ok(config)
            "config/review" -> return ok(inReview)
            "app/version" -> return ok(mapOf("version" to version, "desc" to versionDesc, "downloadUrl" to "${baseUrl}video/file/app-$version.apk"))
            "app/status" -> return ok(mapOf("status" to if (users.any { it.deviceId == q["deviceId"] }) 1 else 0))
        }
        val user = (token?.let { t -> users.find { it.token == t } } ?: session)
        if (user == null || tokenExpired) return err(401, "token expired")
        return when (path) {
            "user/info" -> ok(userJson(user))
            "user/wechat/bind" -> {
                val code = q["code"].orEmpty()
                if (code.isEmpty()) return err(400, "no code")
                val owner = users.find { it.wxCode == code }
                val bound = owner ?: user.also { it.wxCode = code }
                session = bound
                ok(mapOf("accessKey" to bound.token))
            }
            "user/online" -> { user.onlineReports++; ok(user.onlineReports) }
            "user/unregister" -> { users.remove(user); session = null; ok(true) }
            "user/realName" -> if (method == "POST") submitRealName(user, body) else ok(
                mapOf("isShow" to (user.realName == null), "adultSymbol" to user.realName?.let { isAdult(it.second) },
                    "isChannelMatch" to user.channelMatch)
            )
            "lbs/report" -> { lbsReports.add(obj(body)); ok(lbsReports.size) }
            "security/event" -> { securityEvents.add(obj(body)); ok(securityEvents.size) }
            "video/fake/list" -> ok(mapOf("list" to videos.keys.mapIndexed { i, name ->
                mapOf("id" to "$i", "name" to name.substringBefore('.'), "thumb" to "", "url" to "${baseUrl}video/file/$name")
            }, "dsp" to "", "videoType" to 1, "recentDayNum" to 7))
            "user/message" -> ok(mapOf("userData" to mapOf("amount" to user.balance, "anonymousUser" to user.wxCode.isEmpty(),
                "nickName" to user.nickName, "userId" to user.id, "qQCode" to "qq${user.id}", "showInvite" to true)))
            "invite/shareUrl" -> ok(mapOf("url" to "${baseUrl}invite?code=${user.id}", "userId" to "${user.id}", "nickName" to user.nickName))
            "cooperation/data" -> {
                val friends = users.filter { it.masterId == user.id }
                val master = users.find { it.id == user.masterId }
                val diff = (onceFriendNum - friends.count { isValid(it) }).coerceAtLeast(0)
                ok(mapOf("amount" to user.balance / 100f, "friendCount" to friends.size, "income" to friends.sumOf { it.balance } / 1000f,
                    "invited" to (master != null), "masterNick" to master?.nickName, "validCondition" to validCondition,
                    "validPrenticeDesc" to validPrenticeDesc, "newCoopConf" to newCoopConf, "friendDiff" to diff,
                    "friendDiffReward" to if (diff > 0) onceReward else 0, "onceState" to if (diff == 0) 1 else 0,
                    "onceReward" to mapOf("friendNum" to onceFriendNum, "reward" to onceReward)))
            }
            "friend/bound" -> {
                val master = users.find { it.id.toString() == q["masterId"] }
                when {
                    master == null -> err(404, "no such master")
                    master === user -> err(400, "cannot bind yourself")
                    user.masterId != null -> err(409, "already bound")
                    else -> { user.masterId = master.id; ok(mapOf("masterId" to master.id)) }
                }
            }
            "friend/myPrenticeList" -> {
                val page = q["pageIndex"]?.toIntOrNull() ?: 1
                val size = q["pageSize"]?.toIntOrNull() ?: 20
                val all = users.filter { it.masterId == user.id }
                ok(mapOf("apprenCount" to all.size, "friendList" to all.drop((page - 1).coerceAtLeast(0) * size).take(size).map {
                    mapOf("prenticeId" to it.id, "prenticeName" to it.nickName, "status" to if (isValid(it)) 1 else 0, "masterId" to user.id,
                        "tributeValue" to it.balance / 10f, "createTime" to it.createTime)
                }))
            }
            "cooperation/cash/page" -> ok(mapOf("amount" to user.balance, "itemList" to products.map {
                mapOf("id" to it.id, "cash" to it.cash, "gold" to it.gold, "canCash" to if (user.balance >= it.gold) 1 else 0)
            }))
            "cooperation/cash/record" -> ok(withdrawals.filter { it.userId == user.id }.map {
                mapOf("amount" to it.amount, "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it.time)))
            })
            "cooperation/cash" -> {
                val product = products.find { it.id.toString() == q["productId"] } ?: return err(404, "no such product")
                if (user.balance < product.gold) return err(400, "balance too low")
                user.balance -= product.gold
                withdrawals.add(Withdrawal(user.id, product.id, product.cash, System.currentTimeMillis()))
                ok(mapOf("balance" to user.balance))
            }
            "look/ad/video" -> {
                val position = q["position"]?.toIntOrNull() ?: 0
                user.balance += adRewardGold
                adRewards.add(AdReward(user.id, position, adRewardGold))
                ok(mapOf("gold" to adRewardGold, "bags" to 0, "reward" to adRewardGold, "saving" to user.balance))
            }
            else -> err(404, "unknown path $path")
        }
    }

    private fun submitRealName(user: Account, body: String): Reply {
        val o = obj(body)
        val name = o.get("name")?.asString.orEmpty()
        val idCard = o.get("idCard")?.asString.orEmpty()
        if (name.isBlank() || !validIdCard(idCard)) return ok(mapOf("success" to false, "message" to "invalid name or id card"))
        user.realName = name to idCard
        return ok(mapOf("success" to true, "message" to "verified"))
    }

    private fun validIdCard(id: String): Boolean {
        if (!Regex("\\d{17}[\\dXx]").matches(id)) return false
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * w[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    private fun isValid(friend: Account) = adRewards.count { it.userId == friend.id } >= validCondition

    private fun isAdult(id: String) = id.substring(6, 14) <= SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis() - 18L * 365 * 86400000))

    private fun userJson(u: Account) = mapOf("id" to u.id, "nickName" to u.nickName, "accessKey" to u.token, "wxCode" to u.wxCode,
        "anonymousUser" to u.wxCode.isEmpty(), "isAnonymous" to u.wxCode.isEmpty())

    private fun obj(body: String): JsonObject = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()

    private fun parse(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    companion object {
        private var running: BackendServer? = null
        /** the app keeps the first address it is given, so a server started again takes the same port */
        private var port = 0

        /** Starts the server (or resets the one already running in this JVM) and points `hhyb.server` at it. */
        @JvmStatic
        fun start(): BackendServer = synchronized(this) {
            running?.apply { reset() } ?: BackendServer().also { s ->
                s.http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
                s.http.createContext("/") { s.handle(it) }
                s.http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
                s.http.start()
                port = s.http.address.port
                s.baseUrl = "http://127.0.0.1:$port/"
                running = s
            }
        }.also { System.setProperty("hhyb.server", it.baseUrl) }
    }
}
