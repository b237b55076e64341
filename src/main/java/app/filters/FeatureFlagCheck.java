/*
 * A single yes-or-no check that callers use to decide whether a feature is on.
 */
package app.filters;

public interface FeatureFlagCheck {
    boolean isEnabled();
}
