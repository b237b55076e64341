/*
 * Decoder whose name is the overlay's given name.
 */
package analytics.pageview

data class OverlayDefinition(val name: String) : MetadataDecoder() {
    override fun getDecoderName() = name
}
