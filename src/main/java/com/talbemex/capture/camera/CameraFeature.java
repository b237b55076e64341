/*
 * Declares an empty interface with no methods; implementing it adds only a type.
 */
package com.talbemex.capture.camera;

public interface CameraFeature {
}
