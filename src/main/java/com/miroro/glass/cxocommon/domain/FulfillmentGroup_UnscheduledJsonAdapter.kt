/*
 * Reads and writes FulfillmentGroup.Unscheduled as a JSON object with Moshi, using one adapter per
 * field type obtained from the Moshi instance at construction. fromJson walks the object's keys
 * and matches them against a fixed name table. It decodes each value with its adapter and records
 * in a bitmask which defaulted constructor parameters were present. When every defaulted parameter
 * was seen it calls the primary constructor directly; otherwise it uses reflection to call the
 * constructor overload that takes the bitmask, so the class's own default values fill the gaps.
 * toJson writes all nineteen properties back in table order, and groupId is the one key whose
 * absence is rejected here.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import cxo.fulfillment.FulfillmentMode
import java.lang.reflect.Constructor

/**
 * Child adapters are resolved from moshi once here and reused by every fromJson and toJson call;
 * apart from the cached constructor, the adapter keeps no state between calls.
 */
public class FulfillmentGroup_UnscheduledJsonAdapter(moshi: Moshi) :
        JsonAdapter<FulfillmentGroup.Unscheduled>() {
    /**
     * Position in this table is the index selectName returns, so entry i is handled by when branch
     * i and, from index 1 on, clears mask bit 2^i; for example startDate at index 5 clears 32.
     * Reordering or inserting a name means renumbering the branches, the bit values and the mask
     * constant checked after the loop together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("groupId", "defaultMode", "selectedMode", "collapsedItems",
            "itemGroups", "startDate", "endDate", "accessPoint", "reservation", "switchInfo",
            "checkoutable", "isSpecialEvent", "checkoutableErrors", "priceDetails",
            "hasFulfillmentCharges", "isWicEligible", "hasMadeShippingChanges",
            "shippingOptions", "slaGroups")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "groupId")

    /**
     * Shared by defaultMode and selectedMode, which have the same type.
     */
    private val fulfillmentModeAdapter: JsonAdapter<FulfillmentMode> =
            moshi.adapter(FulfillmentMode::class.java, emptySet(), "defaultMode")

    private val collapsedItemsAdapter: JsonAdapter<List<LineItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LineItem::class.java),
            emptySet(), "collapsedItems")

    private val itemGroupsAdapter: JsonAdapter<List<ItemGroup>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemGroup::class.java),
            emptySet(), "itemGroups")

    /**
     * Nullable String adapter shared by startDate and endDate in both directions; a JSON null
     * decodes to null here instead of failing.
     */
    private val startDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startDate")

    private val accessPointAdapter: JsonAdapter<AccessPoint?>   =
        moshi.adapter(AccessPoint::class.java, emptySet(), "accessPoint")

    private val reservationAdapter: JsonAdapter<Reservation?> =
            moshi.adapter(Reservation::class.java, emptySet(), "reservation")

    private val switchInfoAdapter: JsonAdapter<FulfillmentSwitchInfo?> =
            moshi.adapter(FulfillmentSwitchInfo::class.java, emptySet(), "switchInfo")

    /**
     * Nullable boxed Boolean adapter shared by checkoutable, isSpecialEvent and
     * hasFulfillmentCharges, so those three fields accept JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "checkoutable")

    private val checkoutableErrorsAdapter: JsonAdapter<List<CheckoutableError>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutableError::class.java),
            emptySet(), "checkoutableErrors")

    private val priceDetailsAdapter: JsonAdapter<FulfillmentPriceDetails?> =
            moshi.adapter(FulfillmentPriceDetails::class.java, emptySet(), "priceDetails")

    /**
     * Primitive boolean adapter shared by isWicEligible and hasMadeShippingChanges; fromJson
     * rejects a null result for both with unexpectedNull.
     */
    private val isWicEligibleAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isWicEligible")

    private val shippingOptionsAdapter: JsonAdapter<List<ShippingOptionsGroup>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShippingOptionsGroup::class.java),
            emptySet(), "shippingOptions")

    private val slaGroupsAdapter: JsonAdapter<List<SlaGroup>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SlaGroup::class.java),
            emptySet(), "slaGroups")

    /**
     * Filled on first use of the default-value path so the reflective lookup is not repeated;
     * volatile makes the stored reference visible across threads, and a race only means two
     * threads look up and store an equal constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<FulfillmentGroup.Unscheduled>? = null

    /**
     * Throws the JsonDataException built by unexpectedNull when a non-null field holds JSON null,
     * and the one built by missingProperty when groupId is absent; a duplicate key is accepted and
     * its last value wins, since each branch simply overwrites its local.
     */
    public override fun fromJson(reader: JsonReader): FulfillmentGroup.Unscheduled? {
        // Every bit starts set, meaning use the default, and branch i clears bit 2^i once its key
        // has been read; bit 0 is never cleared because groupId has no default and is checked
        // separately.
        var mask0 = -1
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
        var isSpecialEvent: Boolean? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var priceDetails: FulfillmentPriceDetails? = null
        var hasFulfillmentCharges: Boolean? = null

        // These false start values only reach the constructor while bit 15 or 16 is still set, and
        // then the constructor's default replaces them.
        var isWicEligible: Boolean? = false

        var hasMadeShippingChanges: Boolean? = false

        var shippingOptions: List<ShippingOptionsGroup>? = null

        var slaGroups: List<SlaGroup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the index of a matching name in options, or -1 for any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    groupId = this.stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails immediately, naming the property
                    // and the reader's path, before its bit is cleared.
                    if (groupId == null) {
                        throw unexpectedNull("groupId", "groupId", reader)
                    }
                }
                1 -> {
                    defaultMode = this.fulfillmentModeAdapter.fromJson(reader)
                    if (defaultMode == null) {
                        throw unexpectedNull("defaultMode", "defaultMode", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    selectedMode = this.fulfillmentModeAdapter.fromJson(reader)
                    if (selectedMode == null) {
                        throw unexpectedNull("selectedMode", "selectedMode", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    collapsedItems = this.collapsedItemsAdapter.fromJson(reader)
                    if (collapsedItems == null) {
                        throw unexpectedNull("collapsedItems", "collapsedItems", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    itemGroups = this.itemGroupsAdapter.fromJson(reader)
                    if (itemGroups == null) {
                        throw unexpectedNull("itemGroups", "itemGroups", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // A JSON null is stored and still clears the bit, so an explicit null
                    // overrides whatever default the constructor declares for startDate; the same
                    // holds for the other nullable fields.
                    startDate = this.startDateAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    endDate = this.startDateAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    accessPoint = this.accessPointAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    reservation = this.reservationAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    switchInfo = this.switchInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    checkoutable = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    isSpecialEvent = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    checkoutableErrors = this.checkoutableErrorsAdapter.fromJson(reader)
                    if (checkoutableErrors == null) {
                        throw unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
                    }
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    priceDetails = this.priceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    hasFulfillmentCharges = this.booleanAdapter.fromJson(reader)

                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    isWicEligible = this.isWicEligibleAdapter.fromJson(reader)
                    if (isWicEligible == null) {
                        throw unexpectedNull("isWicEligible", "isWicEligible", reader)
                    }
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    hasMadeShippingChanges = this.isWicEligibleAdapter.fromJson(reader)
                    if (hasMadeShippingChanges == null) {
                        throw unexpectedNull("hasMadeShippingChanges", "hasMadeShippingChanges", reader)
                    }
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    shippingOptions = this.shippingOptionsAdapter.fromJson(reader)
                    if (shippingOptions == null) {
                        throw unexpectedNull("shippingOptions", "shippingOptions", reader)
                    }
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    slaGroups = this.slaGroupsAdapter.fromJson(reader)
                    if (slaGroups == null) {
                        throw unexpectedNull("slaGroups", "slaGroups", reader)
                    }
                    // Same operation as the other branches written as its result: 262144.inv()
                    // equals -262145, clearing bit 18.
                    mask0 = mask0 and -262145
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // unknown keys leave the loop positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With bits 1 through 18 all cleared, mask0 is -1 minus (2+4+...+262144) = -1 - 524286 =
        // -524287; reaching this value means every defaulted parameter appeared in the JSON and no
        // defaults are needed.
        if (mask0 == -524287) {
            if (groupId == null) {
                throw missingProperty("groupId", "groupId", reader)
            }
            // Each !! holds because a property's bit is cleared only after its branch stored a
            // non-null value.
            return FulfillmentGroup.Unscheduled(
                    groupId, defaultMode!!, selectedMode!!, collapsedItems!!, itemGroups!!, startDate,
                    endDate, accessPoint, reservation, switchInfo, checkoutable, isSpecialEvent,
                    checkoutableErrors!!, priceDetails, hasFulfillmentCharges, isWicEligible!!, hasMadeShippingChanges!!, shippingOptions!!, slaGroups!!
            )
        } else {
            // Reached when at least one defaulted key was absent; the constructor overload with an
            // extra Int mask and marker argument, which Kotlin provides for classes with default
            // parameter values, uses the default for every parameter whose bit is still set and
            // ignores the value passed for it.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<FulfillmentGroup.Unscheduled>? = this.cachedConstructor
            if (localConstructor == null) {
                // The parameter list must match the declared property types exactly, with
                // primitive boolean for isWicEligible and hasMadeShippingChanges and boxed Boolean
                // for the nullable flags, or the lookup throws NoSuchMethodException.
                localConstructor = FulfillmentGroup.Unscheduled::class.java.getDeclaredConstructor(String::class.java,
                        FulfillmentMode::class.java, FulfillmentMode::class.java, List::class.java, List::class.java,
                        String::class.java, String::class.java, AccessPoint::class.java,
                        Reservation::class.java, FulfillmentSwitchInfo::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, List::class.java, FulfillmentPriceDetails::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // groupId is checked after the lookup but before construction, so a missing groupId
            // fails with missingProperty instead of reaching the constructor as null.
            if (groupId == null) {
                throw missingProperty("groupId", "groupId", reader)
            }

            // Absent modes and lists are passed as null here, and their still-set bits tell the
            // constructor to substitute defaults; the trailing null fills the marker parameter.
            // Example: JSON holding only groupId leaves mask0 at -1, so every other parameter
            // takes its default.
            return localConstructor.newInstance(groupId, defaultMode, selectedMode, collapsedItems,
                    itemGroups, startDate, endDate, accessPoint, reservation, switchInfo, checkoutable,
                    isSpecialEvent, checkoutableErrors, priceDetails, hasFulfillmentCharges, isWicEligible,
                    hasMadeShippingChanges, shippingOptions, slaGroups, mask0, null)
        }
    }

    /**
     * Writes all nineteen names in options order using the same adapters fromJson uses; a null
     * value of a nullable property goes to its adapter as null, and Moshi's JsonWriter drops that
     * name unless serializeNulls is on.
     */
    public override fun toJson(writer: JsonWriter, value: FulfillmentGroup.Unscheduled?) {
        // A null Unscheduled is rejected here; callers must wrap the adapter with nullSafe to
        // write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        // The JSON name groupId maps to the groupId property, so renaming either side
        // changes the wire format.
        this.stringAdapter.toJson(writer, value.groupId)
        writer.name("defaultMode")
        this.fulfillmentModeAdapter.toJson(writer, value.defaultMode)
        writer.name("selectedMode")
        this.fulfillmentModeAdapter.toJson(writer, value.selectedMode)
        writer.name("collapsedItems")
        this.collapsedItemsAdapter.toJson(writer, value.collapsedItems)
        writer.name("itemGroups")
        this.itemGroupsAdapter.toJson(writer, value.itemGroups)
        writer.name("startDate")
        this.startDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        this.startDateAdapter.toJson(writer, value.endDate)
        writer.name("accessPoint")
        this.accessPointAdapter.toJson(writer, value.accessPoint)
        writer.name("reservation")
        this.reservationAdapter.toJson(writer, value.reservation)
        writer.name("switchInfo")
        this.switchInfoAdapter.toJson(writer, value.switchInfo)
        writer.name("checkoutable")
        this.booleanAdapter.toJson(writer, value.checkoutable)
        writer.name("isSpecialEvent")
        this.booleanAdapter.toJson(writer, value.isSpecialEvent)
        writer.name("checkoutableErrors")
        this.checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("priceDetails")
        this.priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.name("hasFulfillmentCharges")
        this.booleanAdapter.toJson(writer, value.hasFulfillmentCharges)
        writer.name("isWicEligible")
        this.isWicEligibleAdapter.toJson(writer, value.isWicEligible)
        writer.name("hasMadeShippingChanges")
        this.isWicEligibleAdapter.toJson(writer, value.hasMadeShippingChanges)
        writer.name("shippingOptions")
        this.shippingOptionsAdapter.toJson(writer, value.shippingOptions)
        writer.name("slaGroups")
        this.slaGroupsAdapter.toJson(writer, value.slaGroups)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the converted type; the capacity of 50 is only the builder's
     * initial size.
     */
    public override fun toString(): String {
        val result =
                StringBuilder(50).append("GeneratedJsonAdapter(").append("FulfillmentGroup.Unscheduled").append(')')
        return result.toString()
    }
}
