/*
 * Converts the call-to-action type to and from JSON. fromJson reads the renamed call-to-action key
 * and buttonVariant into locals, clearing one mask bit for each key seen. It calls the plain
 * constructor when both keys appeared and a cached reflective defaults constructor otherwise.
 * toJson writes both keys back under the same names that fromJson reads.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class SynchronyCreditBannerCtaJsonAdapter(moshi: Moshi) : JsonAdapter<SynchronyCreditBannerCta>() {
    /**
     * Index 0 is the renamed key that fills ctaLink and index 1 is buttonVariant; index n clears
     * mask bit 1 shl n.
     */
    private val options = JsonReader.Options.of("synchronyCreditBannerCta", "buttonVariant")

    private val ctaAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java, emptySet(), "ctaLink")

    private val buttonVariantAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buttonVariant")

    @Volatile
    private var constructorRef:
            Constructor<SynchronyCreditBannerCta>? = null

    override fun fromJson(reader: JsonReader): SynchronyCreditBannerCta {
        reader.beginObject()
        var ctaLink: CallToAction? = null
        var buttonVariant: String? = null
        // Each property read clears its bit; bits still set select the constructor defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is left unconsumed by selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ctaLink = ctaAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    buttonVariant = buttonVariantAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared. An object with only buttonVariant ends at -3,
        // leaving bit 0 set, so the defaults constructor supplies ctaLink.
        if (mask == -4) {
            return SynchronyCreditBannerCta(ctaLink, buttonVariant)
        }
        // Cached after the first lookup; the trailing Int and marker parameters form the
        // defaults-constructor signature, and null goes to the marker.
        val constructor = constructorRef ?: SynchronyCreditBannerCta::class.java.getDeclaredConstructor(
            CallToAction::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(ctaLink, buttonVariant, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SynchronyCreditBannerCta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the renamed key, matching what fromJson reads, so round trips keep
        // ctaLink.
        writer.name("synchronyCreditBannerCta")
        ctaAdapter.toJson(writer, value_.ctaLink)
        writer.name("buttonVariant")
        buttonVariantAdapter.toJson(writer, value_.buttonVariant)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SynchronyCreditBannerCta)"
}
