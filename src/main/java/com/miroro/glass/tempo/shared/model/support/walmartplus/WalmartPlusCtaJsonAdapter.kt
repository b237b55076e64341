/*
 * Reads and writes WalmartPlusCta as a JSON object with the keys textColor, link, buttonVariant
 * and buttonSize. fromJson collects values into locals and clears one bit of a mask per key found,
 * then builds the object. If every key was seen it calls the normal constructor; otherwise it
 * calls the Kotlin default-argument constructor, found by reflection and cached in constructorRef.
 * toJson always writes all four names in a fixed order. Unknown keys are skipped.
 */
package com.miroro.glass.tempo.shared.model.support.walmartplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class WalmartPlusCtaJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusCta>() {
    /**
     * The order of these names sets the indexes that selectName returns, and the when branches in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textColor", "link", "buttonVariant", "buttonSize")

    /**
     * One nullable String adapter serves textColor, buttonVariant and buttonSize; the name passed
     * here only labels Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "textColor")

    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java, emptySet(), "link")

    /**
     * Volatile so a constructor looked up on one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<WalmartPlusCta>? = null

    override fun fromJson(jsonReader: JsonReader): WalmartPlusCta {
        var i: Int
        jsonReader.beginObject()
        var buttonSize: String? = null
        var textColor: String? = null
        var link: CallToAction? = null
        var buttonVariant: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        while (true) {
            if (!jsonReader.hasNext()) {
                break
            }
            // If a key repeats, the later value overwrites the earlier one; its bit is already
            // clear.
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // An unknown name and its whole value are consumed, so the reader stays
                    // aligned on the next key.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    textColor = stringAdapter.fromJson(jsonReader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    link = nullableCallToActionAdapter.fromJson(jsonReader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    buttonVariant = stringAdapter.fromJson(jsonReader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    buttonSize = stringAdapter.fromJson(jsonReader)
                    mask = mask and 8.inv()
                }
            }
        }
        jsonReader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys appeared. An explicit
        // JSON null still counts as present.
        if (mask == -16) {
            return WalmartPlusCta(textColor, link, buttonVariant, buttonSize)
        }
        var constructor: Constructor<WalmartPlusCta>? = this.constructorRef
        if (constructor == null) {
            i = mask
            // The signature is the four properties plus an int mask and a
            // DefaultConstructorMarker. Example: with only textColor and link present, the mask is
            // -4. Bits 4 and 8 stay set, so buttonVariant and buttonSize take their defaults.
            constructor = WalmartPlusCta::class.java.getDeclaredConstructor(*arrayOf(String::class.java, CallToAction::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER))
            this.constructorRef = constructor
        } else {
            i = mask
        }
        // null fills the marker slot; the mask chooses which arguments are replaced by defaults.
        return constructor!!.newInstance(textColor, link, buttonVariant, buttonSize, Integer.valueOf(i), null)
    }

    override fun toJson(writer: JsonWriter, `val`: WalmartPlusCta?) {
        if (`val` == null) {
            // A null value fails here; nullSafe() is how callers write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textColor")
        stringAdapter.toJson(writer, `val`.textColor)
        writer.name("link")
        nullableCallToActionAdapter.toJson(writer, `val`.link)
        writer.name("buttonVariant")
        stringAdapter.toJson(writer, `val`.buttonVariant)
        writer.name("buttonSize")
        stringAdapter.toJson(writer, `val`.buttonSize)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WalmartPlusCta)"
    }
}
