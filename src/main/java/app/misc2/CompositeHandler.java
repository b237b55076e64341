/*
 * Abstract base that joins four interfaces without adding members; concrete subclasses implement
 * them all.
 */
package app.misc2;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;
import app.handlers.Handler;
import app.tempo.ProviderSource;

public abstract class CompositeHandler implements ExtendedItem, Refreshable, ProviderSource, Handler {
}
