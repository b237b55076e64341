/*
 * Maps FooterSection to and from a JSON object with the keys backgroundColor, memberState and
 * message. Both strings go through one String adapter and the list goes through a FooterMessage
 * list adapter. fromJson tracks the keys it has seen in a mask. It picks the direct constructor
 * when all three were read and the cached reflective default-argument constructor otherwise.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FooterSectionJsonAdapter(moshi: Moshi) : JsonAdapter<FooterSection>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("backgroundColor", "memberState", "message")

    /**
     * This single String adapter is reused for both backgroundColor and memberState in fromJson
     * and toJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "_backgroundColor")

    private val nullableListOfFooterMessageAdapter: JsonAdapter<List<FooterMessage>?> =
            moshi.adapter<List<FooterMessage>?>(Types.newParameterizedType(List::class.java, FooterMessage::class.java),
            emptySet<Annotation>(), "message")

    @Volatile
    private var constructorRef: Constructor<FooterSection>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FooterSection").append(')')
    }

    override fun fromJson(reader: JsonReader): FooterSection {
        var _backgroundColor: String? = null
        var _memberState: String? = null
        var messages: List<FooterMessage>? = null
        // Bits 0, 1 and 2 stand for backgroundColor, memberState and message; reading a key clears
        // its bit even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a key outside the list; both the name and the value are skipped, so the
            // reader stays aligned on the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    _memberState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    messages = nullableListOfFooterMessageAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has exactly the low three bits clear, meaning all three keys were read.
        if (mask0 == 0xfffffff8.toInt()) {
            return FooterSection(
                _backgroundColor = _backgroundColor,
                _memberState = _memberState,
                message = messages
            )
        }
        // For example, a body with only message gives mask0 = 0xfffffffb. Bits 0 and 1 stay set,
        // so both strings take their null defaults, and init still runs on them.
        val localConstructor = constructorRef ?: FooterSection::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
                it }
        return localConstructor.newInstance(
            _backgroundColor,
            _memberState,
            messages,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FooterSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_._backgroundColor)
        writer.name("memberState")
        nullableStringAdapter.toJson(writer, value_._memberState)
        writer.name("message")
        nullableListOfFooterMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
