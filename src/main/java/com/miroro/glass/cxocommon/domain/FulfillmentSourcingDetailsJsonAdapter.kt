/*
 * Converts FulfillmentSourcingDetails to and from a JSON object with the keys currentSelection,
 * requestedSelection and fulfillmentBadge, using adapters fetched once from the Moshi instance
 * passed in. fromJson reads each known key into a local, skips unknown keys, and records in mask0
 * whether the badge list was read. When the list was read, it calls the constructor directly.
 * Otherwise it uses a default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes all three keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import fulfillment.FulfillmentBadge
import fulfillment.FulfillmentSelection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FulfillmentSourcingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillmentSourcingDetails>() {

    /**
     * The order of these keys fixes the indices that selectName returns: 0, 1 and 2 select the
     * branches in fromJson, and -1 means a key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentSelection",
        "requestedSelection",
        "fulfillmentBadge"
    )
    /**
     * Both selection fields have the same type, so this adapter is also used for
     * requestedSelection.
     */
    private val currentSelectionAdapter: JsonAdapter<FulfillmentSelection> =
        moshi.adapter(FulfillmentSelection::class.java, emptySet(), "currentSelection")
    private val fulfillmentBadgeAdapter: JsonAdapter<List<FulfillmentBadge>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FulfillmentBadge::class.java),
            emptySet(), "fulfillmentBadge"
        )

    @Volatile
    private var constructorRef: Constructor<FulfillmentSourcingDetails>? =
        null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FulfillmentSourcingDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): FulfillmentSourcingDetails {
        var currentSelection: FulfillmentSelection? = null
        var requestedSelection: FulfillmentSelection? = null
        var fulfillmentBadge: List<FulfillmentBadge>? = null
        // Every bit starts set. Only bit 2 (value 4, the third constructor parameter) is ever
        // cleared, and only when fulfillmentBadge is read with a non-null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    currentSelection = this.currentSelectionAdapter.fromJson(reader)
                }
                1 -> {
                    requestedSelection = this.currentSelectionAdapter.fromJson(reader)
                }
                2 -> {
                    fulfillmentBadge = this.fulfillmentBadgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fulfillmentBadge", "fulfillmentBadge", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"fulfillmentBadge":[]} turns -1 into 0xfffffffb and takes this branch,
        // while {} leaves mask0 at -1.
        if (mask0 == 0xfffffffb.toInt()) {
            // The mask bit is only cleared after a non-null badge list was read
            return FulfillmentSourcingDetails(
                currentSelection,
                requestedSelection,
                fulfillmentBadge as List<FulfillmentBadge>
            )
        } else {
            // The extra Int and marker parameter types select Kotlin's default-argument
            // constructor, which takes the bitmask after the normal parameters.
            val localConstructor = this.constructorRef ?: FulfillmentSourcingDetails::class.java.getDeclaredConstructor(
                FulfillmentSelection::class.java,
                FulfillmentSelection::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                currentSelection,
                requestedSelection,
                fulfillmentBadge,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FulfillmentSourcingDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("currentSelection")
            this.currentSelectionAdapter.toJson(writer, value_.currentSelection)
            writer.name("requestedSelection")
            this.currentSelectionAdapter.toJson(writer, value_.requestedSelection)
            writer.name("fulfillmentBadge")
            this.fulfillmentBadgeAdapter.toJson(writer, value_.fulfillmentBadge)
            writer.endObject()
        }
    }
}
