/*
 * Implements both ExtendedItem and Refreshable without declaring any members of its own.
 */
package bootstrap;

import app.api3.ExtendedItem;

import app.callbacks2.Refreshable;

public final class PlaceholderImpl implements ExtendedItem, Refreshable {
}
