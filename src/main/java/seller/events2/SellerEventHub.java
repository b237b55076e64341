/*
 * Abstract type joining ExtendedItem, Refreshable and ProviderSource without adding members.
 */
package seller.events2;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;
import app.tempo.ProviderSource;

public abstract class SellerEventHub implements ExtendedItem, Refreshable, ProviderSource {
}
