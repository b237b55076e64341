/*
 * Message type and text carried as a decoder with no name.
 */
package analytics.pageview

data class MessageDefinition(val messageType: String?, val text: String?) : MetadataDecoder() {

    override fun getDecoderName(): String? {
        return null
    }

}
