// Stand-in for Apollo Kotlin 3's HTTP cache module (apollo-http-cache), which no registry serves.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import java.io.File

/**
 * Keeps each response in one file of [directory], named by the hash of its cache key: the status
 * code, the header count and each header name and value on their own lines, then the body.
 */
open class DiskLruHttpCache(private val fileSystem: FileSystem, directory: File) : ApolloHttpCache {
    private val root = directory.toOkioPath()

    private fun entry(cacheKey: String) = root / cacheKey.encodeUtf8().sha256().hex()

    /** Turns the stored bytes back into an entry; the encrypted cache decrypts here. */
    protected open fun decode(bytes: ByteString): ByteString = bytes

    /** Turns an entry into the bytes that are stored; the encrypted cache encrypts here. */
    protected open fun encode(bytes: ByteString): ByteString = bytes

    @Synchronized
    override fun read(cacheKey: String): HttpResponse? {
        val path = entry(cacheKey)
        if (!fileSystem.exists(path)) return null
        val source: BufferedSource = Buffer().write(decode(fileSystem.read(path) { readByteString() }))
        val builder = HttpResponse.Builder(source.readUtf8LineStrict().toInt())
        repeat(source.readUtf8LineStrict().toInt()) {
            builder.addHeader(source.readUtf8LineStrict(), source.readUtf8LineStrict())
        }
        return builder.body(source.readByteString()).build()
    }

    @Synchronized
    override fun write(response: HttpResponse, cacheKey: String): HttpResponse {
        val body = response.body?.readByteString() ?: ByteString.EMPTY
        val entry = Buffer()
            .writeUtf8("${response.statusCode}\n${response.headers.size}\n")
            .apply { response.headers.forEach { writeUtf8("${it.name}\n${it.value}\n") } }
            .write(body)
        fileSystem.createDirectories(root)
        fileSystem.write(entry(cacheKey)) { write(encode(entry.readByteString())) }
        return HttpResponse.Builder(response.statusCode)
            .headers(response.headers.map { HttpHeader(it.name, it.value) })
            .body(body)
            .build()
    }
}
