/*
 * Empty class implementing ActionMarker, with no state or behavior.
 */
package app.module2;

import ui.marker.ActionMarker;

public final class NoOpCallbackA implements ActionMarker {
}
