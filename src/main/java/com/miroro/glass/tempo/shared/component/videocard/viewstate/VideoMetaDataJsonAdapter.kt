/*
 * Converts VideoMetaData to and from JSON objects with Moshi. fromJson matches each name against
 * the options list and reads values through two shared delegate adapters. It records in a bit mask
 * which properties appeared, and the mask chooses between the plain constructor and a cached
 * reflective one that defaults absent properties. toJson writes all ten properties in a fixed
 * order.
 */
package com.miroro.glass.tempo.shared.component.videocard.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMetaData>() {
    /**
     * Caches the defaults-aware constructor, looked up on the first read that lacks a property; it
     * is volatile so other threads see it, and a race only repeats the same lookup.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<VideoMetaData>? = null

    /**
     * selectName returns a name's index in this list, so this order must match the numbered
     * branches in fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "contentType", "customerDetails", "disclaimerText", "domain", "flowType",
        "labels", "membershipStatus", "membershipText", "overlayText", "uniqueId"
    )

    /**
     * Serves all seven string properties; the last argument only names a property in error
     * messages.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentType")

    /**
     * Serves the three list properties; the parameterized type gives a list adapter with String
     * elements.
     */
    @JvmField
    val nullableStringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "flowType")

    override fun fromJson(reader: JsonReader): VideoMetaData {
        reader.beginObject()
        var contentType: String? = null
        // Each property read from the JSON clears its bit; set bits fall back to the constructor defaults.
        var mask0 = -1
        var customerDetails: String? = null
        var disclaimerText: String? = null
        var domain: String? = null
        var flowType: List<String>? = null
        var labels: List<String>? = null
        var membershipStatus: List<String>? = null
        var membershipText: String? = null
        var overlayText: String? = null
        var uniqueId: String? = null
        // Names may come in any order; a repeated name overwrites the earlier value, and its bit
        // is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is stored as null and still clears the bit, so it counts as present
                // rather than missing.
                0 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    customerDetails = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    disclaimerText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    domain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    flowType = nullableStringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    labels = nullableStringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    membershipStatus = nullableStringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    membershipText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    overlayText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    uniqueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with its low ten bits cleared, meaning every property was present. Example:
        // reading only contentType and uniqueId gives -1 and not 1 and not 0x200, which is -514,
        // so the reflective path is taken.
        if (mask0 == -1024) {
            return VideoMetaData(
                contentType, customerDetails, disclaimerText, domain, flowType,
                labels, membershipStatus, membershipText, overlayText, uniqueId
            )
        } else {
            // The constructor takes the ten properties, then the int mask naming which to default,
            // then a marker parameter.
            val localConstructor = constructorRef
                ?: VideoMetaData::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Properties whose bits are still set get their declared defaults, all null here, so
            // the values passed for them are ignored; null fills the marker slot.
            return localConstructor.newInstance(
                contentType, customerDetails, disclaimerText, domain, flowType,
                labels, membershipStatus, membershipText, overlayText, uniqueId,
                mask0, null
            )
        }
    }

    /**
     * Throws rather than writing a JSON null; callers needing nulls wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: VideoMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, even for null values; whether a null property shows in the output
        // depends on the writer's serializeNulls setting.
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("customerDetails")
        nullableStringAdapter.toJson(writer, value_.customerDetails)
        writer.name("disclaimerText")
        nullableStringAdapter.toJson(writer, value_.disclaimerText)
        writer.name("domain")
        nullableStringAdapter.toJson(writer, value_.domain)
        writer.name("flowType")
        nullableStringListAdapter.toJson(writer, value_.flowType)
        writer.name("labels")
        nullableStringListAdapter.toJson(writer, value_.labels)
        writer.name("membershipStatus")
        nullableStringListAdapter.toJson(writer, value_.membershipStatus)
        writer.name("membershipText")
        nullableStringAdapter.toJson(writer, value_.membershipText)
        writer.name("overlayText")
        nullableStringAdapter.toJson(writer, value_.overlayText)
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, value_.uniqueId)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the returned text, so the builder never grows.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(VideoMetaData)") }
}
