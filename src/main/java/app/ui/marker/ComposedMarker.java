/*
 * Declares no members; it only combines the ExtendedItem and Refreshable types.
 */
package app.ui.marker;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;

public final class ComposedMarker implements ExtendedItem, Refreshable {
}
