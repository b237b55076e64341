/*
 * Converts StickyTimer to and from JSON with Moshi, reading and writing all six string fields
 * through one shared String adapter. fromJson walks the object, maps each known name to a slot by
 * its index in the options list, and records which slots were present in a bit mask. When every
 * field was present it calls the constructor directly. Otherwise it calls the defaults constructor
 * found by reflection and cached in a volatile field, passing the mask so absent fields take their
 * defaults. toJson writes all six names in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.eventtimer.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StickyTimerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickyTimer>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches below;
     * the JSON name eventNameFontWeight feeds the _eventNameFontWeight property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventName",
        "eventNameColor", "eventNameFontWeight", "postExpirationSubText",
        "preExpirationSubTextLong", "preExpirationSubTextShort")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventName")

    /**
     * Filled on the first reflective lookup; concurrent first calls may each look the constructor
     * up, and whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<StickyTimer>? = null

    override fun fromJson(reader: JsonReader): StickyTimer {
        // Starts with every bit set, and each field read clears its own bit, so a set bit among
        // the low six marks that field as absent from the JSON.
        var mask0 = -1
        var eventName: String? = null
        var eventNameColor: String? = null
        var eventNameFontWeight: String? = null
        var postExpirationSubText: String? = null
        var preExpirationSubTextLong: String? = null
        var preExpirationSubTextShort: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    eventNameColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    eventNameFontWeight = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    postExpirationSubText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    preExpirationSubTextLong = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    preExpirationSubTextShort = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
            }
        }
        reader.endObject()
        // With all six fields read, the low six bits are clear, giving 0xffffffc0; if only
        // eventName and eventNameColor were read, mask0 is 0xfffffffc and the else branch runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StickyTimer(
                eventName = eventName,
                eventNameColor = eventNameColor,
                _eventNameFontWeight = eventNameFontWeight,
                postExpirationSubText = postExpirationSubText,
                preExpirationSubTextLong = preExpirationSubTextLong,
                preExpirationSubTextShort = preExpirationSubTextShort
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, shared among all constructor
            // usages
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            StickyTimer::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                eventName,
                eventNameColor,
                eventNameFontWeight,
                postExpirationSubText,
                preExpirationSubTextLong,
                preExpirationSubTextShort,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StickyTimer?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe handles that case instead.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("eventNameColor")
        stringAdapter.toJson(writer, value.eventNameColor)
        writer.name("eventNameFontWeight")
        stringAdapter.toJson(writer, value._eventNameFontWeight)
        writer.name("postExpirationSubText")
        stringAdapter.toJson(writer, value.postExpirationSubText)
        writer.name("preExpirationSubTextLong")
        stringAdapter.toJson(writer, value.preExpirationSubTextLong)
        writer.name("preExpirationSubTextShort")
        stringAdapter.toJson(writer, value.preExpirationSubTextShort)
        writer.endObject()
    }

    /**
     * Fixed label for the adapter, independent of any instance state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(StickyTimer)"
}
