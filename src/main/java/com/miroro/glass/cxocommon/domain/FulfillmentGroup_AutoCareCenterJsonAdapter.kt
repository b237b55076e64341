/*
 * Converts FulfillmentGroup.AutoCareCenter to and from JSON with Moshi, handing each property to
 * an adapter fetched from the Moshi instance at construction; several adapters are shared by two
 * properties of the same type. fromJson reads the 18 keys in any order into locals and clears one
 * mask0 bit per defaulted property when its key appears. After the object ends, it builds the
 * result with the primary constructor when every defaulted key was seen. Otherwise it uses the
 * Kotlin defaults constructor, found once by reflection and kept in constructorRef. groupId is the
 * one key this adapter itself demands, and toJson writes each property in the order of options.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import cxo.fulfillment.AccBasketType
import cxo.fulfillment.FulfillmentMode
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * ```
 * {"local-field-name":"groupId","name":["groupId"]}
 * {"local-field-name":"defaultMode","name":["defaultMode"]}
 * {"local-field-name":"selectedMode","name":["selectedMode"]}
 * {"local-field-name":"collapsedItems","name":["collapsedItems"]}
 * {"local-field-name":"itemGroups","name":["itemGroups"]}
 * {"local-field-name":"startDate","name":["startDate"]}
 * {"local-field-name":"endDate","name":["endDate"]}
 * {"local-field-name":"accessPoint","name":["accessPoint"]}
 * {"local-field-name":"reservation","name":["reservation"]}
 * {"local-field-name":"hasFulfillmentCharges","name":["hasFulfillmentCharges"]}
 * {"local-field-name":"accBasketType","name":["accBasketType"]}
 * {"local-field-name":"accFulfillmentGroups","name":["accFulfillmentGroup"]}
 * {"local-field-name":"switchInfo","name":["switchInfo"]}
 * {"local-field-name":"checkoutable","name":["checkoutable"]}
 * {"local-field-name":"checkoutableErrors","name":["checkoutableErrors"]}
 * {"local-field-name":"priceDetails","name":["priceDetails"]}
 * {"local-field-name":"isWicEligible","name":["isWicEligible"]}
 * {"local-field-name":"showACCScheduling","name":["showACCScheduling"]}
 * ```
 */
