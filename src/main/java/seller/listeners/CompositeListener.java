/*
 * Implements ExtendedItem, Refreshable and FeatureApi with no members of its own.
 */
package seller.listeners;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;
import app.feature.FeatureApi;

public final class CompositeListener implements ExtendedItem, Refreshable, FeatureApi {
}
