package feature;

/**
 * Stand-in for the Talbemex scanner SDK's feature resolver, which can't be had: it keeps the
 * feature key read from the manifest and the decoder it is to be read with.
 */
public final class FeatureResolver {
    public final String featureKey;
    public final FeatureKeyDecoder decoder;

    public FeatureResolver(String featureKey, FeatureKeyDecoder decoder) {
        this.featureKey = featureKey;
        this.decoder = decoder;
    }
}
