/*
 * Marker type: an Identifiable that adds no members of its own.
 */
package app.dalsalio.profiling;

import app.registry.Identifiable;

public interface DrfdisConfig extends Identifiable {
}
