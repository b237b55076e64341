/*
 * Converts BannerLink to and from a JSON object with "button" (a CallToAction) and "textColor" (a
 * String), delegating each value to an adapter obtained from the Moshi instance. fromJson clears a
 * mask bit for each known key it reads and skips unknown keys. It then picks the primary
 * constructor when every key was seen, or the cached default-argument constructor when some were
 * missing. toJson writes both keys in the same order.
 */
package com.miroro.glass.tempo.shared.component.globalalertbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

@Suppress("unused")
class BannerLinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerLink>() {

    /**
     * Index 0 maps to "button" and index 1 to "textColor" in the when branches of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("button", "textColor")

    /**
     * Nested button objects are parsed by whatever adapter Moshi supplies for CallToAction, so its
     * rules apply inside this object.
     */
    private val callToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "button")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    /**
     * Filled on first need by the else branch of fromJson and reused afterwards; volatile so
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<BannerLink>? = null


    /**
     * 32 is the exact length: 21 + 10 for "BannerLink" + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BannerLink").append(')')
    }


    override fun fromJson(reader: JsonReader): BannerLink {
        // All bits start set; bit 0 is for button and bit 1 for textColor, and a set bit means the
        // value was not read.
        var localMask = -1

        reader.beginObject()
        var button: CallToAction? = null
        var textColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //if there are unknown keys arrives, not need to throw error, just consume. It's parser behaviour.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    button = callToActionAdapter.fromJson(reader)
                    // Clearing happens after any successful read, including a JSON null, so a
                    // present-but-null button stays null rather than taking its default.
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with the two low bits cleared. Example: a payload holding only "textColor"
        // leaves -2, and the reflective path supplies the default for button.
        if (localMask == -4) {
            return BannerLink(
                button = button,
                textColor = textColor
            )
        } else {
            val localConstructorRef = this.constructorRef
            // The parameter list mirrors the Kotlin default-argument constructor: the two
            // properties, then the int mask, then the marker type.
            val constructorFnRef =
                localConstructorRef ?: BannerLink::class.java.getDeclaredConstructor(
                    CallToAction::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            return constructorFnRef.newInstance(button, textColor, localMask, null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: BannerLink?) {
        // A null BannerLink cannot be written; callers wrap this adapter with nullSafe() to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("button")
        callToActionAdapter.toJson(writer, value_.button)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
