/*
 * Converts TriplePackConfig to and from a JSON object with a required "triplePackCards" list and
 * an optional "athModule" string. fromJson builds the config from the card list alone. Only
 * afterwards does it assign athModule, because that property is set on the built object rather
 * than passed to the constructor. No constructor cache is kept, since the single constructor
 * parameter has no default.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TriplePackConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TriplePackConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("triplePackCards", "athModule")

    /**
     * Built for List<TriplePackCardWithAd>, so each element goes through whatever adapter Moshi
     * supplies for TriplePackCardWithAd.
     */
    private val cardsAdapter: JsonAdapter<List<TriplePackCardWithAd>> =
        moshi.adapter<List<TriplePackCardWithAd>>(
                Types.newParameterizedType(
                        List::class.java,
                        TriplePackCardWithAd::class.java
                    ),
                emptySet(),
                "cards"
            )

    private val athModuleAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "athModule")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TriplePackConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): TriplePackConfig {
        var cards: List<TriplePackCardWithAd>? = null
        var athModule: String? = null
        // Bit 0 is set once "athModule" has been read. When the key is absent, the new config's
        // own athModule is left untouched instead of being overwritten.
        var mask0 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A list that decodes to null throws here, and a missing key throws after the
                    // loop. When keys repeat, the last value read wins.
                    cards = cardsAdapter.fromJson(reader)
                    if (cards == null) {
                        throw Util.unexpectedNull("cards", "triplePackCards", reader)
                    }
                }
                1 -> {
                    athModule = athModuleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x1
                }
            }
        }
        reader.endObject()
        val baseModel =
            TriplePackConfig(cards ?: throw Util.missingProperty(
                        "cards",
                        "triplePackCards",
                        reader
                    ))
        return baseModel.apply {
            if (mask0 == 0x1) {
                this.athModule = athModule
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: TriplePackConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("triplePackCards")
        cardsAdapter.toJson(writer, value_.cards)
        writer.name("athModule")
        athModuleAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }
}
