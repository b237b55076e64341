/*
 * Converts SuggestedSlotAvailability to and from a JSON object with Moshi. fromJson reads the six
 * known keys in any order, skips unknown ones, and clears one mask bit for each key it sees. If
 * every key was present, it calls the primary constructor directly. Otherwise it looks up the
 * synthetic defaults constructor by reflection once, caches it, and passes the mask so that
 * missing properties take the class's declared defaults. toJson writes all six properties in a
 * fixed order, and the cached constructor is the only state kept between calls.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.JsonNullableWriter
import java.lang.reflect.Constructor

class SuggestedSlotAvailabilityJsonAdapter(moshi: Moshi)
    : JsonAdapter<SuggestedSlotAvailability>()
{
    /**
     * Positions in this list are the indexes that selectName returns, so index 0 is
     * isPickupAvailable and index 5 is isExpressDeliveryAvailable; reordering the names without
     * reordering the when branches would put values into the wrong properties.
     */
    private val options = JsonReader.Options.of("isPickupAvailable", "isDeliveryAvailable", "nextSlot", "nextDeliverySlot", "nextPickupSlot", "isExpressDeliveryAvailable")
    /**
     * One primitive boolean adapter serves all three boolean properties, both for reading and for
     * writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPickupAvailable")
    private val availableSlotAdapter: JsonAdapter<AvailableSlot> = moshi.adapter(AvailableSlot::class.java, emptySet(), "nextSlot")
    /**
     * Shared by nextDeliverySlot and nextPickupSlot, which both have the type Slot.
     */
    private val slotAdapter: JsonAdapter<Slot> = moshi.adapter(Slot::class.java, emptySet(), "nextDeliverySlot")
    @Volatile
    private var constructorRef: Constructor<SuggestedSlotAvailability>? = null

    override fun fromJson(reader: JsonReader): SuggestedSlotAvailability {
        reader.beginObject()

        var isPickupAvailable: Boolean?

        var isDeliveryAvailable: Boolean? = false
        var nextSlot: AvailableSlot? = null
        var nextDeliverySlot: Slot? = null
        var nextPickupSlot: Slot? = null
        var isExpressDeliveryAvailable: Boolean? = false
        // Every bit starts set, and bit n is cleared when option n is read, so a set bit means
        // that property was absent from the JSON.
        var mask = -1
        // The false starting values are only placeholders: when a key is missing, its bit stays
        // set and the defaults constructor uses the declared default instead of this argument.
        isPickupAvailable = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // in the payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isPickupAvailable = booleanAdapter.fromJson(reader)
                    if (isPickupAvailable == null) {
                        // An explicit JSON null for a non-null boolean is rejected with an
                        // exception that names the property and the reader's path.
                        throw Util.unexpectedNull("isPickupAvailable", "isPickupAvailable", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    isDeliveryAvailable = booleanAdapter.fromJson(reader)
                    if (isDeliveryAvailable == null) {
                        throw Util.unexpectedNull("isDeliveryAvailable", "isDeliveryAvailable", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Null is accepted here, and the bit is still cleared, so an explicit null
                    // replaces any default while an absent key keeps it.
                    nextSlot = availableSlotAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nextDeliverySlot = slotAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    nextPickupSlot = slotAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    isExpressDeliveryAvailable = booleanAdapter.fromJson(reader)
                    if (isExpressDeliveryAvailable == null) {
                        throw Util.unexpectedNull("isExpressDeliveryAvailable", "isExpressDeliveryAvailable", reader)
                    }
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2, 4, 8, 16 and 32 from -1 leaves the low six bits zero, which is -64.
        // If only nextPickupSlot were missing, the mask would be -64 + 16 = -48, and the code
        // would fall through to the reflective path.
        if (mask == -64) {
            return SuggestedSlotAvailability(
                isPickupAvailable!!,
                isDeliveryAvailable!!,
                nextSlot,
                nextDeliverySlot,
                nextPickupSlot,
                isExpressDeliveryAvailable!!
            )
        }

        var constructorLoc = constructorRef
        if (constructorLoc == null) {
            // The signature is the six property types, then an Int mask, then the marker type;
            // this must match the compiler-generated defaults constructor, or
            // getDeclaredConstructor throws NoSuchMethodException.
            constructorLoc =
                SuggestedSlotAvailability::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    AvailableSlot::class.java,
                    Slot::class.java,
                    Slot::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = constructorLoc
        }
        // The mask tells the constructor which arguments to replace with defaults, and null fills
        // the marker parameter.
        return constructorLoc.newInstance(
            isPickupAvailable,
            isDeliveryAvailable,
            nextSlot,
            nextDeliverySlot,
            nextPickupSlot,
            isExpressDeliveryAvailable,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SuggestedSlotAvailability?) {
            // Null objects are rejected; a caller that needs nulls written must use this adapter
            // through nullSafe().
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            writer.beginObject()
            writer.name("isPickupAvailable")
            booleanAdapter.toJson(writer, value.isPickupAvailable)
            writer.name("isDeliveryAvailable")
            // Writes the value, then the name of the following property
            JsonNullableWriter.writeBooleanAndName(value.isDeliveryAvailable, booleanAdapter, writer, "nextSlot")
            // No writer.name call comes before this line because the helper above has already
            // written "nextSlot"; adding one would put two names in a row.
            availableSlotAdapter.toJson(writer, value.nextSlot)
            writer.name("nextDeliverySlot")
            slotAdapter.toJson(writer, value.nextDeliverySlot)
            writer.name("nextPickupSlot")
            slotAdapter.toJson(writer, value.nextPickupSlot)
            writer.name("isExpressDeliveryAvailable")
            booleanAdapter.toJson(writer, value.isExpressDeliveryAvailable)
            writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(SuggestedSlotAvailability)"
    }
}
