/*
 * Pairs a provider class with a no-argument factory function that produces an Identifiable.
 */
package app.registry;

import kotlin.jvm.functions.Function0;

public final class ProviderEntry<T extends Identifiable> {
    public final Function0<T> factory;
    public final Class<?> type;

    public ProviderEntry(Class cls, Function0 function0) {
        this.factory = function0;
        this.type = cls;
    }
}
