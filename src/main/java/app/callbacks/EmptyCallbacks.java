/*
 * Abstract base that joins three interfaces and declares no members of its own, so subclasses
 * supply everything.
 */
package app.callbacks;

import app.actions.ActionCallbacks;
import app.api3.ExtendedItem;
import app.tempo.ProviderSource;

public abstract class EmptyCallbacks implements ExtendedItem, ActionCallbacks, ProviderSource {
}
