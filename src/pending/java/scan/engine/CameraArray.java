/*
 * Holds an array of t_2 objects exactly as it was passed in.
 */
package scan.engine;

import com.talbemex.capture.camera.t_2;

public final class CameraArray {
    public final t_2[] cameras;

    public CameraArray(t_2[] array) {
        this.cameras = array;
    }
}
