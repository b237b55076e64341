package app.content

import io.ktor.http.ContentType
import io.ktor.http.charset as charsetOf

class TextContent(
    val text: String,
    private val type: ContentType,
) : FlowSource.ByteArrayBody() {
    /**
     * Charset comes from the content type, defaulting to UTF-8; bytes are encoded once here.
     */
    val bytes: ByteArray = (type.charsetOf() ?: Charsets.UTF_8).let { charset ->
        if (charset == Charsets.UTF_8) text.encodeToByteArray()
        else text.toByteArray(charset.newEncoder().charset())
    }

    override fun getContentType(): ContentType = type

    override fun getContentLength(): Long {
        return bytes.size.toLong()
    }

    override fun asBytes(): ByteArray = bytes

    override fun toString(): String {
        // Only the first 30 characters are shown, to keep log lines short.
        return "TextContent[$type] \"${text.take(30)}\""
    }
}
