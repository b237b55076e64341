/*
 * Converts FulfillmentGroup.MPGroup to and from a JSON object with seventeen named keys using
 * Moshi. Delegate adapters are resolved once in the constructor, and fromJson reads each key into
 * a local while a bit mask records which of fourteen keys arrived. It then calls the primary
 * constructor when all fourteen were read, or otherwise a reflected constructor that takes the
 * mask, cached in constructorRef. groupId, sellerId and sellerName have no mask bit and must be
 * present and non-null. toJson writes all seventeen keys in options order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.FulfillmentMode
import java.lang.reflect.Constructor
import text.StringFormat

class FulfillmentGroup_MPGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FulfillmentGroup.MPGroup>() {
    /**
     * selectName returns a name's zero-based position in this list; fromJson's numbered branches
     * and mask bits follow those positions. sellerId and sellerName sit at 14 and 15 without
     * clearing a bit, which is why isWicEligible uses bit 16.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "groupId", "defaultMode", "selectedMode", "collapsedItems", "itemGroups",
        "startDate", "endDate", "accessPoint", "reservation", "switchInfo",
        "checkoutable", "checkoutableErrors", "priceDetails", "hasFulfillmentCharges", "sellerId",
        "sellerName", "isWicEligible",
    )

    /**
     * Shared by groupId, sellerId and sellerName, all of which turn a JSON null into an
     * unexpectedNull error.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupId",
    )
    /**
     * Also serves selectedMode, since both keys hold a FulfillmentMode.
     */
    val defaultModeAdapter: JsonAdapter<FulfillmentMode> = moshi.adapter(
        FulfillmentMode::class.java,
        emptySet(),
        "defaultMode",
    )
    val collapsedItemsAdapter: JsonAdapter<List<LineItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LineItem::class.java),
        emptySet(),
        "collapsedItems",
    )
    val itemGroupsAdapter: JsonAdapter<List<ItemGroup>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ItemGroup::class.java),
        emptySet(),
        "itemGroups",
    )
    /**
     * Used for both startDate and endDate, each of which keeps a JSON null.
     */
    val startDateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startDate",
    )
    val accessPointAdapter: JsonAdapter<AccessPoint> = moshi.adapter(
        AccessPoint::class.java,
        emptySet(),
        "accessPoint",
    )
    val reservationAdapter: JsonAdapter<Reservation> = moshi.adapter(
        Reservation::class.java,
        emptySet(),
        "reservation",
    )
    val switchInfoAdapter: JsonAdapter<FulfillmentSwitchInfo> = moshi.adapter(
        FulfillmentSwitchInfo::class.java,
        emptySet(),
        "switchInfo",
    )
    /**
     * Boxed Boolean so a JSON null passes through; shared by checkoutable and
     * hasFulfillmentCharges.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "checkoutable",
    )
    val checkoutableErrorsAdapter: JsonAdapter<List<CheckoutableError>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CheckoutableError::class.java),
        emptySet(),
        "checkoutableErrors",
    )
    val priceDetailsAdapter: JsonAdapter<FulfillmentPriceDetails> = moshi.adapter(
        FulfillmentPriceDetails::class.java,
        emptySet(),
        "priceDetails",
    )
    /**
     * Primitive boolean lookup, unlike booleanAdapter, so isWicEligible is handled as non-nullable
     * and a JSON null is rejected in fromJson.
     */
    val isWicEligibleAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isWicEligible",
    )

    @Volatile
    var constructorRef: Constructor<FulfillmentGroup.MPGroup>? = null

    /**
     * 46 equals the length of the literal passed with it.
     */
    override fun toString(): String = StringFormat.build(46, "GeneratedJsonAdapter(FulfillmentGroup.MPGroup)")

    override fun fromJson(reader: JsonReader): FulfillmentGroup.MPGroup {
        // Starts as false rather than null: when the key is absent, this false goes to the
        // reflected constructor's primitive boolean parameter, since reflection cannot pass null
        // there. Bit 16 stays set in that case.
        var isWicEligible: Boolean? = false
        reader.beginObject()
        var groupId: String? = null
        var defaultMode: FulfillmentMode? = null
        var selectedMode: FulfillmentMode? = null
        var collapsedItems: List<LineItem>? = null
        var itemGroups: List<ItemGroup>? = null
        var startDate: String? = null
        var endDate: String? = null
        var accessPoint: AccessPoint? = null
        var reservation: Reservation? = null
        var switchInfo: FulfillmentSwitchInfo? = null
        var checkoutable: Boolean? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var priceDetails: FulfillmentPriceDetails? = null
        var hasFulfillmentCharges: Boolean? = null
        var sellerId: String? = null
        var sellerName: String? = null
        // All bits start set; reading a masked key at index n clears bit n, so bits still set at
        // the end mark absent keys. Bits 0, 14 and 15 are never cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 is a name not in options; its name and whole value, nested
                    // structures included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null groupId fails here; a missing one fails when the instance is built.
                0 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                1 -> {
                    defaultMode = defaultModeAdapter.fromJson(reader)
                    if (defaultMode == null) {
                        throw Util.unexpectedNull("defaultMode", "defaultMode", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    selectedMode = defaultModeAdapter.fromJson(reader)
                    if (selectedMode == null) {
                        throw Util.unexpectedNull("selectedMode", "selectedMode", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    collapsedItems = collapsedItemsAdapter.fromJson(reader)
                    if (collapsedItems == null) {
                        throw Util.unexpectedNull("collapsedItems", "collapsedItems", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    itemGroups = itemGroupsAdapter.fromJson(reader)
                    if (itemGroups == null) {
                        throw Util.unexpectedNull("itemGroups", "itemGroups", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    // A JSON null is stored and still clears bit 5, so the reflected constructor
                    // sees the key as present.
                    startDate = startDateAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    endDate = startDateAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // accessPoint, reservation, switchInfo, checkoutable, priceDetails and
                    // hasFulfillmentCharges all accept null and still clear their bits.
                    accessPoint = accessPointAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    reservation = reservationAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    switchInfo = switchInfoAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    checkoutable = booleanAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
                    if (checkoutableErrors == null) {
                        throw Util.unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
                    }
                    mask = mask and 2048.inv()
                }
                12 -> {
                    priceDetails = priceDetailsAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    hasFulfillmentCharges = booleanAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                // sellerId and sellerName clear no bit: a null value throws here, and an absent
                // one throws missingProperty when the instance is built.
                14 -> sellerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sellerId", "sellerId", reader)
                15 -> sellerName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sellerName", "sellerName", reader)
                16 -> {
                    isWicEligible = isWicEligibleAdapter.fromJson(reader)
                    if (isWicEligible == null) {
                        throw Util.unexpectedNull("isWicEligible", "isWicEligible", reader)
                    }
                    // Cleared only after the null check, so a cleared bit guarantees a non-null
                    // value, and the !! in the direct constructor call cannot fail.
                    mask = mask and 65536.inv()
                }
                else -> {
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more names, leaving the reader after
        // this object.
        reader.endObject()
        // Every optional property was present: call the primary constructor directly.
        val instance = if (mask == -81919) {
            // -81919 is -1 minus bits 1 to 13 (2+...+8192 = 16382) and bit 16 (65536), 81918 in
            // all. Equality therefore means all fourteen masked keys arrived, with bits 0, 14 and
            // 15 still set. The !! calls cannot throw, because each non-null masked key clears its
            // bit only after its null check.
            FulfillmentGroup.MPGroup(
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode = defaultMode!!,
                selectedMode = selectedMode!!,
                collapsedItems = collapsedItems!!,
                itemGroups = itemGroups!!,
                startDate = startDate,
                endDate = endDate,
                accessPoint = accessPoint,
                reservation = reservation,
                switchInfo = switchInfo,
                checkoutable = checkoutable,
                checkoutableErrors = checkoutableErrors!!,
                priceDetails = priceDetails,
                hasFulfillmentCharges = hasFulfillmentCharges,
                sellerId = sellerId ?: throw Util.missingProperty("sellerId", "sellerId", reader),
                sellerName = sellerName ?: throw Util.missingProperty("sellerName", "sellerName", reader),
                isWicEligible = isWicEligible!!,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the mask.
            val reused = constructorRef
                ?: FulfillmentGroup.MPGroup::class.java.getDeclaredConstructor(
                    String::class.java,
                    FulfillmentMode::class.java,
                    FulfillmentMode::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    AccessPoint::class.java,
                    Reservation::class.java,
                    FulfillmentSwitchInfo::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    FulfillmentPriceDetails::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: with reservation (256) and isWicEligible (65536) absent, the mask is -81919
            // + 256 + 65536 = -16127. reservation is then passed as null and isWicEligible as its
            // initial false. The required strings are checked in argument order, so if several are
            // missing, groupId is reported first. The arguments must match the lookup's parameter
            // types, ending with the mask and a null marker slot.
            reused.newInstance(
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode,
                selectedMode,
                collapsedItems,
                itemGroups,
                startDate,
                endDate,
                accessPoint,
                reservation,
                switchInfo,
                checkoutable,
                checkoutableErrors,
                priceDetails,
                hasFulfillmentCharges,
                sellerId ?: throw Util.missingProperty("sellerId", "sellerId", reader),
                sellerName ?: throw Util.missingProperty("sellerName", "sellerName", reader),
                isWicEligible,
                mask,
                null,
            )
        }
        return instance
    }

    /**
     * Throws NullPointerException instead of writing JSON null; wrap the adapter with nullSafe()
     * to allow it. Each call emits all seventeen names in options order, with values from the
     * delegates that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: FulfillmentGroup.MPGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("defaultMode")
        defaultModeAdapter.toJson(writer, value.defaultMode)
        writer.name("selectedMode")
        defaultModeAdapter.toJson(writer, value.selectedMode)
        writer.name("collapsedItems")
        collapsedItemsAdapter.toJson(writer, value.collapsedItems)
        writer.name("itemGroups")
        itemGroupsAdapter.toJson(writer, value.itemGroups)
        writer.name("startDate")
        startDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        startDateAdapter.toJson(writer, value.endDate)
        writer.name("accessPoint")
        accessPointAdapter.toJson(writer, value.accessPoint)
        writer.name("reservation")
        reservationAdapter.toJson(writer, value.reservation)
        writer.name("switchInfo")
        switchInfoAdapter.toJson(writer, value.switchInfo)
        writer.name("checkoutable")
        booleanAdapter.toJson(writer, value.checkoutable)
        writer.name("checkoutableErrors")
        checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("priceDetails")
        priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.name("hasFulfillmentCharges")
        booleanAdapter.toJson(writer, value.hasFulfillmentCharges)
        writer.name("sellerId")
        // sellerId and sellerName go through the same String delegate as groupId.
        stringAdapter.toJson(writer, value.sellerId)
        writer.name("sellerName")
        stringAdapter.toJson(writer, value.sellerName)
        writer.name("isWicEligible")
        // isWicEligible is written through the primitive boolean delegate, unlike the boxed one
        // used for checkoutable and hasFulfillmentCharges.
        isWicEligibleAdapter.toJson(writer, value.isWicEligible)
        writer.endObject()
    }
}
