/*
 * Converts TriplePackCta to and from a JSON object with the keys "link", "textColor",
 * "textFontSize" and "isHidden"; the last three share one String adapter. fromJson records in a
 * bit mask which keys arrived. When all four came, it calls the constructor directly. Otherwise it
 * calls, by reflection, the constructor Kotlin emits for default parameter values and passes the
 * mask, so absent properties take their defaults. That reflected constructor is looked up on first
 * need and cached in a volatile field.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class TriplePackCtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TriplePackCta>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("link", "textColor", "textFontSize", "isHidden")

    private val linkAdapter: JsonAdapter<CallToAction> =
        moshi.adapter<CallToAction>(CallToAction::class.java, emptySet(), "link")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "textColor")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TriplePackCta").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<TriplePackCta>? = null

    override fun fromJson(reader: JsonReader): TriplePackCta? {
        // Bits 0 to 3 stand for link, textColor, textFontSize and isHidden, in that order. A bit
        // is cleared once its key's value is decoded, even if that value is null. Any bit still
        // set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        var link: CallToAction? = null
        var textColor: String? = null
        var textFontSize: String? = null
        var isHidden: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    link = linkAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    textFontSize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    isHidden = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()
        // -16 means all four properties were read, so no defaults need to be applied
        if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            return TriplePackCta(
                    link = link,
                    textColor = textColor,
                    textFontSize = textFontSize,
                    isHidden = isHidden
                )
        } else {
            // Example: a body with only "link" and "textColor" gives -1 and -2 and -3 = -4. That
            // leaves bits 2 and 3 set, so textFontSize and isHidden get their defaults. The
            // trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            return this.constructorCache.let { ctorRef ->
                ctorRef ?: TriplePackCta::class.java.getDeclaredConstructor(CallToAction::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            }.newInstance(
                link,
                textColor,
                textFontSize,
                isHidden,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TriplePackCta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("textFontSize")
        stringAdapter.toJson(writer, value_.textFontSize)
        writer.name("isHidden")
        stringAdapter.toJson(writer, value_.isHidden)
        writer.endObject()
    }
}
