/*
 * Reads and writes FeedList as a JSON object whose single key feed holds an array, decoded by a
 * List<Feed> adapter obtained from Moshi. fromJson notes whether feed appeared and then chooses
 * between the direct constructor and the cached default-argument constructor. toJson always writes
 * the feed key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [FeedList]. A missing `feed` key falls back to the constructor
 * default through the synthetic default constructor.
 */
class FeedListJsonAdapter(moshi: Moshi) : JsonAdapter<FeedList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feed")

    private val feedListAdapter: JsonAdapter<List<Feed>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Feed::class.java),
            emptySet(),
            "feed",
        )

    @Volatile
    private var cachedConstructor: Constructor<FeedList>? = null

    override fun fromJson(reader: JsonReader): FeedList {
        var feed: List<Feed>? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Assigning -0x2 outright gives the same value as clearing bit 0 of -1, because
                // there is only one property to track.
                0 -> { feed = feedListAdapter.fromJson(reader); mask0 = -0x2 }
                // When unknown values are encountered skip them.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0x2 means feed was read, even if its value was null. Otherwise mask0 is still -1, and
        // the reflective constructor supplies the default for feed.
        return if (mask0 == -0x2) {
            FeedList(feed = feed)
        } else {
            // The parameters must match FeedList's synthetic constructor: the list, the primitive
            // Int mask, then the marker. A mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val constructor = cachedConstructor ?: FeedList::class.java.getDeclaredConstructor(
                List::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // mask0 is -1 here, so the default for feed is applied; the trailing null fills the
            // marker parameter.
            constructor.newInstance(feed, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        // A null feed list is handed to the list adapter as is, and the name is still written.
        feedListAdapter.toJson(writer, value.feed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedList)"
}
