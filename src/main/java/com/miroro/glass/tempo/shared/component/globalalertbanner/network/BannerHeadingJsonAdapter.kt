/*
 * Converts BannerHeading to and from a JSON object with the keys "text" and "textColor", using one
 * nullable String adapter for both values. While reading, a bit mask records which keys appeared.
 * If both appeared, the primary constructor is called. Otherwise a cached, reflectively found
 * default-argument constructor fills in the missing values. Writing emits both keys in a fixed
 * order.
 */
package com.miroro.glass.tempo.shared.component.globalalertbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class BannerHeadingJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerHeading>() {

    /**
     * The order here fixes the indexes that selectName returns below: 0 is "text" and 1 is
     * "textColor".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "textColor")


    /**
     * Both properties are nullable String, so one adapter serves both; the "text" name only labels
     * the adapter in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Volatile so that a constructor found on one thread is seen by others; if two threads race,
     * the lookup just happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<BannerHeading>? = null


    /**
     * The capacity 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "BannerHeading"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BannerHeading").append(')')
    }


    override fun fromJson(reader: JsonReader): BannerHeading {
        // Every bit starts set, meaning "use the default"; bit 0 stands for text and bit 1 for
        // textColor.
        var localMask = -1

        reader.beginObject()
        var text: String? = null
        var textColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //if there are unknown keys arrives, not need to throw error, just consume. It's parser behaviour.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default.
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, meaning both keys were present; reading only "text"
        // leaves -2, so the else branch runs and textColor keeps its default.
        if (localMask == -4) {
            return BannerHeading(
                text = text,
                textColor = textColor
            )
        } else {
            val localConstructorRef = this.constructorRef
            val constructorFnRef =
                localConstructorRef ?: BannerHeading::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills its marker parameter.
            return constructorFnRef.newInstance(text, textColor, localMask, null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: BannerHeading?) {
        // Null must be handled by a nullSafe() wrapper before reaching this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
