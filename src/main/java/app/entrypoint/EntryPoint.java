/*
 * Marker interface: an entry point is only an Identifiable and adds no members.
 */
package app.entrypoint;

import app.registry.Identifiable;

public interface EntryPoint extends Identifiable {
}