internal class FulfillmentGroup_AutoCareCenterJsonAdapter(moshi: Moshi) :
        JsonAdapter<FulfillmentGroup.AutoCareCenter>() {
    /**
     * The position of each name is the index selectName returns and must match the when branches;
     * note the key accFulfillmentGroup is singular while the local it fills is plural.
     */
    private val options = JsonReader.Options.of(
        "groupId", "defaultMode", "selectedMode", "collapsedItems", "itemGroups", "startDate",
        "endDate", "accessPoint", "reservation", "hasFulfillmentCharges", "accBasketType",
        "accFulfillmentGroup", "switchInfo", "checkoutable", "checkoutableErrors", "priceDetails",
        "isWicEligible", "showACCScheduling")

    private val groupIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "groupId")
    /**
     * Serves both defaultMode and selectedMode, which share the FulfillmentMode type; both
     * branches reject a JSON null.
     */
    private val defaultModeAdapter = moshi.adapter<FulfillmentMode>(FulfillmentMode::class.java, emptySet(), "defaultMode")
    private val collapsedItemsAdapter = moshi.adapter<List<LineItem>>(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(), "collapsedItems")
    private val itemGroupsAdapter = moshi.adapter<List<ItemGroup>>(Types.newParameterizedType(List::class.java, ItemGroup::class.java), emptySet(), "itemGroups")
    /**
     * Serves startDate and endDate; it is nullable, so a JSON null is stored and still clears that
     * property's bit.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "startDate")
    private val accessPointAdapter = moshi.adapter<AccessPoint?>(AccessPoint::class.java, emptySet(), "accessPoint")
    private val reservationAdapter = moshi.adapter<Reservation?>(Reservation::class.java, emptySet(), "reservation")
    /**
     * Serves hasFulfillmentCharges and checkoutable, both boxed Booleans that keep a JSON null.
     */
    private val hasFulfillmentChargesAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasFulfillmentCharges")
    private val accBasketTypeAdapter = moshi.adapter<AccBasketType>(AccBasketType::class.java, emptySet(), "accBasketType")
    private val accFulfillmentGroupAdapter = moshi.adapter<List<ACCFulfillmentGroup>>(Types.newParameterizedType(List::class.java, ACCFulfillmentGroup::class.java), emptySet(), "accFulfillmentGroup")
    private val switchInfoAdapter = moshi.adapter<FulfillmentSwitchInfo?>(FulfillmentSwitchInfo::class.java, emptySet(), "switchInfo")
    /**
     * Declared nullable, yet the checkoutableErrors branch throws on a JSON null, so that property
     * never receives null from JSON.
     */
    private val checkoutableErrorsAdapter = moshi.adapter<List<CheckoutableError>?>(Types.newParameterizedType(List::class.java, CheckoutableError::class.java), emptySet(), "checkoutableErrors")
    private val priceDetailsAdapter = moshi.adapter<FulfillmentPriceDetails?>(FulfillmentPriceDetails::class.java, emptySet(), "priceDetails")
    /**
     * Uses the primitive Boolean type for isWicEligible and showACCScheduling, whose branches
     * throw on a JSON null.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isWicEligible")

    /**
     * Holds the reflective defaults constructor after the first lookup; volatile makes the stored
     * reference visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FulfillmentGroup.AutoCareCenter>? = null

    override fun fromJson(reader: JsonReader): FulfillmentGroup.AutoCareCenter {
        var groupId: String? = null
        var defaultMode: FulfillmentMode? = null
        var selectedMode: FulfillmentMode? = null
        var collapsedItems: List<LineItem>? = null
        var itemGroups: List<ItemGroup>? = null
        var startDate: String? = null
        var endDate: String? = null
        var accessPoint: AccessPoint? = null
        var reservation: Reservation? = null
        var hasFulfillmentCharges: Boolean? = null
        var accBasketType: AccBasketType? = null
        var accFulfillmentGroups: List<ACCFulfillmentGroup>? = null
        var switchInfo: FulfillmentSwitchInfo? = null
        var checkoutable: Boolean? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var priceDetails: FulfillmentPriceDetails? = null
        // false only fills the primitive slot: when the key is absent its bit stays set, and the
        // defaults constructor uses the declared default instead of this value.
        var isWicEligible = false
        var showACCScheduling = false
        // All bits start set, meaning use the default, and bits 0x2 through 0x20000 follow the key
        // indexes 1 to 17; bit 0x1 for groupId is never cleared because presence of groupId is
        // checked separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested objects included, so extra keys never
                    // stop parsing.
                    reader.skipValue()
                }
                // groupId has no mask bit, and its absence is caught after the loop; as in every
                // branch, a repeated key overwrites the earlier value.
                0 -> groupId = groupIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                1 -> {
                    defaultMode = defaultModeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("defaultMode", "defaultMode", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // Same adapter as defaultMode; selectedMode owns bit 0x4 in the mask.
                    selectedMode = defaultModeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selectedMode", "selectedMode", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    collapsedItems = collapsedItemsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collapsedItems", "collapsedItems", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    itemGroups = itemGroupsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("itemGroups", "itemGroups", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // A JSON null is accepted and clears bit 0x20, so an explicit null replaces
                    // any default the class declares for startDate.
                    startDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    endDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    accessPoint = accessPointAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    reservation = reservationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    hasFulfillmentCharges = hasFulfillmentChargesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    accBasketType = accBasketTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accBasketType", "accBasketType", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    // Reads the key accFulfillmentGroup into the plural local; a null list is
                    // rejected.
                    accFulfillmentGroups = accFulfillmentGroupAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accFulfillmentGroup", "accFulfillmentGroup", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    switchInfo = switchInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    // checkoutable reuses the nullable Boolean adapter, so a null is kept; bit
                    // 0x2000 is its flag.
                    checkoutable = hasFulfillmentChargesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    // Although the adapter allows null, this branch turns a JSON null into a
                    // JsonDataException via unexpectedNull.
                    checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    priceDetails = priceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    // The result must fill a primitive, so a JSON null aborts parsing here rather
                    // than being stored.
                    isWicEligible = booleanAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(
                                    "isWicEligible", "isWicEligible", reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    showACCScheduling = booleanAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(
                                    "showACCScheduling", "showACCScheduling", reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        // Closing the object before the groupId check means a missing groupId is reported only
        // after every key has been consumed.
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used directly.
        return if (mask0 == -0x0003FFFF) {
            // Reaching here means bits 0x2 through 0x20000 were all cleared, since ~0x3FFFE is
            // -0x3FFFF with only bit 0x1 for groupId still set. Each !! then follows a branch that
            // threw on null, so none can fail.
            FulfillmentGroup.AutoCareCenter(
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode!!,
                selectedMode!!,
                collapsedItems!!,
                itemGroups!!,
                startDate,
                endDate,
                accessPoint,
                reservation,
                hasFulfillmentCharges,
                accBasketType!!,
                accFulfillmentGroups!!,
                switchInfo,
                checkoutable,
                checkoutableErrors!!,
                priceDetails,
                isWicEligible,
                showACCScheduling
            )
        } else {
            // Matches the Kotlin defaults constructor: the 18 property types in declaration order,
            // with primitive boolean for the two flags, then the Int mask and the marker, passed
            // as null. The lookup runs before groupId is checked.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FulfillmentGroup.AutoCareCenter> = this.constructorRef ?:
                FulfillmentGroup.AutoCareCenter::class.java.getDeclaredConstructor(
                        String::class.java,
                        FulfillmentMode::class.java,
                        FulfillmentMode::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        AccessPoint::class.java,
                        Reservation::class.java,
                        Boolean::class.javaObjectType,
                        AccBasketType::class.java,
                        List::class.java,
                        FulfillmentSwitchInfo::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        FulfillmentPriceDetails::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: JSON lacking only reservation and switchInfo leaves bits 0x100 and 0x1000
            // set, so mask0 is -0x3FFFF + 0x1100 = -0x3EEFF. The constructor then uses declared
            // defaults for those two slots and the passed values for the rest.
            localConstructor.newInstance(
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode,
                selectedMode,
                collapsedItems,
                itemGroups,
                startDate,
                endDate,
                accessPoint,
                reservation,
                hasFulfillmentCharges,
                accBasketType,
                accFulfillmentGroups,
                switchInfo,
                checkoutable,
                checkoutableErrors,
                priceDetails,
                isWicEligible,
                showACCScheduling,
                mask0,
                null
            )
        }
    }

    /**
     * Nullable values need this adapter wrapped with nullSafe, because a null value throws before
     * anything is written.
     */
    override fun toJson(writer: JsonWriter, value: FulfillmentGroup.AutoCareCenter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 18 keys are written, so reading the output back takes the primary-constructor path
        // unless the writer drops keys. A null nullable field is handed to its adapter, and its
        // key survives only if the writer serializes nulls.
        writer.beginObject()
        writer.name("groupId")
        groupIdAdapter.toJson(writer, value.groupId)
        writer.name("defaultMode")
        defaultModeAdapter.toJson(writer, value.defaultMode)
        writer.name("selectedMode")
        defaultModeAdapter.toJson(writer, value.selectedMode)
        writer.name("collapsedItems")
        collapsedItemsAdapter.toJson(writer, value.collapsedItems)
        writer.name("itemGroups")
        itemGroupsAdapter.toJson(writer, value.itemGroups)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("accessPoint")
        accessPointAdapter.toJson(writer, value.accessPoint)
        writer.name("reservation")
        reservationAdapter.toJson(writer, value.reservation)
        writer.name("hasFulfillmentCharges")
        hasFulfillmentChargesAdapter.toJson(writer, value.hasFulfillmentCharges)
        writer.name("accBasketType")
        accBasketTypeAdapter.toJson(writer, value.accBasketType)
        // The JSON key is singular, as the property is and as fromJson reads it at index 11.
        writer.name("accFulfillmentGroup")
        accFulfillmentGroupAdapter.toJson(writer, value.accFulfillmentGroup)
        writer.name("switchInfo")
        switchInfoAdapter.toJson(writer, value.switchInfo)
        writer.name("checkoutable")
        hasFulfillmentChargesAdapter.toJson(writer, value.checkoutable)
        writer.name("checkoutableErrors")
        checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("priceDetails")
        priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.name("isWicEligible")
        // The two primitive flags can never be null, so both are always written.
        booleanAdapter.toJson(writer, value.isWicEligible)
        writer.name("showACCScheduling")
        booleanAdapter.toJson(writer, value.showACCScheduling)
        writer.endObject()
    }

    /**
     * The capacity 53 is exactly the length of the string built below.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("FulfillmentGroup.AutoCareCenter").append(')')
    }
}
