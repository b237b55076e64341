/*
 * Converts the disclaimer details type to and from JSON. fromJson reads the title and body keys,
 * clearing one mask bit per key seen. After the object ends, it picks the plain constructor when
 * both appeared and a cached reflective defaults constructor otherwise. toJson writes both keys in
 * a fixed order through one string adapter.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SynchronyCreditBannerDisclaimerDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SynchronyCreditBannerDisclaimerDetails>() {
    /**
     * Index 0 clears mask bit 0x1 and index 1 clears 0x2, so this order must match the when
     * branches.
     */
    private val options = JsonReader.Options.of("disclaimerTitle", "disclaimerBodyText")

    /**
     * Shared by both properties, since both are nullable Strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "disclaimerTitle")

    @Volatile
    private var constructorRef:
            Constructor<SynchronyCreditBannerDisclaimerDetails>? = null

    override fun fromJson(reader: JsonReader): SynchronyCreditBannerDisclaimerDetails {
        reader.beginObject()
        var disclaimerTitle: String? = null
        var disclaimerBodyText: String? = null
        // Each property read clears its bit; bits still set select the constructor defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped.
                    reader.skipValue()
                }
                0 -> {
                    disclaimerTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    disclaimerBodyText = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // With only disclaimerTitle present, mask is -2; bit 1 is still set, so the reflective
        // constructor supplies disclaimerBodyText's default.
        if (mask == -4) {
            return SynchronyCreditBannerDisclaimerDetails(disclaimerTitle, disclaimerBodyText)
        }
        // Cached after the first lookup; null is passed for the trailing marker parameter.
        val constructor = constructorRef ?: SynchronyCreditBannerDisclaimerDetails::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(disclaimerTitle, disclaimerBodyText, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SynchronyCreditBannerDisclaimerDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written even when null; the writer's null setting decides whether they
        // appear.
        writer.name("disclaimerTitle")
        stringAdapter.toJson(writer, value_.disclaimerTitle)
        writer.name("disclaimerBodyText")
        stringAdapter.toJson(writer, value_.disclaimerBodyText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SynchronyCreditBannerDisclaimerDetails)"
}
