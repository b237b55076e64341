/*
 * Converts FulfillmentGroup.ApplianceDeliveryGroup to and from JSON with Moshi, handing each
 * property to an adapter fetched from the Moshi instance at construction. fromJson reads keys in
 * any order into nullable locals. It clears a mask0 bit for each defaulted property whose key
 * appears. It then builds the result with the primary constructor when every such key was seen,
 * and otherwise with the Kotlin defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all seven keys in the order of options.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * ```
 * {"local-field-name":"checkoutable","name":["checkoutable"]}
 * {"local-field-name":"checkoutableErrors","name":["checkoutableErrors"]}
 * {"local-field-name":"collapsedItems","name":["collapsedItems"]}
 * {"local-field-name":"groupId","name":["groupId"]}
 * {"local-field-name":"itemGroups","name":["itemGroups"]}
 * {"local-field-name":"priceDetails","name":["priceDetails"]}
 * {"local-field-name":"serviceSlaGroups","name":["serviceSlaGroups"]}
 * ```
 */
internal class FulfillmentGroup_ApplianceDeliveryGroupJsonAdapter(moshi: Moshi) :
        JsonAdapter<FulfillmentGroup.ApplianceDeliveryGroup>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; reordering one without the other sends values into the wrong property.
     */
    private val options = JsonReader.Options.of(
        "checkoutable", "checkoutableErrors", "collapsedItems", "groupId", "itemGroups",
        "priceDetails", "serviceSlaGroups")

    /**
     * Built on the boxed Boolean type, so a JSON null comes back as null, and the checkoutable
     * branch keeps it instead of rejecting it.
     */
    private val checkoutableAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "checkoutable")
    private val checkoutableErrorsAdapter = moshi.adapter<List<CheckoutableError>>(Types.newParameterizedType(List::class.java, CheckoutableError::class.java), emptySet(), "checkoutableErrors")
    private val collapsedItemsAdapter = moshi.adapter<List<LineItem>>(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(), "collapsedItems")
    private val groupIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "groupId")
    private val itemGroupsAdapter = moshi.adapter<List<ItemGroup>>(Types.newParameterizedType(List::class.java, ItemGroup::class.java), emptySet(), "itemGroups")
    private val priceDetailsAdapter = moshi.adapter<FulfillmentPriceDetails>(FulfillmentPriceDetails::class.java, emptySet(), "priceDetails")
    private val serviceSlaGroupsAdapter = moshi.adapter<List<ServiceSlaGroup>>(Types.newParameterizedType(List::class.java, ServiceSlaGroup::class.java), emptySet(), "serviceSlaGroups")

    /**
     * Caches the reflective defaults constructor across calls; volatile makes the stored reference
     * visible to other threads, and a race only means more than one thread looks it up.
     */
    @Volatile
    private var constructorRef: Constructor<FulfillmentGroup.ApplianceDeliveryGroup>? = null

    override fun fromJson(reader: JsonReader): FulfillmentGroup.ApplianceDeliveryGroup {
        var checkoutable: Boolean? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var collapsedItems: List<LineItem>? = null
        var groupId: String? = null
        var itemGroups: List<ItemGroup>? = null
        var priceDetails: FulfillmentPriceDetails? = null
        var serviceSlaGroups: List<ServiceSlaGroup>? = null
        // All bits start set, meaning use the default, and each branch for a defaulted property
        // clears its own bit; bit 0x8 for groupId is never cleared because groupId is checked for
        // presence separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept and still clears the bit, so an explicit null replaces
                    // whatever default the class declares.
                    checkoutable = checkoutableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    collapsedItems = collapsedItemsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collapsedItems", "collapsedItems", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    groupId = groupIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                }
                4 -> {
                    itemGroups = itemGroupsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("itemGroups", "itemGroups", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    priceDetails = priceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    serviceSlaGroups = serviceSlaGroupsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("serviceSlaGroups", "serviceSlaGroups", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        // The object is closed before the groupId check, so a missing groupId is reported only
        // after the whole object has been read.
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used directly.
        return if (mask0 == -0x78) {
            // Reaching here means mask0 is -1 with bits 0x77 cleared (-1 - 0x77 = -0x78). Each
            // list branch therefore ran and threw on null, so none of the !! operators can fail.
            FulfillmentGroup.ApplianceDeliveryGroup(
                checkoutable,
                checkoutableErrors!!,
                collapsedItems!!,
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                itemGroups!!,
                priceDetails,
                serviceSlaGroups!!
            )
        } else {
            // The lookup matches the Kotlin defaults constructor: the seven property types, then
            // an Int bit mask and the marker parameter, for which null is passed below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FulfillmentGroup.ApplianceDeliveryGroup> = this.constructorRef ?:
                FulfillmentGroup.ApplianceDeliveryGroup::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        FulfillmentPriceDetails::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: if only collapsedItems was absent, bit 0x4 stays set and mask0 is -0x74.
            // The constructor then puts the declared default in place of the null passed in that
            // slot.
            localConstructor.newInstance(
                checkoutable,
                checkoutableErrors,
                collapsedItems,
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                itemGroups,
                priceDetails,
                serviceSlaGroups,
                mask0,
                null
            )
        }
    }

    /**
     * Nullable values need this adapter wrapped with nullSafe, because a null value throws here
     * before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: FulfillmentGroup.ApplianceDeliveryGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null checkoutable or priceDetails is still handed to its adapter; whether its key then
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("checkoutable")
        checkoutableAdapter.toJson(writer, value.checkoutable)
        writer.name("checkoutableErrors")
        checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("collapsedItems")
        collapsedItemsAdapter.toJson(writer, value.collapsedItems)
        writer.name("groupId")
        groupIdAdapter.toJson(writer, value.groupId)
        writer.name("itemGroups")
        itemGroupsAdapter.toJson(writer, value.itemGroups)
        writer.name("priceDetails")
        priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.name("serviceSlaGroups")
        serviceSlaGroupsAdapter.toJson(writer, value.serviceSlaGroups)
        writer.endObject()
    }

    /**
     * The capacity 61 is exactly the length of the string built below.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("FulfillmentGroup.ApplianceDeliveryGroup").append(')')
    }
}
