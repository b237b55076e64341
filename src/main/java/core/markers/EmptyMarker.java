/*
 * Concrete ContentModule and Refreshable that adds no members or state.
 */
package core.markers;

import app.callbacks2.Refreshable;

import marker2.ContentModule;

public final class EmptyMarker implements ContentModule, Refreshable {
}
