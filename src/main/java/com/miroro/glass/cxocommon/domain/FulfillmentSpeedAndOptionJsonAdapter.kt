/*
 * Reads and writes FulfillmentSpeedAndOption as a JSON object with the keys optionIds,
 * slotMetadata and existingReservationSelected. fromJson starts each local at the same value as
 * the class default and clears a bit in mask0 for every key it reads. The plain constructor runs
 * only when all three keys were seen. Otherwise a default-argument constructor, found by
 * reflection and cached in constructorRef, receives the mask so that unread parameters take their
 * declared defaults. toJson writes all three keys in order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FulfillmentSpeedAndOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillmentSpeedAndOption>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "optionIds",
        "slotMetadata",
        "existingReservationSelected"
    )
    private val optionIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "optionIds"
        )
    private val slotMetadataAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slotMetadata")
    private val existingReservationSelectedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "existingReservationSelected")

    @Volatile
    private var constructorRef: Constructor<FulfillmentSpeedAndOption>? =
        null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("FulfillmentSpeedAndOption").append(')')
    }

    override fun fromJson(reader: JsonReader): FulfillmentSpeedAndOption {
        var optionIds: List<String> = emptyList()
        var slotMetadata: String? = null
        var existingReservationSelected: Boolean = false
        // Bits 0, 1 and 2 (values 1, 2 and 4) stand for the three parameters in declaration order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An absent key keeps the empty list, but an explicit null throws.
                    optionIds = this.optionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionIds", "optionIds", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    slotMetadata = this.slotMetadataAdapter.fromJson(reader)
                    // An explicit null is accepted here and still clears bit 1, so slotMetadata
                    // stays null rather than being defaulted.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    existingReservationSelected = this.existingReservationSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("existingReservationSelected", "existingReservationSelected", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the low three bits of -1 gives 0xfffffff8. For example, {"optionIds":["a"]}
        // leaves mask0 at 0xfffffffe, with bits 1 and 2 still set. The else branch then runs, and
        // slotMetadata and existingReservationSelected take their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            FulfillmentSpeedAndOption(optionIds, slotMetadata, existingReservationSelected)
        } else {
            val localConstructor = this.constructorRef ?: FulfillmentSpeedAndOption::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter in the signature looked up above.
            localConstructor.newInstance(
                optionIds,
                slotMetadata,
                existingReservationSelected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FulfillmentSpeedAndOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("optionIds")
            this.optionIdsAdapter.toJson(writer, value_.optionIds)
            writer.name("slotMetadata")
            this.slotMetadataAdapter.toJson(writer, value_.slotMetadata)
            writer.name("existingReservationSelected")
            this.existingReservationSelectedAdapter.toJson(writer, value_.existingReservationSelected)
            writer.endObject()
        }
    }
}
