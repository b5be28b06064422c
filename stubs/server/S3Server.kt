// Stand-in for AWS as the app's uploads reach it (AmazonUtil): Cognito's identity pool and S3's object store, on 127.0.0.1.
package com.ixmedor.stubs

import java.io.File
import java.net.InetAddress
import java.net.URI
import java.net.URLDecoder
import java.nio.file.Files
import java.security.MessageDigest
import java.util.UUID

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * A test starts it before the app's first upload and stops it:
 *
 *     val s3 = S3Server().apply { start() }   // sets the system property s3.endpoint, which AmazonUtil reads
 *     ...
 *     s3.shutdown()
 *
 * Cognito: GetId gives the pool a new identity, GetCredentialsForIdentity hands it session keys (not checked).
 * S3 (path-style): PUT /bucket/key keeps the object under [folder] and answers its MD5 as the ETag, GET answers
 * it back, DELETE removes it. AmazonUtil keeps its clients for the process, so start() binds the port that
 * s3.endpoint already names.
 */
class S3Server(val folder: File = Files.createTempDirectory("s3").toFile()) {

    private val server = MockWebServer()
    private val identities = HashMap<String, String>()

    val url: String
        get() = "http://127.0.0.1:${server.port}"

    /** The object kept under "bucket/key" (the bucket may hold a folder, as the app's buckets do). */
    fun file(path: String) = File(folder, path)

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@S3Server) { answer(request) }
        }
        val given = System.getProperty(ENDPOINT_PROPERTY)?.let { URI(it) }
        // A named port binds with SO_REUSEADDR, which the next test's server needs while this one's connections linger.
        val port = if (given?.host == "127.0.0.1") given.port else java.net.ServerSocket(0).use { it.localPort }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        System.setProperty(ENDPOINT_PROPERTY, url)
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val target = request.getHeader("X-Amz-Target")
        if (target != null) return cognito(target.substringAfter('.'), request.body.readUtf8())
        val path = URLDecoder.decode(request.requestUrl!!.encodedPath, "UTF-8").trimStart('/')
        val file = file(path)
        if (path.isEmpty() || !file.canonicalPath.startsWith(folder.canonicalPath)) return error(400, "InvalidRequest")
        return when (request.method) {
            "PUT" -> {
                val bytes = body(request)
                file.parentFile.mkdirs()
                file.writeBytes(bytes)
                MockResponse().setHeader("ETag", "\"${md5(bytes)}\"")
            }
            "GET" -> if (file.isFile) MockResponse().setBody(Buffer().write(file.readBytes())).setHeader("ETag", "\"${md5(file.readBytes())}\"")
                else error(404, "NoSuchKey")
            "HEAD" -> if (file.isFile) MockResponse().setHeader("Content-Length", file.length()).setHeader("ETag", "\"${md5(file.readBytes())}\"")
                else MockResponse().setResponseCode(404)
            "DELETE" -> { file.delete(); MockResponse().setResponseCode(204) }
            else -> error(405, "MethodNotAllowed")
        }
    }

    /** Cognito identity's JSON calls: an identity per GetId, and keys for a known identity. */
    private fun cognito(action: String, body: String): MockResponse {
        val json = com.google.gson.JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject
        return when (action) {
            "GetId" -> {
                val id = "eu-west-1:" + UUID.randomUUID()
                identities[id] = json.str("IdentityPoolId")
                cognitoReply(obj("IdentityId" to id))
            }
            "GetCredentialsForIdentity" -> {
                val id = json.str("IdentityId")
                if (id !in identities) return MockResponse().setResponseCode(400)
                    .setBody(obj("__type" to "ResourceNotFoundException", "message" to "Identity '$id' not found.").toString())
                cognitoReply(obj("IdentityId" to id, "Credentials" to obj("AccessKeyId" to "LOCAL" + id.takeLast(8),
                    "SecretKey" to UUID.randomUUID().toString(), "SessionToken" to UUID.randomUUID().toString(),
                    "Expiration" to System.currentTimeMillis() / 1000 + 3600)))
            }
            else -> MockResponse().setResponseCode(400).setBody(obj("__type" to "InvalidAction", "message" to action).toString())
        }
    }

    private fun cognitoReply(json: com.google.gson.JsonObject) =
        MockResponse().setHeader("Content-Type", "application/x-amz-json-1.1").setBody(json.toString())

    /** The uploaded bytes; a signed streaming upload ("aws-chunked") comes as size;signature chunks. */
    private fun body(request: RecordedRequest): ByteArray {
        val raw = request.body
        if (request.getHeader("x-amz-content-sha256")?.startsWith("STREAMING-") != true) return raw.readByteArray()
        val out = Buffer()
        while (true) {
            val size = raw.readUtf8LineStrict().substringBefore(';').trim().toLong(16)
            if (size == 0L) break
            out.write(raw, size)
            raw.readUtf8LineStrict()
        }
        return out.readByteArray()
    }

    private fun error(code: Int, what: String) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/xml")
        .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$what</Code><Message>$what</Message></Error>")

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    companion object {
        const val ENDPOINT_PROPERTY = "s3.endpoint"
    }
}
