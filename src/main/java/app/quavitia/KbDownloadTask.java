/*
 * Downloads the knowledge-base JSON over HTTP, then validates and caches it through
 * QuaviTiaFile.save. On success the sink receives the JSON through onUpdate. On any failure it
 * does not: the sink's cache manager just has its updating flag cleared. Network and read errors
 * are swallowed and leave the string null, which save rejects, so they take the failure path too.
 */
package app.quavitia;

import app.kb.KbCacheManager;
import app.version.AppVersion2;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class KbDownloadTask implements Runnable {
    public final KbCacheManager.KbUpdateCallback callback;
    public final Object lock = new Object();

    public KbDownloadTask(KbCacheManager.KbUpdateSink callback) {
        this.callback = callback;
    }

    public final void run() {
        Log.i("KBDownload", "Camera: Starting a KB download");
        AppVersion2 appVersion = KbRegistry.appVersion;
        String finalJsonString = null;
        // The lock is a field of this instance, so it only serializes downloads that run through
        // the same task object.
        synchronized (this.lock) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL("https://kb-storage.example/quavitia/CameraSettingsKB_Android.json").openConnection();
                try {
                    connection.setRequestMethod("GET");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                    StringBuilder kbJsonStringBuilder = new StringBuilder();
                    try {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // readLine strips line breaks, so the lines are joined with nothing
                            // between them.
                            kbJsonStringBuilder.append(line);
                        }
                    } finally {
                        reader.close();
                    }
                    finalJsonString = kbJsonStringBuilder.toString();
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
            }
        }

        // save returns false for null or empty text, or text KbRegistry.parse rejects, so download
        // and parse failures both end up here.
        if (QuaviTiaFile.save(finalJsonString)) {
            Log.i("KBDownload", "Camera: Valid KB downloaded & saved");
            KbCacheManager.KbUpdateCallback callback = this.callback;
            if (callback != null) {
                // Exceptions from the sink are logged and not rethrown, so run always finishes
                // normally.
                try {
                    ((KbCacheManager.KbUpdateSink) callback).onUpdate(finalJsonString);
                } catch (Exception e) {
                    Log.e("KBDownload", "Camera: Caught exception while delivering KBDownload callback.", e);
                }
            }
        } else {
            Log.i("KBDownload", "Camera: Error downloading or parsing KB. File not saved.");
            KbCacheManager.KbUpdateCallback callback = this.callback;
            if (callback != null) {
                // On failure no update is delivered; the sink's cache manager is only marked as no
                // longer updating.
                try {
                    ((KbCacheManager.KbUpdateSink) callback).cacheManager.updating = false;
                } catch (Exception e) {
                    Log.e("KBDownload", "Camera: Caught exception while delivering KBDownload callback.", e);
                }
            }
        }
    }
}
