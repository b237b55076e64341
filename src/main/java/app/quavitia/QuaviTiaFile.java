/*
 * Reads and writes the cached knowledge-base JSON in a private app directory. save accepts content
 * only when KbRegistry.parse returns non-null for it, then overwrites the file. load returns the
 * whole file, or an empty string when the file is missing or unreadable. Both hold the class lock
 * while touching the file, so loads and saves within this process never overlap.
 */
package app.quavitia;

import android.util.Log;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import strings.AccessibilityStringHelper;

public final class QuaviTiaFile {
    public static String getCacheFilePath() {
        String absolutePath = "";
        try {
            // getDir creates the directory if needed, and mode 0 makes it private to the app. If
            // this lookup fails, absolutePath stays empty.
            absolutePath = SdkInitProvider.instance.context.getDir("camerasettings", 0).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AccessibilityStringHelper.concat(absolutePath, "/CameraSettingsKB_Android.json");
    }

    public static synchronized String load() {
        String content;
        try {
            String path = getCacheFilePath();
            File file = new File(path);
            // The buffer is sized from file.length(), which is 0 for a missing file, so that case
            // fails when the stream is opened.
            byte[] buffer = new byte[(int) file.length()];
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                fileInputStream.read(buffer);
            }
            // Decoded with the platform default charset, the same one save uses to encode.
            content = new String(buffer);
        } catch (Exception e) {
            Log.e("KBFile", "camera KB in cache not found or read error", e);
            content = "";
        }
        return content;
    }

    public static boolean save(String content) {
        if (content != null && !content.isEmpty()) {
            // Content is validated before the lock is taken, so invalid input never touches the
            // existing cache file.
            if (KbRegistry.parse(content) != null) {
                String path = getCacheFilePath();
                synchronized (QuaviTiaFile.class) {
                    try {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                            fileOutputStream.write(content.getBytes(Charset.defaultCharset()));
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            Log.w("KBFile", "incoming KB is invalid or failed to download, will not cache");
            return false;
        }
        return false;
    }
}
