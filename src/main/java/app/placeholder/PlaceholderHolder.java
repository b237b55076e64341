/*
 * Abstract type combining ExtendedItem, Refreshable and ProviderSource, adding no members.
 */
package app.placeholder;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;
import app.tempo.ProviderSource;

public abstract class PlaceholderHolder implements ExtendedItem, Refreshable, ProviderSource {
}
