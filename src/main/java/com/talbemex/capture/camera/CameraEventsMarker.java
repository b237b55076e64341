/*
 * Declares an empty interface with no methods, so it can serve only as a type marker.
 */
package com.talbemex.capture.camera;

public interface CameraEventsMarker {
}
