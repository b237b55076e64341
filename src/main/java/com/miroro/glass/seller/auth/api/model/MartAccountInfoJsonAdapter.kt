/*
 * Reads and writes MartAccountInfo as a three-key JSON object. fromJson clears one mask bit for
 * each known key it meets and skips unknown keys. It then uses the plain constructor when all
 * three keys were present, or else a cached reflective defaults constructor that fills in the rest
 * from the mask. toJson writes all three keys in a fixed order.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MartAccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MartAccountInfo>() {

    private val options = JsonReader.Options.of(
        "status",
        "modifiedDate",
        "eligibleForReactivation"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "eligibleForReactivation")

    @Volatile
    private var constructorRef: Constructor<MartAccountInfo>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MartAccountInfo {
        // A bit still set in mask marks a parameter that takes its default value.
        var mask = -1
        var status: String? = null
        var modifiedDate: String? = null
        var eligible = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    modifiedDate = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // The flag is a primitive, so an explicit JSON null throws rather than falling
                    // back to false.
                    eligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eligibleForReactivation", "eligibleForReactivation", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 1, 2 and 4 cleared, reached only when status, modifiedDate and
        // eligibleForReactivation all appeared. A body with just status leaves mask at -2 and
        // takes the reflective path, with the other two defaulted.
        return if (mask == -8 /* 0xFFFFFFF8 */) {
            MartAccountInfo(status, modifiedDate, eligible)
        } else {
            // The first lookup stores the constructor in the volatile field and later calls reuse
            // it; two concurrent first calls each look it up.
            val ctor = constructorRef ?: MartAccountInfo::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // eligible is passed even when unset; its mask bit makes the constructor use the
            // declared default instead.
            ctor.newInstance(status, modifiedDate, eligible, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MartAccountInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("modifiedDate")
        stringAdapter.toJson(writer, value.modifiedDate)

        writer.name("eligibleForReactivation")
        booleanAdapter.toJson(writer, value.eligibleForReactivation)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MartAccountInfo").append(')')
    }
}
