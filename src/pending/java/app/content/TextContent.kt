package app.content

import contenttype.ContentType
import contenttype.charsetOf

class TextContent(
    val text: String,
    override val contentType: ContentType,
) : FlowSource.Content() {
    /**
     * Charset comes from the content type, defaulting to UTF-8; bytes are encoded once here.
     */
    val bytes: ByteArray = (contentType.charsetOf() ?: Charsets.UTF_8).let { charset ->
        if (charset == Charsets.UTF_8) text.encodeToByteArray()
        else text.toByteArray(charset.newEncoder().charset())
    }

    override fun length(): Long {
        return bytes.size.toLong()
    }

    override fun bytes(): ByteArray = bytes

    override fun toString(): String {
        // Only the first 30 characters are shown, to keep log lines short.
        return "TextContent[$contentType] \"${text.take(30)}\""
    }
}
