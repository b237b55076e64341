/*
 * Reads and writes SellerFeedIngestionErrorQueryResponse as a JSON object with a single optional
 * payload key, passing its value to the payload adapter. A mask records whether the key appeared.
 * If it did, the constructor receives the parsed payload, which may be null. If not, the
 * reflective default-argument constructor is used, so payload takes its declared default of null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SellerFeedIngestionErrorQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeedIngestionErrorQueryResponse>() {
    private val _options: JsonReader.Options = JsonReader.Options.of("payload")
    private val _payloadAdapter: JsonAdapter<SellerFeedIngestionErrorPayload> = moshi.adapter<SellerFeedIngestionErrorPayload>(
        SellerFeedIngestionErrorPayload::class.java,
        setOf<Annotation>(),
        "payload"
    )
    @Volatile
    private var _constructorCache: Constructor<SellerFeedIngestionErrorQueryResponse>? = null

    override fun fromJson(reader: JsonReader): SellerFeedIngestionErrorQueryResponse {
        reader.beginObject()
        var payload: SellerFeedIngestionErrorPayload? = null
        // Bit 0 stands for payload. Reading the key clears it, giving -2; otherwise the mask stays
        // -1.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(_options)) {
                0 -> {
                    payload = _payloadAdapter.fromJson(reader)
                    mask = mask and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return if (mask == -2) {
            SellerFeedIngestionErrorQueryResponse(payload)
        } else {
            var constructor = _constructorCache

            if (constructor == null) {
                // Looked up once and kept in the volatile cache. Its parameters are payload, the
                // int mask and the marker type.
                constructor = SellerFeedIngestionErrorQueryResponse::class.java.getDeclaredConstructor(
                    SellerFeedIngestionErrorPayload::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                _constructorCache = constructor
            }
            
            // Example: an empty object {} passes mask -1, so bit 0 is set and payload falls back
            // to null.
            constructor.newInstance(payload, mask, null)
        }
    }

    /**
     * Writing a null response throws. The payload key is always written, whatever its value.
     */
    override fun toJson(writer: JsonWriter, value: SellerFeedIngestionErrorQueryResponse?) {
        var value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payload")
        _payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    /**
     * Capacity 59 equals the length of the built string: 20 + 1 + 37 + 1.
     */
    override fun toString(): String {
        val sb = StringBuilder(59)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("SellerFeedIngestionErrorQueryResponse")
        sb.append(')')
        return sb.toString()
    }
}
