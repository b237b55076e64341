/*
 * Marker type: a model item is an Identifiable and adds no members of its own.
 */
package app.ui.model;

import app.registry.Identifiable;

public interface ModelItem extends Identifiable {
}
