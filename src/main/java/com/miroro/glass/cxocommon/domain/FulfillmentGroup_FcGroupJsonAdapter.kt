/*
 * Converts FulfillmentGroup.FcGroup to and from a JSON object with Moshi, covering 22 names.
 * Delegate adapters are shared between properties of the same declared type. fromJson reads names
 * into locals and tracks the 21 defaultable properties in mask0. If all of them were seen it calls
 * the primary constructor; otherwise it calls a reflectively found constructor that takes the mask
 * and caches it in constructorRef. toJson writes all 22 names in table order and hands
 * isWicEligible, together with the name after it, to JsonNullableWriter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import cxo.fulfillment.AnnualEventPromiseType
import cxo.fulfillment.FulfillmentMode
import cxo.fulfillment.JsonNullableWriter
import text.StringFormat
import java.lang.reflect.Constructor

/**
 * ```
 * // JsonAdapter for FulfillmentGroup.FcGroup (generated)
 * ```
 */
class FulfillmentGroup_FcGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillmentGroup.FcGroup>() {
    // Field adapters
    val groupIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "groupId")
    /**
     * Also serves selectedMode, which has the same FulfillmentMode type.
     */
    val defaultModeAdapter = moshi.adapter<FulfillmentMode>(FulfillmentMode::class.java, emptySet(), "defaultMode")
    val collapsedItemsAdapter = moshi.adapter<List<LineItem>>(
        Types.newParameterizedType(List::class.java, LineItem::class.java),
        emptySet(),
        "collapsedItems"
    )
    /**
     * Shared by startDate and endDate. It accepts JSON null, so either date can be read as an
     * explicit null.
     */
    val dateAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "startDate")
    val itemGroupsAdapter = moshi.adapter<List<ItemGroup>>(
        Types.newParameterizedType(List::class.java, ItemGroup::class.java),
        emptySet(),
        "itemGroups"
    )
    /**
     * Nullable, so a JSON null for switchInfo is stored as null without a check.
     */
    val switchInfoAdapter = moshi.adapter<FulfillmentSwitchInfo?>(FulfillmentSwitchInfo::class.java, emptySet(), "switchInfo")
    val slaGroupsAdapter = moshi.adapter<List<SlaGroup>>(
        Types.newParameterizedType(List::class.java, SlaGroup::class.java),
        emptySet(),
        "slaGroups"
    )
    val shippingOptionsAdapter = moshi.adapter<List<ShippingOptionsGroup>>(
        Types.newParameterizedType(List::class.java, ShippingOptionsGroup::class.java),
        emptySet(),
        "shippingOptions"
    )
    /**
     * Non-null Boolean delegate shared by hasMadeShippingChanges and isWicEligible; a JSON null
     * for either of them becomes an unexpectedNull error.
     */
    val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasMadeShippingChanges")
    /**
     * Shared by isUnscheduledDeliveryEligible, checkoutable, hasFulfillmentCharges and
     * isSpecialEvent, none of which are null-checked after reading.
     */
    val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isUnscheduledDeliveryEligible")
    val checkoutableErrorsAdapter = moshi.adapter<List<CheckoutableError>>(
        Types.newParameterizedType(List::class.java, CheckoutableError::class.java),
        emptySet(),
        "checkoutableErrors"
    )
    /**
     * Nullable like switchInfo, so priceDetails is never null-checked in fromJson.
     */
    val priceDetailsAdapter = moshi.adapter<FulfillmentPriceDetails?>(FulfillmentPriceDetails::class.java, emptySet(), "priceDetails")
    val annualEventPromiseMessageAdapter = moshi.adapter<AnnualEventPromiseType?>(
        AnnualEventPromiseType::class.java,
        emptySet(),
        "annualEventPromiseMessage"
    )
    val shippingStrategiesAdapter = moshi.adapter<List<ShippingStrategy>?>(
        Types.newParameterizedType(List::class.java, ShippingStrategy::class.java),
        emptySet(),
        "shippingStrategies"
    )
    val fulfillmentSpeedOptionAdapter = moshi.adapter<FulfillmentSpeedOption?>(
        FulfillmentSpeedOption::class.java,
        emptySet(),
        "fulfillmentSpeedOption"
    )

    /**
     * Each name's position is the index selectName returns, from 0 for groupId to 21 for
     * fulfillmentSpeedOption. The when branches, the mask bits and the constructor arguments all
     * depend on this order.
     */
    val options = JsonReader.Options.of(
        "groupId",
        "defaultMode",
        "selectedMode",
        "collapsedItems",
        "startDate",
        "endDate",
        "itemGroups",
        "switchInfo",
        "slaGroups",
        "shippingOptions",
        "hasMadeShippingChanges",
        "isUnscheduledDeliveryEligible",
        "checkoutable",
        "checkoutableErrors",
        "priceDetails",
        "hasFulfillmentCharges",
        "annualEventPromiseMessage",
        "shippingStrategies",
        "orderCutOffTime",
        "isSpecialEvent",
        "isWicEligible",
        "fulfillmentSpeedOption"
    )

    /**
     * Set by the first fromJson call that needs the defaults path. A race at worst makes two
     * threads look up and store the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<FulfillmentGroup.FcGroup>? = null

    override fun fromJson(reader: JsonReader): FulfillmentGroup.FcGroup {
        var groupId: String? = null
        var defaultMode: FulfillmentMode? = null
        var selectedMode: FulfillmentMode? = null
        var collapsedItems: List<LineItem>? = null
        var startDate: String? = null
        var endDate: String? = null
        var itemGroups: List<ItemGroup>? = null
        var switchInfo: FulfillmentSwitchInfo? = null
        var slaGroups: List<SlaGroup>? = null
        var shippingOptions: List<ShippingOptionsGroup>? = null
        // Starts as false because its constructor parameter is a primitive boolean
        // (Boolean::class.javaPrimitiveType); if the key is absent this value still reaches
        // newInstance, which cannot unbox null.
        var hasMadeShippingChanges: Boolean? = false
        var isUnscheduledDeliveryEligible: Boolean? = null
        var checkoutable: Boolean? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var priceDetails: FulfillmentPriceDetails? = null
        var hasFulfillmentCharges: Boolean? = null
        var annualEventPromiseMessage: AnnualEventPromiseType? = null
        var shippingStrategies: List<ShippingStrategy>? = null
        var orderCutOffTime: String? = null
        var isSpecialEvent: Boolean? = null
        // Starts as false for the same reason as hasMadeShippingChanges: its parameter is also a
        // primitive boolean.
        var isWicEligible: Boolean? = false
        var fulfillmentSpeedOption: FulfillmentSpeedOption? = null
        // Bit n is cleared when the name at options index n is read, for n from 1 to 21. Bit 0
        // (groupId) has no default and is never cleared.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groupId = groupIdAdapter.fromJson(reader)
                    // A JSON null is rejected here, while an absent groupId surfaces only at
                    // construction through missingProperty, in either branch.
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId", "groupId", reader)
                    }
                }
                1 -> {
                    defaultMode = defaultModeAdapter.fromJson(reader)
                    if (defaultMode == null) {
                        throw Util.unexpectedNull("defaultMode", "defaultMode", reader)
                    }
                    // Each non-null property clears its bit only after its null check, so a
                    // cleared bit on such a property means a value was stored.
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    selectedMode = defaultModeAdapter.fromJson(reader)
                    if (selectedMode == null) {
                        throw Util.unexpectedNull("selectedMode", "selectedMode", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    collapsedItems = collapsedItemsAdapter.fromJson(reader)
                    if (collapsedItems == null) {
                        throw Util.unexpectedNull("collapsedItems", "collapsedItems", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    // A JSON null is stored and clears bit 4, so the result differs from an absent
                    // startDate, which leaves the bit set and lets the constructor default apply.
                    startDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    endDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    itemGroups = itemGroupsAdapter.fromJson(reader)
                    if (itemGroups == null) {
                        throw Util.unexpectedNull("itemGroups", "itemGroups", reader)
                    }
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    switchInfo = switchInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    slaGroups = slaGroupsAdapter.fromJson(reader)
                    // slaGroups, like shippingOptions below, must be a non-null list when present;
                    // an empty JSON array is accepted.
                    if (slaGroups == null) {
                        throw Util.unexpectedNull("slaGroups", "slaGroups", reader)
                    }
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    shippingOptions = shippingOptionsAdapter.fromJson(reader)
                    if (shippingOptions == null) {
                        throw Util.unexpectedNull("shippingOptions", "shippingOptions", reader)
                    }
                    mask0 = mask0 and (0x200.inv())
                }
                10 -> {
                    hasMadeShippingChanges = booleanAdapter.fromJson(reader)
                    if (hasMadeShippingChanges == null) {
                        throw Util.unexpectedNull("hasMadeShippingChanges", "hasMadeShippingChanges", reader)
                    }
                    mask0 = mask0 and (0x400.inv())
                }
                11 -> {
                    isUnscheduledDeliveryEligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800.inv())
                }
                12 -> {
                    checkoutable = nullableBooleanAdapter.fromJson(reader)
                    // checkoutable uses the same nullable delegate as
                    // isUnscheduledDeliveryEligible, so its null handling follows that pattern.
                    mask0 = mask0 and (0x1000.inv())
                }
                13 -> {
                    checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
                    if (checkoutableErrors == null) {
                        throw Util.unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
                    }
                    mask0 = mask0 and (0x2000.inv())
                }
                14 -> {
                    priceDetails = priceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000.inv())
                }
                15 -> {
                    hasFulfillmentCharges = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8000.inv())
                }
                16 -> {
                    annualEventPromiseMessage = annualEventPromiseMessageAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000.inv())
                }
                17 -> {
                    shippingStrategies = shippingStrategiesAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20000.inv())
                }
                18 -> {
                    // orderCutOffTime is a non-null String and reuses groupIdAdapter. A JSON null
                    // fails here, even though startDate and endDate accept null.
                    orderCutOffTime = groupIdAdapter.fromJson(reader)
                    if (orderCutOffTime == null) {
                        throw Util.unexpectedNull("orderCutOffTime", "orderCutOffTime", reader)
                    }
                    mask0 = mask0 and (0x40000.inv())
                }
                19 -> {
                    isSpecialEvent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80000.inv())
                }
                20 -> {
                    isWicEligible = booleanAdapter.fromJson(reader)
                    if (isWicEligible == null) {
                        throw Util.unexpectedNull("isWicEligible", "isWicEligible", reader)
                    }
                    mask0 = mask0 and (0x100000.inv())
                }
                21 -> {
                    fulfillmentSpeedOption = fulfillmentSpeedOptionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200000.inv())
                }
                -1 -> {
                    // An unknown name is skipped together with its value. A repeated known name
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every defaultable property was read: use the primary constructor, else the synthetic defaults constructor
        return if (mask0 == 0xFFC00001.toInt()) {
            // This runs only when bits 1 to 21 are all cleared: -1 with 0x3FFFFE cleared gives
            // 0xFFC00001. Every non-null property then passed its null check, so each !! holds.
            FulfillmentGroup.FcGroup(
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode = defaultMode!!,
                selectedMode = selectedMode!!,
                collapsedItems = collapsedItems!!,
                startDate = startDate,
                endDate = endDate,
                itemGroups = itemGroups!!,
                switchInfo = switchInfo,
                slaGroups = slaGroups!!,
                shippingOptions = shippingOptions!!,
                hasMadeShippingChanges = hasMadeShippingChanges!!,
                isUnscheduledDeliveryEligible = isUnscheduledDeliveryEligible,
                checkoutable = checkoutable,
                checkoutableErrors = checkoutableErrors!!,
                priceDetails = priceDetails,
                hasFulfillmentCharges = hasFulfillmentCharges,
                annualEventPromiseMessage = annualEventPromiseMessage,
                shippingStrategies = shippingStrategies,
                orderCutOffTime = orderCutOffTime!!,
                isSpecialEvent = isSpecialEvent,
                isWicEligible = isWicEligible!!,
                fulfillmentSpeedOption = fulfillmentSpeedOption
            )
        } else {
            // If only fulfillmentSpeedOption is missing, bit 21 (0x200000) stays set, mask0 is
            // 0xFFE00001, and this path runs. The types must list the primary parameters in order,
            // with primitive booleans at hasMadeShippingChanges and isWicEligible, then the mask
            // int and the marker type.
            val localConstructor = constructorRef ?: FulfillmentGroup.FcGroup::class.java.getDeclaredConstructor(
                String::class.java,
                FulfillmentMode::class.java,
                FulfillmentMode::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                FulfillmentSwitchInfo::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                FulfillmentPriceDetails::class.java,
                Boolean::class.javaObjectType,
                AnnualEventPromiseType::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                FulfillmentSpeedOption::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The arguments must line up one-to-one with the types above. Absent properties arrive
            // as null (false for the two primitive booleans) with their bits set, and the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode,
                selectedMode,
                collapsedItems,
                startDate,
                endDate,
                itemGroups,
                switchInfo,
                slaGroups,
                shippingOptions,
                hasMadeShippingChanges,
                isUnscheduledDeliveryEligible,
                checkoutable,
                checkoutableErrors,
                priceDetails,
                hasFulfillmentCharges,
                annualEventPromiseMessage,
                shippingStrategies,
                orderCutOffTime,
                isSpecialEvent,
                isWicEligible,
                fulfillmentSpeedOption,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FulfillmentGroup.FcGroup?) {
        // A null value is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names follow the options order, so output from toJson reads back through the same
        // branches. Nullable delegates write JSON null, which JsonWriter drops together with its
        // name unless it serializes nulls.
        writer.name("groupId")
        // The JSON name groupId is written from the property groupId, mirroring how
        // fromJson maps it.
        groupIdAdapter.toJson(writer, value.groupId)
        writer.name("defaultMode")
        defaultModeAdapter.toJson(writer, value.defaultMode)
        writer.name("selectedMode")
        defaultModeAdapter.toJson(writer, value.selectedMode)
        writer.name("collapsedItems")
        collapsedItemsAdapter.toJson(writer, value.collapsedItems)
        writer.name("startDate")
        dateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        dateAdapter.toJson(writer, value.endDate)
        writer.name("itemGroups")
        itemGroupsAdapter.toJson(writer, value.itemGroups)
        writer.name("switchInfo")
        switchInfoAdapter.toJson(writer, value.switchInfo)
        writer.name("slaGroups")
        slaGroupsAdapter.toJson(writer, value.slaGroups)
        writer.name("shippingOptions")
        shippingOptionsAdapter.toJson(writer, value.shippingOptions)
        writer.name("hasMadeShippingChanges")
        booleanAdapter.toJson(writer, value.hasMadeShippingChanges)
        writer.name("isUnscheduledDeliveryEligible")
        nullableBooleanAdapter.toJson(writer, value.isUnscheduledDeliveryEligible)
        writer.name("checkoutable")
        nullableBooleanAdapter.toJson(writer, value.checkoutable)
        writer.name("checkoutableErrors")
        checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("priceDetails")
        priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.name("hasFulfillmentCharges")
        nullableBooleanAdapter.toJson(writer, value.hasFulfillmentCharges)
        writer.name("annualEventPromiseMessage")
        annualEventPromiseMessageAdapter.toJson(writer, value.annualEventPromiseMessage)
        writer.name("shippingStrategies")
        shippingStrategiesAdapter.toJson(writer, value.shippingStrategies)
        writer.name("orderCutOffTime")
        // orderCutOffTime is written through groupIdAdapter, the same delegate that reads it.
        groupIdAdapter.toJson(writer, value.orderCutOffTime)
        writer.name("isSpecialEvent")
        nullableBooleanAdapter.toJson(writer, value.isSpecialEvent)
        writer.name("isWicEligible")
        // Writes isWicEligible, then the next name
        JsonNullableWriter.writeBooleanAndName(value.isWicEligible, booleanAdapter, writer, "fulfillmentSpeedOption")
        // No writer.name call comes before this line, because the preceding call already emitted
        // the fulfillmentSpeedOption name. Moving or splitting these two lines would misplace that
        // name.
        fulfillmentSpeedOptionAdapter.toJson(writer, value.fulfillmentSpeedOption)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type and does not depend on adapter state.
     */
    override fun toString(): String = StringFormat.build(46, "GeneratedJsonAdapter(FulfillmentGroup.FcGroup)")
}
