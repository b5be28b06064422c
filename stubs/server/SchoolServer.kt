// Stand-in for the school's server: answers the app's Retrofit calls on 127.0.0.1 from the sample school of school.json.
package com.ixmedor.stubs

import com.google.gson.JsonObject

import java.io.File
import java.net.InetAddress
import java.net.URI
import java.net.URLDecoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * A test starts it, points the app at it and stops it:
 *
 *     val server = SchoolServer().apply { start() }   // sets the system property school.server.url
 *     ...
 *     server.shutdown()
 *
 * Each new SchoolServer loads the school afresh from its file. The app's StudentRetrofitInstanceClient reads
 * school.server.url once per class loader, so one listener serves the whole process: a second SchoolServer's
 * start() makes it answer from the new school at the same address.
 * Routes live in one file per module (StudentRoutes, TeacherRoutes, AdminRoutes): add a path with post(...)
 * or get(...) in that module's init block.
 */
class SchoolServer(dataFile: File = SchoolData.locate()) {

    val school = SchoolData.load(dataFile)

    private val routes = HashMap<String, (Form) -> JsonObject>()

    init {
        for (module in listOf(StudentRoutes(school), ClassroomRoutes(school), TeacherRoutes(school), TeacherClassroomRoutes(school), AdminRoutes(school), RootRoutes(school))) {
            routes.putAll(module.paths)
        }
    }

    val url: String
        get() = "http://127.0.0.1:${listener!!.port}"

    /** Answers from this school; the first start in a process opens the listener on a free loopback port. */
    fun start() {
        current = this
        if (listener == null) {
            listener = MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    // The app then closes each connection, so no pooled one outlives its school.
                    override fun dispatch(request: RecordedRequest): MockResponse =
                        (current?.answer(request) ?: MockResponse().setResponseCode(503)).setHeader("Connection", "close")
                }
                start(InetAddress.getByName("127.0.0.1"), 0)
            }
        }
        school.url = url
        System.setProperty(URL_PROPERTY, url)
    }

    /** The listener stays open for the next school: the app keeps the address it read first. */
    fun shutdown() {
        if (current === this) current = null
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath
        val file = synchronized(school) { school.files[path] }
        if (request.method == "GET" && file != null) return MockResponse().setBody(okio.Buffer().write(file))
        val handler = routes["${request.method} $path"] ?: return MockResponse().setResponseCode(404)
        val reply = try {
            synchronized(school) { handler(Form.of(request)).toString() }
        } catch (e: RuntimeException) {
            return MockResponse().setResponseCode(500).setBody(e.toString())
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(reply)
    }

    companion object {
        const val URL_PROPERTY = "school.server.url"
        private var listener: MockWebServer? = null
        private var current: SchoolServer? = null
    }
}

/** A file part of a multipart request: the part's name, the file's name and its bytes. */
class Upload(val name: String, val fileName: String, val bytes: ByteArray)

/** The fields of a request: form-encoded or multipart body, or the query. A missing field reads as "". */
class Form(private val fields: Map<String, String>, val files: List<Upload>) {

    operator fun get(name: String): String = fields[name] ?: ""

    /** The bytes of the last file sent under [name]. */
    fun file(name: String): ByteArray? = files.lastOrNull { it.name == name }?.bytes

    companion object {
        fun of(request: RecordedRequest): Form {
            val fields = HashMap<String, String>()
            val files = ArrayList<Upload>()
            request.requestUrl?.let { url -> url.queryParameterNames.forEach { fields[it] = url.queryParameter(it) ?: "" } }
            val type = request.getHeader("Content-Type")?.toMediaTypeOrNull()
            if (type?.subtype == "x-www-form-urlencoded") {
                for (pair in request.body.readUtf8().split('&').filter { it.isNotEmpty() }) {
                    val (name, value) = (pair.split('=', limit = 2) + "").map { URLDecoder.decode(it, "UTF-8") }
                    fields[name] = value
                }
            } else if (type?.type == "multipart") {
                MultipartReader(request.body, type.parameter("boundary")!!).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val disposition = part.headers["Content-Disposition"] ?: ""
                        val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                        val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                        val bytes = part.body.readByteArray()
                        if (fileName == null) fields[name] = String(bytes) else {
                            fields[name] = fileName
                            files.add(Upload(name, fileName, bytes))
                        }
                    }
                }
            }
            return Form(fields, files)
        }
    }
}

/** A module's paths; a route answers the JSON object that the app's model for that call reads. */
abstract class Routes(val school: SchoolData) {
    val paths = HashMap<String, (Form) -> JsonObject>()

    fun post(path: String, handler: (Form) -> JsonObject) { paths["POST $path"] = handler }

    fun get(path: String, handler: (Form) -> JsonObject) { paths["GET $path"] = handler }

    /** A status-1 answer with the given members. */
    fun ok(message: String, vararg members: Pair<String, Any?>) = obj("status" to 1, "error" to 0, "message" to message, *members)

    /** A status-0 answer that the app shows as a toast. */
    fun fail(message: String) = obj("status" to 0, "error" to 1, "message" to message)
}
