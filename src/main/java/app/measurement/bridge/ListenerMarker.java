/*
 * Marker interface with no methods, the type ListenerHolder stores.
 */
package app.measurement.bridge;

public interface ListenerMarker {
}
