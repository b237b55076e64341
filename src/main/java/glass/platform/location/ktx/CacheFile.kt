/*
 * Persists a list of T as a JSON array in a file under the app's internal files directory, using a
 * Moshi adapter built on first use. read returns an empty list when the file is missing, empty or
 * unparseable, and deletes the file in the last case. write overwrites the file in full.
 */
package glass.platform.location.ktx

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import logging.Logger3.d
import logging.Logger3.e
import okio.buffer
import okio.sink
import okio.source
import okhttp3.internal.closeQuietly

internal class CacheFile<T>(
    private val context: Context,
    private val poiClass: Class<T>,
    private val fileName: String
) {
    private val tag = "PlatformLocationCacheFile:$fileName"

    private val jsonAdapter: JsonAdapter<List<T>> by lazy {
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, poiClass))
    }

    fun read(): List<T> {
        val cacheFile = File(
            context.filesDir,
            fileName
        )
        var result: List<T> = arrayListOf()

        // Skipping zero-length files avoids a parse error on an empty source.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            try {
                // The source is closed on success and on failure alike.
                val source = cacheFile.source().buffer()
                try {
                    // A JSON null literal parses to null and is turned into an empty list.
                    result = jsonAdapter.fromJson(source) ?: arrayListOf()
                } finally {
                    source.closeQuietly()
                }
                d(tag, "Cache exists: $result")
            } catch (exception: Exception) {
                // Deleting the unreadable file means the next read starts empty instead of failing
                // again.
                val file = File(context.filesDir, fileName)

                if (file.exists()) {
                    d(tag, "File deleted: ${file.delete()}")
                } else {
                    d(tag, "File not found, nothing to do")
                }

                e(tag, "Error reading data from local file cache $fileName", exception)

            }
        } else {
            d(tag, "Cache does not exist or isEmpty() : ${cacheFile.absoluteFile}")
        }
        return result
    }

    fun write(interestingPlaces: List<T>) {
        val cacheFile = File(
            context.filesDir,
            fileName
        )
        try {
            // Opening the sink truncates the old content, so a write that fails midway leaves a
            // partial file that read later discards.
            val sink = cacheFile.sink().buffer()
            try {
                jsonAdapter.toJson(sink, interestingPlaces.toMutableList())
            } finally {
                sink.closeQuietly()
            }

            d(tag, "Points of interest: $interestingPlaces successfully written to cache @ ${cacheFile.absoluteFile}")
        } catch (exception: Exception) {
            e(tag, "Failed to save $interestingPlaces data to $fileName", exception)
        }
    }
}
