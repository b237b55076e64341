/*
 * Declares a type that adds no members to Identifiable.
 */
package app.seller.flags;

import app.registry.Identifiable;

public interface SellerOrderFlagsObserver extends Identifiable {
}
