/*
 * Runnable that turns the presence of a marker file in the app's private files directory into the
 * shared forceCamera1 flag and logs the result. It does file I/O, so it can be posted to a worker
 * thread.
 */
package camera.override;

import android.util.Log;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.File;

public final class Camera1OverrideChecker implements Runnable {
    public final CameraOverrideState state;

    public Camera1OverrideChecker(CameraOverrideState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        // Only the file's existence matters; its contents are never read.
        String path = SdkInitProvider.instance.context.getFilesDir().getPath() + "/forceCamera1API";
        boolean overrideFileExists = (new File(path)).exists();
        // An absent file writes false rather than leaving the flag null.
        state.forceCamera1 = overrideFileExists;
        Boolean forceCamera1 = state.forceCamera1;
        Log.i("CameraApiOverride", "Camera: CameraApiOverride.thread - Force camera1: " + forceCamera1);
    }
}
