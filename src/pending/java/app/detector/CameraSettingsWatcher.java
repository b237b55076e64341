/*
 * Polls a camera settings JSON file about once a second on a background thread and, when its
 * content changes, posts two messages to a main-thread handler that call into the camera view. The
 * thread snapshots the file's timestamp and content and waits a second. It then loops until
 * settingsChanged is set or the view is collected. CameraHandler runs on the main looper, so the
 * messages are handled in posting order on the UI thread.
 */
package app.detector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talbemex.capture.camera.CameraSurfaceView;

import java.io.File;
import java.lang.ref.WeakReference;

import files.FileUtils;

public final class CameraSettingsWatcher {

    public boolean settingsChanged = false;
    /**
     * A weak reference, so the watcher does not keep the view alive; a cleared reference ends the
     * polling loop and makes queued messages do nothing.
     */
    public final WeakReference<CameraSurfaceView> viewRef;
    public final Thread watcherThread;
    public final CameraHandler handler;

    public static final class CameraHandler extends Handler {
        public final CameraSettingsWatcher owner;

        public CameraHandler(CameraSettingsWatcher cameraSettingsWatcher) {
            super(Looper.getMainLooper());
            owner = cameraSettingsWatcher;
        }

        @Override
        @SuppressLint({"MissingPermission"})
        public final void handleMessage(Message message) {
            int i = message.what;
            CameraSettingsWatcher cameraSettingsWatcher = owner;
            // Message 1 calls e() and message 2 calls f() on the view if it is still referenced;
            // other codes go to the default handler.
            if (i != 1) {
                if (i != 2) {
                    super.handleMessage(message);
                } else if (cameraSettingsWatcher.viewRef.get() != null) {
                    cameraSettingsWatcher.viewRef.get().f();
                }
            } else if (cameraSettingsWatcher.viewRef.get() != null) {
                cameraSettingsWatcher.viewRef.get().e();
            }
        }
    }

    public CameraSettingsWatcher(Context context, CameraSurfaceView camera) {
        this.handler = new CameraHandler(this);
        this.viewRef = new WeakReference<>(camera);
        // the thread holds the application context only, so an activity context and its views
        // can still be collected and end the loop
        final Context appContext = context.getApplicationContext();
        this.watcherThread = new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = appContext.getDir("camerasettings", 0);
                File file = new File(dir, "CameraSettingsKB_Android.json");

                // With no file at start, lastModified stays 0 and content null, so a file created
                // later counts as changed.
                long lastModified = 0L;
                String content = null;

                if (file.exists()) {
                    lastModified = file.lastModified();
                    content = FileUtils.readFile(file.getAbsolutePath());
                }

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // an interrupt only cuts the wait short
                }

                while (!settingsChanged && viewRef.get() != null) {
                    long newModified = 0L;
                    if (file.exists()) {
                        newModified = file.lastModified();
                    }

                    // A timestamp change alone is not enough: the content is read, and a null read
                    // leaves settingsChanged false so polling goes on.
                    if (newModified != lastModified) {
                        String fileContent = FileUtils.readFile(file.getAbsolutePath());
                        if (fileContent != null) {
                            settingsChanged = true;
                            // content equal ignoring case resets settingsChanged and keeps
                            // watching from the new timestamp
                            if (content == null || content.compareToIgnoreCase(fileContent) != 0) {
                                // If the view is gone or m() is false, the flag is reset but
                                // lastModified is kept, so the file is read again on every later
                                // poll.
                                if (viewRef.get() != null && viewRef.get().m()) {
                                    try {
                                        // Message 2 is posted before 1; settingsChanged stays
                                        // true, so the loop ends after this one notification.
                                        handler.obtainMessage(2).sendToTarget();
                                        handler.obtainMessage(1).sendToTarget();
                                    } catch (SecurityException e2) {
                                        e2.printStackTrace();
                                    }
                                } else {
                                    settingsChanged = false;
                                }
                            } else {
                                settingsChanged = false;
                                lastModified = newModified;
                            }
                        }
                    }

                    if (!settingsChanged) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e3) {
                            // an interrupt only cuts the wait short
                        }
                    }
                }
            }
        });
        watcherThread.start();
    }
}
