package feature;

/**
 * Stand-in for the Talbemex scanner SDK's feature validator, which can't be had: it keeps the
 * resolver of the licence's feature key for the config that holds it.
 */
public final class FeatureValidator {
    public final FeatureResolver resolver;

    public FeatureValidator(FeatureResolver resolver) {
        this.resolver = resolver;
    }
}
