/*
 * Maps FooterMessage to and from a JSON object with the keys text and link, reusing nested String
 * and CallToAction adapters. fromJson clears one mask bit per key it reads. It calls the plain
 * constructor only when both keys appeared; otherwise the reflective default-argument constructor,
 * cached in constructorRef, fills in the rest.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import com.miroro.glass.tempo.shared.model.support.CallToAction

import java.lang.reflect.Constructor

class FooterMessageJsonAdapter(moshi: Moshi) : JsonAdapter<FooterMessage>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("text", "link")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(), "text")

    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
            moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet<Annotation>(), "link")

    @Volatile
    private var constructorRef: Constructor<FooterMessage>? = null

    /**
     * The capacity 35 is exactly the length of GeneratedJsonAdapter(FooterMessage).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FooterMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): FooterMessage {
        var text: String? = null
        var link: CallToAction? = null
        // Bit 0 marks text and bit 1 marks link; a cleared bit means the key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    link = nullableCallToActionAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so every parameter has a value read from
        // the JSON.
        if (mask0 == 0xfffffffc.toInt()) {
            return FooterMessage(
                text = text,
                link = link
            )
        }
        // For example, reading only text leaves mask0 = 0xfffffffd; bit 1 is still set, so the
        // constructor uses link's default of null.
        val localConstructor = constructorRef ?: FooterMessage::class.java.getDeclaredConstructor(
                String::class.java, CallToAction::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            text,
            link,
            mask0,
            null
        )
    }

    /**
     * Writes both names every time. Null values go through the nullable adapters, and whether they
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FooterMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("link")
        nullableCallToActionAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
