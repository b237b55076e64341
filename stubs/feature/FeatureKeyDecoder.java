package feature;

/**
 * Stand-in for the Talbemex scanner SDK's feature-key decoder, which can't be had (the SDK decodes
 * feature keys in its own code). It holds no key material and decodes nothing; license.LicenseConfig
 * only hands it to a {@link FeatureResolver}.
 */
public final class FeatureKeyDecoder {
}
