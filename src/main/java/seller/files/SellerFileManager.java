/*
 * Stores files in a local_cache directory whose parent path is the session store's seller name.
 * savePdf copies a stream into a .pdf file there, and writeCachedFile writes a JSON-encoded
 * CachedFile record there. Both find the directory through getCacheDir, which creates it on first
 * use, so callers need no setup order. savePdf logs failures and returns null, while
 * writeCachedFile drops them silently.
 */
package seller.files;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import app.seller.auth.SellerSessionStore;

import com.miroro.glass.seller.common.file.model.CachedFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.module3.ApiRegistry;

import logging.Logger3;

import kotlin.io.FilesKt;

public final class SellerFileManager {

    private static final String TAG = "SellerFileManager";

    /**
     * Returns the absolute path of the written file, or null if creating or writing it fails; the
     * name "report" yields local_cache/report.pdf.
     */
    public static String savePdf(InputStream inputStream, String fileName) {
        File file;
        String destination = null;

        try {
            file = new File(getCacheDir(), fileName + ".pdf");

            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            Logger3.error(TAG, String.valueOf(e.getMessage()), null);
            return null;
        }

        try {
            // Write the InputStream to the file
            try {
                // Opening the stream truncates any existing file, so a repeated name overwrites
                // the earlier PDF.
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int read;
                    // Copies in 4096-byte chunks until read returns -1; a 10000-byte stream takes
                    // writes of 4096, 4096 and 1808 bytes.
                    while ((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.close();
                } finally {
                    outputStream.close();
                }
            } finally {
                // The input stream is closed here even when the copy fails, so the caller cannot
                // reuse it.
                inputStream.close();
            }
            destination = file.getAbsolutePath();
        } catch (Exception e) {
            Logger3.error(TAG, String.valueOf(e.getMessage()), null);
        }

        return destination;
    }

    public static String getCacheDir() {
        // The seller name is the parent path, so the directory differs for each seller name.
        File file = new File(
                ApiRegistry.getPlatformApi(SellerSessionStore.class).getSellerName(), "local_cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static void writeCachedFile(String fileName, String content) {
        try {
            File file = new File(getCacheDir(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            CachedFile cachedFile = new CachedFile(
                    fileName, System.currentTimeMillis(), file.getAbsolutePath(), content);
            Moshi moshi = new Moshi.Builder().build();
            // The file holds the JSON record rather than the raw content, and the timestamp is the
            // write time in epoch milliseconds.
            FilesKt.writeText(file, moshi.adapter(CachedFile.class, Util.NO_ANNOTATIONS, null).toJson(cachedFile), kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            // ignore
        }
    }
}
