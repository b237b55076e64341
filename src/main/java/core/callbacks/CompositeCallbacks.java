/*
 * Abstract type joining four interfaces; it declares no members of its own.
 */
package core.callbacks;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;
import app.tempo.ProviderSource;

public abstract class CompositeCallbacks implements ExtendedItem, Refreshable, ProviderSource, CallbackHost {
}
