/*
 * Reads and writes CartContext JSON with Moshi, using one delegate adapter per property type.
 * fromJson matches each key against options by position and hands the value to the matching
 * adapter. For each optional property, it also clears that property's bit in mask0; unknown keys
 * are skipped. After the object ends, a mask showing every optional key present lets it call the
 * public constructor directly. Otherwise it calls the cached defaults-aware constructor with the
 * mask, so absent properties take their declared defaults. toJson writes all fourteen names in
 * options order. storeId and items must be present and non-null, and checkoutableErrors must be
 * non-null when its key appears.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.cxocommon.domain.CheckoutableError
import java.lang.reflect.Constructor

class CartContextJsonAdapter(moshi: Moshi) : JsonAdapter<CartContext>() {

    /**
     * Key order here fixes the indices that fromJson's when branches match on, so inserting or
     * reordering a name shifts every later branch and its mask bit.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "preferredStoreId", "items", "shippingAddress", "subTotal", "pickupStore", "deliveryStore", "itemFulfillmentTypes", "isDefaultStore", "isExplicitIntent", "droneCapacityIndicator", "checkoutableErrors", "lastExecutedTimestamp", "locationAccuracyIntent")

    /**
     * The declared type is non-null, but nothing here rejects a null result, so fromJson checks
     * for one itself and throws unexpectedNull.
     */
    val storeIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * This String? adapter is shared by every nullable string property: preferredStoreId, subTotal
     * and locationAccuracyIntent.
     */
    val preferredStoreIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "preferredStoreId")

    val itemsAdapter: JsonAdapter<List<Item>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(),
            "items"
        )

    val shippingAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "shippingAddress")

    val pickupStoreAdapter: JsonAdapter<PickupStore?> =
        moshi.adapter(PickupStore::class.java, emptySet(), "pickupStore")

    val deliveryStoreAdapter: JsonAdapter<DeliveryStoreDetails?> =
        moshi.adapter(DeliveryStoreDetails::class.java, emptySet(), "deliveryStore")

    val itemFulfillmentTypesAdapter: JsonAdapter<List<ItemFulfillmentTypes>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ItemFulfillmentTypes::class.java),
            emptySet(),
            "itemFulfillmentTypes"
        )

    /**
     * Also reused for isExplicitIntent; both booleans are boxed, so a null value stays null
     * instead of becoming false.
     */
    val isDefaultStoreAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefaultStore")

    val droneCapacityIndicatorAdapter: JsonAdapter<DroneCapacityIndicator?> =
        moshi.adapter(
            DroneCapacityIndicator::class.java,
            emptySet(),
            "droneCapacityIndicator"
        )

    val checkoutableErrorsAdapter: JsonAdapter<List<CheckoutableError>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutableError::class.java
            ),
            emptySet(),
            "checkoutableErrors"
        )

    val lastExecutedTimestampAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "lastExecutedTimestamp")

    @Volatile
    var constructorRef: Constructor<CartContext>? = null

    override fun fromJson(reader: JsonReader): CartContext? {
        var storeId: String? = null
        var preferredStoreId: String? = null
        var items: List<Item>? = null
        var shippingAddress: Address? = null
        var subTotal: String? = null
        var pickupStore: PickupStore? = null
        var deliveryStore: DeliveryStoreDetails? = null
        var itemFulfillmentTypes: List<ItemFulfillmentTypes>? = null
        var isDefaultStore: Boolean? = null
        var isExplicitIntent: Boolean? = null
        var droneCapacityIndicator: DroneCapacityIndicator? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var lastExecutedTimestamp: Long? = null
        var locationAccuracyIntent: String? = null
        // Starts with all bits set. Bit 1 shl i stands for the i-th constructor parameter, and
        // clearing it records that the key was seen. storeId (bit 0) and items (bit 2) are never
        // cleared because they are required and checked separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key simply overwrites the earlier value. An explicit null here throws
                // rather than falling back, because storeId must end up non-null.
                0 -> {
                    storeId = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeId",
                        "storeId",
                        reader
                    )
                }

                1 -> {
                    preferredStoreId = preferredStoreIdAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }

                3 -> {
                    shippingAddress = shippingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                // subTotal is read as a nullable string through the shared String? adapter,
                // clearing bit 16 (index 4).
                4 -> {
                    subTotal = preferredStoreIdAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    pickupStore = pickupStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    deliveryStore = deliveryStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    itemFulfillmentTypes = itemFulfillmentTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    isDefaultStore = isDefaultStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    isExplicitIntent = isDefaultStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    droneCapacityIndicator = droneCapacityIndicatorAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                // An explicit null for checkoutableErrors throws, but an absent key leaves bit
                // 2048 set, so the constructor default applies.
                11 -> {
                    checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "checkoutableErrors",
                            "checkoutableErrors",
                            reader
                        )
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    lastExecutedTimestamp = lastExecutedTimestampAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    locationAccuracyIntent = preferredStoreIdAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
            }
        }
        reader.endObject()

        // Every property with a default value was read, so the constructor can be called directly
        if (mask0 == -16379) {
            // The target mask is -1 minus the twelve optional bits 2+8+16+…+8192 = 16378, giving
            // -16379. Reaching it means every optional key appeared, so checkoutableErrors was set
            // non-null and its !! holds. storeId and items can still be absent here and then throw
            // missingProperty.
            return CartContext(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                preferredStoreId,
                items ?: throw Util.missingProperty("items", "items", reader),
                shippingAddress,
                subTotal,
                pickupStore,
                deliveryStore,
                itemFulfillmentTypes,
                isDefaultStore,
                isExplicitIntent,
                droneCapacityIndicator,
                checkoutableErrors!!,
                lastExecutedTimestamp,
                locationAccuracyIntent
            )
        }

        // Otherwise the defaults-aware synthetic constructor is looked up once and reused
        var localCtor = constructorRef
        if (localCtor == null) {
            // The list must match CartContext's declared constructor exactly: the fourteen
            // property types, then a primitive boolean, the int mask and the marker class. Any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val paramTypes = arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                List::class.java,
                Address::class.java,
                String::class.java,
                PickupStore::class.java,
                DeliveryStoreDetails::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                DroneCapacityIndicator::class.java,
                List::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localCtor = CartContext::class.java.getDeclaredConstructor(*paramTypes)
            constructorRef = localCtor
        }

        // storeId and items never get their mask bits cleared, so they are validated here rather
        // than defaulted. This runs after the lookup, so a missing value still pays for the
        // reflection on the first call.
        val finalStoreId = storeId
            ?: throw Util.missingProperty("storeId", "storeId", reader)
        val finalItems = items
            ?: throw Util.missingProperty("items", "items", reader)

        // Arguments follow the parameter list, with the trailing false, mask0 and null filling the
        // boolean, mask and marker slots. A parameter whose bit is still set in mask0 receives its
        // declared default, not the null passed for it.
        return localCtor.newInstance(
            finalStoreId,
            preferredStoreId,
            finalItems,
            shippingAddress,
            subTotal,
            pickupStore,
            deliveryStore,
            itemFulfillmentTypes,
            isDefaultStore,
            isExplicitIntent,
            droneCapacityIndicator,
            checkoutableErrors,
            lastExecutedTimestamp,
            locationAccuracyIntent,
            false,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CartContext?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, and each value goes through the adapter
        // fromJson uses for it. The shared String? and Boolean adapters serve subTotal,
        // locationAccuracyIntent and isExplicitIntent here as well.
        writer.beginObject()
        writer.name("storeId")
        storeIdAdapter.toJson(writer, value.storeId)
        writer.name("preferredStoreId")
        preferredStoreIdAdapter.toJson(writer, value.preferredStoreId)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("shippingAddress")
        shippingAddressAdapter.toJson(writer, value.shippingAddress)
        writer.name("subTotal")
        preferredStoreIdAdapter.toJson(writer, value.subTotal)
        writer.name("pickupStore")
        pickupStoreAdapter.toJson(writer, value.pickupStore)
        writer.name("deliveryStore")
        deliveryStoreAdapter.toJson(writer, value.deliveryStore)
        writer.name("itemFulfillmentTypes")
        itemFulfillmentTypesAdapter.toJson(writer, value.itemFulfillmentTypes)
        writer.name("isDefaultStore")
        isDefaultStoreAdapter.toJson(writer, value.isDefaultStore)
        writer.name("isExplicitIntent")
        isDefaultStoreAdapter.toJson(writer, value.isExplicitIntent)
        writer.name("droneCapacityIndicator")
        droneCapacityIndicatorAdapter.toJson(writer, value.droneCapacityIndicator)
        writer.name("checkoutableErrors")
        checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("lastExecutedTimestamp")
        lastExecutedTimestampAdapter.toJson(writer, value.lastExecutedTimestamp)
        writer.name("locationAccuracyIntent")
        preferredStoreIdAdapter.toJson(writer, value.locationAccuracyIntent)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(33, "GeneratedJsonAdapter(CartContext)")
    }
}
