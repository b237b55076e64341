/*
 * Class with no members of its own that implements both ExtendedItem and Refreshable.
 */
package app.bridge;

import app.api3.ExtendedItem;

import app.callbacks2.Refreshable;

public final class EmptyBridge implements ExtendedItem, Refreshable {
}
