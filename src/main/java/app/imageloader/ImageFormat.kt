package app.imageloader

/** An image format that a request accepts, with the MIME type that it is asked for under. */
enum class ImageFormat(val mimeType: String) {
    WEBP("image/webp"),
    JPEG("image/jpeg"),
    JPG("image/jpg"),
    PNG("image/png"),
}
