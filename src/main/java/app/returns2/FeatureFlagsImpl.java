/*
 * Adds no members; flag values live in FeatureFlags.Toggles' static fields.
 */
package app.returns2;

public final class FeatureFlagsImpl implements FeatureFlags {
}
