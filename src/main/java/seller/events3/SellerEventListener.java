/*
 * Combines ExtendedItem and Refreshable and declares no members of its own.
 */
package seller.events3;

import app.callbacks2.Refreshable;

import app.api3.ExtendedItem;

public final class SellerEventListener implements ExtendedItem, Refreshable {
}
