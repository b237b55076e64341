/*
 * Final class implementing ExtendedItem and Refreshable that declares no fields or methods of its
 * own.
 */
package event.tracking;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;

public final class EventTracker implements ExtendedItem, Refreshable {}
