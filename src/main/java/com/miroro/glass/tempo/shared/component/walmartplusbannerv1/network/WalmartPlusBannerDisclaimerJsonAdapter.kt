/*
 * Reads and writes WalmartPlusBannerDisclaimer as a JSON object, using one shared String adapter
 * for the three text keys and a CallToAction adapter for termsLink. As in the deal adapter,
 * fromJson tracks present keys in a mask. When any key is missing, it falls back to the reflective
 * default-argument constructor, cached in constructorRef.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

internal class WalmartPlusBannerDisclaimerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalmartPlusBannerDisclaimer>() {
    /**
     * Key order fixes the selectName index and the mask bit: text is bit 1, textColor 2,
     * textFontWeight 4 and termsLink 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor",
            "textFontWeight", "termsLink")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val termsLinkAdapter: JsonAdapter<CallToAction?> =
            moshi.adapter(CallToAction::class.java, emptySet(), "termsLink")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusBannerDisclaimer>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusBannerDisclaimer {
        var text: String? = null
        var textColor: String? = null
        var textFontWeight: String? = null
        var termsLink: CallToAction? = null
        // All bits start set and each key read clears its bit even for a JSON null, so set bits
        // mark absent keys; unknown keys are skipped and leave the mask unchanged.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    textFontWeight = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    termsLink = termsLinkAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Four keys clear the low four bits, giving 0xFFFFFFF0 when all are present; a payload
        // with only text leaves 0xFFFFFFFE and takes the reflective path.
        return if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters present, invoke the constructor
            WalmartPlusBannerDisclaimer(
                text = text,
                textColor = textColor,
                _textFontWeight = textFontWeight,
                termsLink = termsLink
            )
        } else {
            // Some parameters absent, bind to constructor with null args for them
            val localConstructor: Constructor<WalmartPlusBannerDisclaimer> =
                    this.constructorRef ?: WalmartPlusBannerDisclaimer::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                            CallToAction::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER ).also { this.constructorRef = it }
            // The mask goes to the synthetic constructor, which uses each set bit to apply that
            // parameter's default, null for every field here, and the marker argument is passed as
            // null.
            localConstructor.newInstance(text, textColor,textFontWeight, termsLink, mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WalmartPlusBannerDisclaimer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("textFontWeight")
        stringAdapter.toJson(writer, value._textFontWeight)
        writer.name("termsLink")
        termsLinkAdapter.toJson(writer, value.termsLink)
        writer.endObject()
    }

    /**
     * 49 is the 21-character prefix, the 27-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WalmartPlusBannerDisclaimer").append(')')
    }
}
