/*
 * Converts SponsoredBrandAmplifierAdModel to and from JSON with Moshi, using an AdContentData
 * adapter from the same Moshi instance for adContent. Reading tracks whether adContent appeared
 * with a one-bit mask. If it did, the primary constructor is called; otherwise a reflective
 * defaults constructor, cached after its first lookup, receives the mask so the default applies.
 * Writing emits the adContent key for any non-null model.
 */
package com.miroro.glass.tempo.shared.component.brandAmplifierAd.network

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.miroro.glass.ads.api.models.AdContentData
import java.lang.reflect.Constructor

internal class SponsoredBrandAmplifierAdModelJsonAdapter(moshi: Moshi) : JsonAdapter<SponsoredBrandAmplifierAdModel?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adContent")

    // @SponsoredBrandAmplifierAdModel.adContent:com.miroro.glass.ads.api.models.AdContentData?
    private val nullableAdContentDataAdapter: JsonAdapter<AdContentData?> =
        moshi.adapter<AdContentData?>(
            AdContentData::class.java,
            emptySet<Annotation?>(), "adContent"
        )

    @Volatile
    private var constructorRef: Constructor<SponsoredBrandAmplifierAdModel>? = null

    override fun toString(): String {
        return buildString(52) { append("GeneratedJsonAdapter(SponsoredBrandAmplifierAdModel)") }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SponsoredBrandAmplifierAdModel? {
        var adContent: AdContentData? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adContent = nullableAdContentDataAdapter.fromJson(reader)
                    // Assigning -2 directly clears bit 0, and with a single argument this equals
                    // clearing the bit with and.
                    mask = 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, so extra fields in the payload do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} leaves mask at -1, so this check fails and the defaults constructor
        // supplies adContent, while an explicit null clears the bit and takes this branch.
        if (mask == -0x2) {
            // All parameters present
            return SponsoredBrandAmplifierAdModel(
                adContent,
            )
        } else {
            val localConstructor = this.constructorRef
            @Suppress("UNCHECKED_CAST")
            return (
                localConstructor
                    ?: SponsoredBrandAmplifierAdModel::class.java.getDeclaredConstructor(
                        AdContentData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Stored so that later calls skip the reflective lookup.
                        this.constructorRef = it
                    }
                    ).newInstance(
                        adContent,
                        mask,
                        null,
                    )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SponsoredBrandAmplifierAdModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adContent")
        nullableAdContentDataAdapter.toJson(writer, value.adContent)
        writer.endObject()
    }
}
