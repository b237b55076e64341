package analytics.pageview

/**
 * An error shown on a page, tracked like an overlay or a message; like a message it carries no
 * decoder name.
 */
data class ViewPageTarget(val errorType: String?, val errorMessage: String?) : MetadataDecoder() {
    override fun getDecoderName(): String? = null
}
