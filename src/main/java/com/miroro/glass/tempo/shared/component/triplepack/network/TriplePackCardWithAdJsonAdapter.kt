/*
 * Reads and writes the JSON object that pairs a triple-pack card module under "card" with an
 * optional ad under "ad", handing each value to an adapter obtained from the supplied Moshi.
 * fromJson records in a bit mask which keys arrived. It then picks either the plain constructor or
 * a defaults-applying constructor found by reflection, which is looked up once and cached. toJson
 * emits both keys in the same order every time.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.ads.api.models.Ad
import java.lang.reflect.Constructor

class TriplePackCardWithAdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TriplePackCardWithAd>() {
    /**
     * The indexes here are the values selectName returns below: 0 for "card", 1 for "ad", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card", "ad")

    private val cardModuleAdapter: JsonAdapter<TriplePackCardModule?> =
        moshi.adapter<TriplePackCardModule?>(TriplePackCardModule::class.java, emptySet(), "card")

    private val adAdapter: JsonAdapter<Ad?> =
        moshi.adapter<Ad?>(Ad::class.java, emptySet(), "ad")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TriplePackCardWithAd").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<TriplePackCardWithAd>? = null

    override fun fromJson(reader: JsonReader): TriplePackCardWithAd? {
        // All bits start set, and clearing bit 1 records that "ad" was seen. Bit 0 is never
        // cleared here, so -1 and -3 are the only values this can hold after the loop.
        var mask0 = -1
        var card: TriplePackCardModule? = null
        var ad: Ad? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    card = cardModuleAdapter.fromJson(reader)
                    if (card == null) {
                        // A "card" key whose value decodes to null fails here, while an absent key
                        // fails after the loop as a missing property. Both errors take the reader
                        // so they can report its path.
                        throw Util.unexpectedNull("card", "card", reader)
                    }
                }
                1 -> {
                    ad = adAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -3 means every defaulted property was read, so the primary constructor can be used directly
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return TriplePackCardWithAd(
                card = card ?: throw Util.missingProperty("card", "card", reader),
                ad = ad
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            return this.constructorCache.let { ctorRef ->
                ctorRef ?: TriplePackCardWithAd::class.java.getDeclaredConstructor(TriplePackCardModule::class.java, Ad::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            }.newInstance(
                card ?: throw Util.missingProperty("card", "card", reader),
                ad,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TriplePackCardWithAd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardModuleAdapter.toJson(writer, value_.card)
        writer.name("ad")
        adAdapter.toJson(writer, value_.ad)
        writer.endObject()
    }
}
