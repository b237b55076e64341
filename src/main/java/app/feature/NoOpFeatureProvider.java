/*
 * Implements ExtendedItem and Refreshable without any state or declared overrides.
 */
package app.feature;

import app.api3.ExtendedItem;

import app.callbacks2.Refreshable;

public final class NoOpFeatureProvider implements ExtendedItem, Refreshable {
    public NoOpFeatureProvider() {
    }
}
