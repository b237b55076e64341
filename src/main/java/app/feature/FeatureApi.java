package app.feature;

/**
 * Marker of an object that a feature hands out as its API; it adds no members of its own.
 */
public interface FeatureApi {
}
