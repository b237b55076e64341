/*
 * Converts between JSON objects and ReviewBadge values with Moshi. fromJson reads the four known
 * keys in any order and skips unknown ones. It records in a bitmask which of the three string
 * properties appeared, and that mask decides whether the plain constructor or the default-filling
 * constructor builds the result. toJson always writes all four keys in a fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ReviewBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewBadge>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson, so 0 is badgeType
     * and 3 is glassBadge.
     */
    private val options = JsonReader.Options.of("badgeType", "contentType", "id", "glassBadge")
    /**
     * One String adapter serves badgeType, contentType and id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "badgeType")
    private val glassBadgeAdapter: JsonAdapter<GlassBadge?> =
        moshi.adapter(GlassBadge::class.java, emptySet(), "glassBadge")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two racing threads each
     * look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewBadge>? = null

    override fun fromJson(reader: JsonReader): ReviewBadge {
        var badgeType: String? = null
        var contentType: String? = null
        var id: String? = null
        var glassBadge: GlassBadge? = null
        // One bit per property with a default value; a cleared bit means the property was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a missing key is left to the
                    // default handling below.
                    badgeType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeType", "badgeType", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contentType", "contentType", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // glassBadge accepts null and leaves the mask unchanged, so an absent key
                    // simply passes null.
                    glassBadge = glassBadgeAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so both its name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is 0xfffffff8 only once all three string bits are cleared. For example, JSON
        // with only id gives 0xfffffffb, whose bits 0 and 1 send badgeType and contentType to
        // their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return ReviewBadge(
                badgeType as String,
                contentType as String,
                id as String,
                glassBadge
            )
        } else {
            // Properties that were not read take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ReviewBadge> = this.constructorRef
                ?: ReviewBadge::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    GlassBadge::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that separates this constructor from
            // the public one.
            return localConstructor.newInstance(badgeType, contentType, id, glassBadge, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewBadge?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badgeType")
        stringAdapter.toJson(writer, value_.badgeType)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("glassBadge")
        glassBadgeAdapter.toJson(writer, value_.glassBadge)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the built text: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReviewBadge").append(')')
    }
}
