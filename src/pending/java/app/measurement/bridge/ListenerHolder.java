/*
 * Holds one ListenerMarker, passed through Checks.requireNonNull before it is stored.
 */
package app.measurement.bridge;

import common.Checks;

public final class ListenerHolder {
    public final ListenerMarker listener;

    public ListenerHolder(ListenerMarker listenerMarker) {
        Checks.requireNonNull(listenerMarker);
        this.listener = listenerMarker;
    }
}
