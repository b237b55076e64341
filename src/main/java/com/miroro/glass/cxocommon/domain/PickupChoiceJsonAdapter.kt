/*
 * Reads and writes PickupChoice as a JSON object with five named properties, each handled by a
 * Moshi adapter for its type that the constructor obtains once. fromJson walks the object's names,
 * keeps the value for each known name and rejects an explicit null for any of them. It also
 * records in a bit mask which names appeared. When all five appeared it calls the public
 * constructor; otherwise it passes the mask to Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef, so missing properties take their declared defaults.
 * toJson writes the five names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fulfillment.AccessMode
import fulfillment.AccessType
import cxo.fulfillment.FulfillmentOption
import text.StringFormat
import java.lang.reflect.Constructor

public class PickupChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<PickupChoice>() {
    /**
     * Holds the five JSON names in the order whose indexes selectName returns, so branch 0 in
     * fromJson is isSelected and branch 4 is accessPointId; reordering this list means renumbering
     * those branches.
     */
    public val options: JsonReader.Options

    public val booleanAdapter: JsonAdapter<Boolean>

    public val fulfillmentTypeAdapter: JsonAdapter<FulfillmentOption>

    public val accessModeAdapter: JsonAdapter<AccessMode>

    public val accessTypeAdapter: JsonAdapter<AccessType>

    public val accessPointIdAdapter: JsonAdapter<String>

    @Volatile
    public var constructorRef: Constructor<PickupChoice>? = null
    init {
        options = JsonReader.Options.of("isSelected", "fulfillmentType", "accessMode", "accessType", "accessPointId")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")
        fulfillmentTypeAdapter = moshi.adapter(FulfillmentOption::class.java, emptySet(), "fulfillmentType")
        accessModeAdapter = moshi.adapter(AccessMode::class.java, emptySet(), "accessMode")
        accessTypeAdapter = moshi.adapter(AccessType::class.java, emptySet(), "accessType")
        accessPointIdAdapter = moshi.adapter(String::class.java, emptySet(), "accessPointId")
    }

    public override fun toString(): String {
        return StringFormat.build(34, "GeneratedJsonAdapter(PickupChoice)")
    }

    public override fun fromJson(reader: JsonReader): PickupChoice? {
        reader.beginObject()
        var isSelected: Boolean
        isSelected = false
        var fulfillmentType: FulfillmentOption? = null
        var accessMode: AccessMode? = null
        var accessType: AccessType? = null
        var accessPointId: String? = null
        // Bits 0 to 4 each stand for one property and start set, meaning absent; reading a
        // property clears its bit. With all five present the mask is -1 with its low five bits
        // cleared, which is -32.
        var mask: Int = -1


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for names not in options; both the name and its whole
                    // value, however nested, are skipped, so unknown properties are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val selectedValue: Boolean? = booleanAdapter.fromJson(reader)
                    // A present but null value throws a JsonDataException naming the property and
                    // reader path instead of being stored.
                    isSelected = selectedValue ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    val fulfillmentTypeValue: FulfillmentOption? = fulfillmentTypeAdapter.fromJson(reader)
                    fulfillmentType = fulfillmentTypeValue ?: throw Util.unexpectedNull("fulfillmentType", "fulfillmentType", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    val accessModeValue: AccessMode? = accessModeAdapter.fromJson(reader)
                    accessMode = accessModeValue ?: throw Util.unexpectedNull("accessMode", "accessMode", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    val accessTypeValue: AccessType? = accessTypeAdapter.fromJson(reader)
                    accessType = accessTypeValue ?: throw Util.unexpectedNull("accessType", "accessType", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    val accessPointIdValue: String? = accessPointIdAdapter.fromJson(reader)
                    accessPointId = accessPointIdValue ?: throw Util.unexpectedNull("accessPointId", "accessPointId", reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()
        // Example: an object with only isSelected and accessPointId clears bits 0 and 4, giving -1
        // & ~1 & ~16 = -18, so this test fails and the reflective branch runs.
        if (mask == -32) {
            val selected: Boolean = isSelected
            // Reaching here means all five names were read and each was null-checked, so these
            // casts cannot fail.
            return PickupChoice(
                selected,
                fulfillmentType as FulfillmentOption,
                accessMode as AccessMode,
                accessType as AccessType,
                accessPointId as String
            )
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply.
            var localConstructor: Constructor<PickupChoice>? = constructorRef
            // The parameter list mirrors the compiled default-argument constructor: the five
            // properties, one Int whose set bits select defaults, and a trailing marker type.
            if (localConstructor == null) {
                val argumentTypes: Array<Class<*>?> = arrayOfNulls<Class<*>>(7)
                argumentTypes[0] = Boolean::class.java
                argumentTypes[1] = FulfillmentOption::class.java
                argumentTypes[2] = AccessMode::class.java
                argumentTypes[3] = AccessType::class.java
                argumentTypes[4] = String::class.java
                argumentTypes[5] = java.lang.Integer.TYPE
                argumentTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructor = PickupChoice::class.java.getDeclaredConstructor(*argumentTypes)
                constructorRef = localConstructor
            }

            val arguments: Array<Any?> = arrayOfNulls<Any>(7)
            // Absent properties still need a slot; placeholders such as false for isSelected or
            // null for the others are ignored because their mask bits are still set.
            arguments[0] = isSelected
            arguments[1] = fulfillmentType
            arguments[2] = accessMode
            arguments[3] = accessType
            arguments[4] = accessPointId
            arguments[5] = mask
            // The marker slot is always null; only its type matters, for finding the constructor.
            arguments[6] = null
            return localConstructor.newInstance(*arguments) as PickupChoice
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PickupChoice?) {
        if (value_ == null) {
            // Null has no object form here; callers that may hold a null PickupChoice need the
            // nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes the names in the same order as options, each value through its own adapter.
            writer.beginObject()
            writer.name("isSelected")
            val selected: Boolean = value_.isSelected
            booleanAdapter.toJson(writer, selected as Boolean)
            writer.name("fulfillmentType")
            fulfillmentTypeAdapter.toJson(writer, value_.fulfillmentType)
            writer.name("accessMode")
            accessModeAdapter.toJson(writer, value_.accessMode)
            writer.name("accessType")
            accessTypeAdapter.toJson(writer, value_.accessType)
            writer.name("accessPointId")
            accessPointIdAdapter.toJson(writer, value_.accessPointId)
            writer.endObject()
        }
    }
}
