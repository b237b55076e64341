/*
 * Stores objects as JSON files under the app's internal files directory and reads them back,
 * building a fresh Moshi adapter for the given class on each call. getDataFromCache returns null
 * when the file is missing, empty or unparsable, and on a parse failure deletes the file through
 * clearCache. saveDataToCache overwrites the file, and every operation logs under the FileUtils
 * tag.
 */
package app.config7;

import com.squareup.moshi.Moshi;


import okio.BufferedSink;

import android.content.Context;

import app.flags.PlatformInfo;

import com.squareup.moshi.internal.Util;

import logging.Logger3;

import app.module3.ApiRegistry;

import app.format.LogMessageFormatter;

import okio.RealBufferedSource;
import okio.Source;
import okio.Sink;
import okio.Okio;

import java.io.File;

public final class ConfigFileCache {
    /**
     * A missing file is only logged, and a failed delete shows as false in the log rather than as
     * an exception.
     */
    public static void clearCache(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            boolean delete = file.delete();
            Logger3.debug(LogTags.tagFor("FileUtils"), "clearCache(" + fileName + "): File deleted: " + delete);
        } else {
            Logger3.debug(LogTags.tagFor("FileUtils"), "clearCache(" + fileName + "): File not found, nothing to do");
        }
    }

    public static Object getDataFromCache(Context context, Class type, String fileName) {
        Logger3.debug(LogTags.tagFor("FileUtils"), "getDataFromCache(" + fileName + "): Inflating to type " + type.getSimpleName());
        long startTime = System.currentTimeMillis();
        File file = new File(context.getFilesDir(), fileName);
        boolean exists = file.exists();
        Object result = null;
        // A zero-length file counts as a miss, so it yields null instead of raising Moshi's
        // end-of-input error.
        if (exists && file.length() > 0L) {
            try {
                Source source = Okio.source(file);
                RealBufferedSource buffered = new RealBufferedSource(source);
                try {
                    Moshi.Builder builder = new Moshi.Builder();
                    result = builder.build().adapter(type, Util.NO_ANNOTATIONS, null).fromJson(buffered);
                } finally {
                    // Closing in finally releases the file even when parsing throws, before the
                    // catch below deletes it.
                    okhttp3.internal.Util.closeQuietly(buffered);
                }
            } catch (Exception e) {
                // A corrupt cache file is dropped so the next read starts clean.
                clearCache(context, fileName);
                Logger3.error(LogTags.tagFor("FileUtils"),
                        new StringBuilder(LogMessageFormatter.format("getDataFromCache(", fileName, "): Error inflating ", type.getSimpleName(), " from ")).append(fileName)
                        .toString(), e);
            }
        } else {
            Logger3.debug(LogTags.tagFor("FileUtils"), "getDataFromCache(" + fileName + "): No cached expo config found");
        }
        // Timing is logged after every branch, so hits, misses and failures all report it.
        long elapsed = System.currentTimeMillis() - startTime;
        Logger3.debug(LogTags.tagFor("FileUtils"),
                new StringBuilder(LogMessageFormatter.format("getDataFromCache(", fileName, ") for type ", type.getSimpleName(), " completed in ")).append(elapsed)
                .append(" ms").toString());
        return result;
    }

    public static void saveDataToCache(Context context, String fileName, Object data, Class type) {
        if (ApiRegistry.getPlatformApi(PlatformInfo.class).isLowRam()) {
            Logger3.debug(LogTags.tagFor("FileUtils"),
                    new StringBuilder(LogMessageFormatter.format("saveDataToCache(", fileName, "): type=", type.getSimpleName(), ", data=")).append(data).toString());
        }
        // Null data writes nothing and leaves any existing cache file in place.
        if (data == null) {
            return;
        }
        try {
            // Opening the sink replaces any earlier contents of the file.
            Sink sink = Okio.sink(new File(context.getFilesDir(), fileName));
            BufferedSink buffered = okio.Okio.buffer(sink);
            try {
                Moshi.Builder builder = new Moshi.Builder();
                builder.build().adapter(type, Util.NO_ANNOTATIONS, null).serializeNulls().toJson(buffered, data);
            } finally {
                okhttp3.internal.Util.closeQuietly(buffered);
            }
        } catch (Exception e) {
            // Write errors are logged, not rethrown; a file cut short by one fails to parse on the
            // next read and is deleted there.
            Logger3.error(LogTags.tagFor("FileUtils"),
                    new StringBuilder(LogMessageFormatter.format("saveDataToCache(", fileName, "): Failed to save ", type.getSimpleName(), " data to ")).append(fileName)
                    .toString(), e);
        }
    }
}
