package analytics.pageview;

/**
 * What a page config tracks (a page, overlay, error or message definition), named by its decoder
 * name. The metadata decoding that once shared this name is app.metadata.MetadataDecoder.
 */
public abstract class MetadataDecoder {
    public MetadataDecoder() {
    }

    public abstract String getDecoderName();
}
