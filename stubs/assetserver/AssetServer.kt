// Stands in for the app's own asset server (content.example, cdn.example, api.assets.example),
// which can't be had here: a small HTTP server on loopback that serves its data folder
// (stubs/assetserver/data) as the app's callers and models ask for it. AssetHost maps the app's
// URLs onto it: <base>/<host>/<path>.
package assetserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import model.AssetType
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.sound.sampled.AudioSystem

/**
 * Routes:
 * - POST content.example/<AssetType.Login.path>: a new token, as LoginKey ({"key": ...}).
 * - GET content.example/<type path>?publish_status=S: the files under data/<type>/<S>/, with the
 *   token; subfolders give a list of AssetsList ({"assets": [...]}, with the folder as its
 *   "category" and its place as "id", as the sticker and pattern pickers read them), plain files a
 *   list of Asset; sounds come as SoundAudioListModel.
 * - GET content.example/asset-versions: AssetVersionInfo of each type folder, with the token.
 * - GET api.assets.example/<AssetType.RELEASE_INFO.path>?version_code__gte=A&version_code__lte=B
 *   &platform=P&app_name=N: the releases of data/release-info.json in that range, newest first.
 * - GET cdn.example/files/<path>: the file data/<path>.
 * A request with the token missing or not issued by this server gets 401.
 */
class AssetServer(val data: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, e.toString())
            } finally {
                println("== asset server: ${exchange.requestMethod} ${exchange.requestURI} ${exchange.responseCode}")
                exchange.close()
            }
        }
    }

    fun start(): AssetServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Forgets every token handed out, as an expiry would: the next use answers 401. */
    fun expireTokens() = tokens.clear()

    private fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val host = parts.first()
        val path = parts.drop(1)
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            host == "cdn.example" && path.firstOrNull() == "files" -> {
                val file = File(data, path.drop(1).joinToString("/"))
                if (!file.isFile || !file.canonicalPath.startsWith(data.canonicalPath)) return send(exchange, 404, "not found")
                exchange.responseHeaders.add("Content-Type", "application/octet-stream")
                exchange.sendResponseHeaders(200, file.length())
                file.inputStream().use { it.copyTo(exchange.responseBody) }
            }
            host == "content.example" && path == listOf(AssetType.Login.path) && exchange.requestMethod == "POST" -> {
                exchange.requestBody.readBytes()
                val token = UUID.randomUUID().toString().replace("-", "")
                tokens.add(token)
                sendJson(exchange, buildJsonObject { put("key", token) })
            }
            host == "api.assets.example" && path == listOf(AssetType.RELEASE_INFO.path) -> sendJson(exchange, releases(query))
            host == "content.example" && path.size == 1 -> {
                val auth = exchange.requestHeaders.getFirst("Authorization")
                if (auth == null || auth.removePrefix("Token ") !in tokens) return send(exchange, 401, "invalid token")
                if (path[0] == "asset-versions") return sendJson(exchange, versions())
                val folder = File(data, path[0])
                if (!folder.isDirectory) return send(exchange, 404, "not found")
                sendJson(exchange, assets(folder, query["publish_status"] ?: "published"))
            }
            else -> send(exchange, 404, "not found")
        }
    }

    /**
     * The assets of one type and status; each id is the file's place in the type's sorted files.
     * Sounds come as the app's sound models (SoundAudioListModel: category, with title and
     * duration in µs for each sound); a font names itself and its regular file by its file; a
     * transition list (TransitionListModel) also holds its assets as its transition_list, each
     * named (native_name) by its file and shown by it, the list shown by its first.
     */
    private fun assets(typeFolder: File, status: String): JsonArray {
        val all = typeFolder.walk().filter { it.isFile }.map { it.relativeTo(typeFolder).path }.sorted().toList()
        val sounds = typeFolder.name == AssetType.Sound.path
        val fonts = typeFolder.name == AssetType.Font.path
        val transitions = typeFolder.name == AssetType.Transition.path
        fun asset(file: File) = buildJsonObject {
            put("id", all.indexOf(file.relativeTo(typeFolder).path) + 1)
            put("asset", "https://cdn.example/files/" + file.relativeTo(data).invariantSeparatorsPath)
            put("modified_date_timestamp", (file.lastModified() / 1000).toInt())
            if (sounds) {
                val format = AudioSystem.getAudioFileFormat(file)
                put("title", file.nameWithoutExtension)
                put("duration", (format.frameLength * 1_000_000L / format.format.frameRate).toLong())
            }
            if (fonts) { put("name", file.nameWithoutExtension); put("font_file_regular", file.name) }
            if (transitions) { put("native_name", file.nameWithoutExtension); put("thumbnail", "https://cdn.example/files/" + file.relativeTo(data).invariantSeparatorsPath); put("is_pro", false) }
        }
        val entries = File(typeFolder, status).listFiles()?.sortedBy { it.name }.orEmpty()
        return buildJsonArray {
            for ((index, entry) in entries.withIndex()) {
                if (entry.isDirectory) {
                    val files = entry.listFiles()!!.filter { it.isFile }.sortedBy { it.name }
                    add(buildJsonObject {
                        put("id", index + 1)
                        put("category", entry.name)
                        if (sounds || transitions) put("modified_date_timestamp", (files.maxOf { it.lastModified() } / 1000).toInt())
                        val assets = JsonArray(files.map(::asset))
                        put("assets", assets)
                        if (transitions) { put("thumbnail", assets.first().jsonObject["thumbnail"]!!); put("transition_list", assets) }
                    })
                } else {
                    add(asset(entry))
                }
            }
        }
    }

    /** A type's version is the newest modification time (seconds) of its files. */
    private fun versions() = buildJsonArray {
        for (type in AssetType.entries) {
            val folder = File(data, type.path)
            if (!folder.isDirectory) continue
            val newest = folder.walk().filter { it.isFile }.maxOfOrNull { it.lastModified() } ?: 0L
            add(buildJsonObject { put("asset_type", type.id); put("version", (newest / 1000).toInt()) })
        }
    }

    private fun releases(query: Map<String, String>): JsonArray {
        val from = query["version_code__gte"]?.toIntOrNull() ?: Int.MIN_VALUE
        val to = query["version_code__lte"]?.toIntOrNull() ?: Int.MAX_VALUE
        val all = Json.parseToJsonElement(File(data, "release-info.json").readText()).jsonArray.map { it.jsonObject }
        val matching = all.filter { release ->
            val code = release["version_code"]!!.jsonPrimitive.int
            code in from..to && query.all { (name, value) -> name.startsWith("version_code") || release[name]?.jsonPrimitive?.content?.let { it == value } ?: true }
        }.sortedByDescending { it["version_code"]!!.jsonPrimitive.int }
        // Only the fields of the app's VersionUpdateInfo go out.
        return JsonArray(matching.map { release -> JsonObject(release.filterKeys { it in listOf("version_code", "version_name", "updates") }) })
    }

    private fun sendJson(exchange: HttpExchange, body: Any) {
        exchange.responseHeaders.add("Content-Type", "application/json")
        send(exchange, 200, body.toString())
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The stand-in's own data folder (beside this file). */
        val ownData: File get() = File("stubs/assetserver/data")
    }
}
