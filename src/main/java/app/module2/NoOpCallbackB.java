/*
 * Empty class implementing EventMarker, with no state or behavior.
 */
package app.module2;

import ui.marker.EventMarker;

public final class NoOpCallbackB implements EventMarker {
}
