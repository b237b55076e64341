/*
 * Converts FulfillmentSourcingDetails to and from JSON. fromJson collects each known key and uses
 * a bit mask to track whether fulfillmentBadge was read. If it was, the primary constructor is
 * called directly. If not, the default-argument constructor is called by reflection with the mask
 * so that the empty-list default applies. Both selections are required, a null value for any key
 * throws, and toJson always writes all three keys.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FulfillmentSourcingDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FulfillmentSourcingDetails>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("currentSelection", "requestedSelection", "fulfillmentBadge")
    /**
     * One adapter serves both selection fields because they share a type.
     */
    private val selectionAdapter: JsonAdapter<FulfillmentSourcingSelection> =
        moshi.adapter(FulfillmentSourcingSelection::class.java, emptySet(), "currentSelection")
    /**
     * The parameterized List<FulfillmentBadgeType> type lets Moshi build an adapter for the list
     * elements.
     */
    private val badgeListAdapter: JsonAdapter<List<FulfillmentBadgeType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FulfillmentBadgeType::class.java),
            emptySet(),
            "fulfillmentBadge"
        )
    @Volatile private var constructorCache: Constructor<FulfillmentSourcingDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FulfillmentSourcingDetails)"

    override fun fromJson(reader: JsonReader): FulfillmentSourcingDetails {
        var currentSelection: FulfillmentSourcingSelection? = null
        var requestedSelection: FulfillmentSourcingSelection? = null
        var fulfillmentBadge: List<FulfillmentBadgeType>? = null
        // All bits start set; bit 2 (value 4) stands for fulfillmentBadge, the third constructor
        // parameter, and a set bit asks the default-argument constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentSelection = selectionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("currentSelection", "currentSelection", reader)
                }
                1 -> {
                    requestedSelection = selectionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("requestedSelection", "requestedSelection", reader)
                }
                2 -> {
                    fulfillmentBadge = badgeListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fulfillmentBadge", "fulfillmentBadge", reader)
                    // Clearing bit 2 turns -1 into -5, the value checked after the loop.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -5) { // fulfillmentBadge was read, so no default is needed
            // The !! cannot fail here, because the mask bit is cleared only after a non-null list
            // has been assigned.
            return FulfillmentSourcingDetails(
                currentSelection = currentSelection
                    ?: throw missingProperty("currentSelection", "currentSelection", reader),
                requestedSelection = requestedSelection
                    ?: throw missingProperty("requestedSelection", "requestedSelection", reader),
                fulfillmentBadge = fulfillmentBadge!!
            )
        }

        // Fallback: defaults are used when fields are missing
        @Suppress("UNCHECKED_CAST")
        val localCtor = constructorCache ?: run {
            // This matches the default-argument constructor: the three declared parameters, an Int
            // mask, and the marker type.
            val ctor = FulfillmentSourcingDetails::class.java.getDeclaredConstructor(
                FulfillmentSourcingSelection::class.java,
                FulfillmentSourcingSelection::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = ctor
            ctor
        }
        // Example: {"currentSelection":"PICKUP","requestedSelection":"DELIVERY"} leaves mask0 at
        // -1, so a null badge list is passed with bit 2 set and the object gets an empty list. The
        // trailing null fills the marker parameter.
        return localCtor.newInstance(
            currentSelection
                ?: throw missingProperty("currentSelection", "currentSelection", reader),
            requestedSelection
                ?: throw missingProperty("requestedSelection", "requestedSelection", reader),
            fulfillmentBadge,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FulfillmentSourcingDetails?) {
        // A null value is rejected; callers must use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentSelection")
        selectionAdapter.toJson(writer, value.currentSelection)
        writer.name("requestedSelection")
        selectionAdapter.toJson(writer, value.requestedSelection)
        writer.name("fulfillmentBadge")
        // The badge list is written even when empty, so the output always has all three keys.
        badgeListAdapter.toJson(writer, value.fulfillmentBadge)
        writer.endObject()
    }
}
