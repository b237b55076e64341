/*
 * Converts RegistryListItem to and from a JSON object with Moshi, using one delegate adapter per
 * value type, each built once in the constructor. fromJson matches each key against the options
 * table by index and reads its value through the matching delegate into a local. It rejects an
 * explicit null for a non-nullable property at once. After the object closes it builds the item
 * with the primary constructor, or, when a defaulted key was absent, with Kotlin's synthetic
 * default-argument constructor, found by reflection and kept in constructorCache. toJson writes
 * every key in a fixed order, taking the values from the item's properties.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegistryListItemJsonAdapter(moshi: Moshi) : JsonAdapter<RegistryListItem>() {
    /**
     * Key order matters: selectName returns the index of the matched key in this list, and those
     * indexes are the branch numbers in fromJson, so adding or reordering a key means renumbering
     * the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "_type",
        "name",
        "lineItemCount",
        "filteredLineItemCount",
        "totalRequested",
        "totalReceived",
        "recentItem",
        "eventDate",
        "_sortOrder",
        "pagination",
        "completionDiscount",
        "stillNeededItemCount",
        "registryMetaData",
        "purchasedItemCount",
        "registryBarcode",
        "daysLeft"
    )
    /**
     * Shared by id, name and registryBarcode for both reading and writing; its declared type is
     * non-null, so each branch that reads through it checks the result for null itself and throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")
    /**
     * The same String conversion typed as nullable, used for _type and _sortOrder so that a JSON
     * null is kept as null instead of being rejected.
     */
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "_type")
    /**
     * Adapter for the primitive int type, shared by every Int property; values come back boxed, so
     * each read is checked for null before being kept.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "lineItemCount")
    /**
     * Nullable because recentItem is the only non-String property whose branch accepts a JSON
     * null.
     */
    private val recentItemAdapter: JsonAdapter<RecentItem?> = moshi
        .adapter(RecentItem::class.java, emptySet(), "recentItem")
    private val paginationAdapter: JsonAdapter<PaginationInfo> = moshi
        .adapter(PaginationInfo::class.java, emptySet(), "pagination")
    private val completionDiscountAdapter: JsonAdapter<CompletionDiscount> = moshi
        .adapter(CompletionDiscount::class.java, emptySet(), "completionDiscount")
    private val registryMetaDataAdapter: JsonAdapter<RegistryMetaData> = moshi
        .adapter(RegistryMetaData::class.java, emptySet(), "registryMetaData")

    @Volatile
    private var constructorCache: Constructor<RegistryListItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RegistryListItem)"
    }

    /**
     * Each successful call returns a new item; a top-level JSON null fails at beginObject, since
     * nothing here checks for it first.
     */
    override fun fromJson(reader: JsonReader): RegistryListItem? {

        // The object must be opened before the key loop; reader.endObject() closes it after the last key.
        reader.beginObject()

        // Each cleared bit marks a defaulted property (_type, _sortOrder) that was present in the JSON.
        var mask = -1
        // Every property starts as null, so after the loop null means the key never appeared or,
        // for the nullable properties, appeared with a null value.
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var lineItemCount: Int? = null
        var filteredLineItemCount: Int? = null
        var totalRequested: Int? = null
        var totalReceived: Int? = null
        var recentItem: RecentItem? = null
        var eventDate: Int? = null
        var sortOrder: String? = null
        var pagination: PaginationInfo? = null
        var completionDiscount: CompletionDiscount? = null
        var stillNeededItemCount: Int? = null
        var registryMetaData: RegistryMetaData? = null
        var purchasedItemCount: Int? = null
        var registryBarcode: String? = null
        var daysLeft: Int? = null

        // A repeated key takes the same branch again and overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Only an explicit JSON null fails here; an absent id is caught after the loop
                    // by missingProperty, so the two cases give different errors.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader)
                    }
                }

                1 -> {
                    type = typeAdapter.fromJson(reader)
                    // Clears bit 1, the position of _type among the constructor parameters, even
                    // when the value read is null, so an explicit null replaces the default.
                    // Example: -1 (0xffffffff) becomes 0xfffffffd.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader)
                    }
                }

                3 -> {
                    lineItemCount = intAdapter.fromJson(reader)
                    if (lineItemCount == null) {
                        throw Util.unexpectedNull(
                            "lineItemCount", "lineItemCount", reader)
                    }
                }

                4 -> {
                    filteredLineItemCount = intAdapter.fromJson(reader)
                    if (filteredLineItemCount == null) {
                        throw Util.unexpectedNull(
                            "filteredLineItemCount", "filteredLineItemCount", reader)
                    }
                }

                5 -> {
                    totalRequested = intAdapter.fromJson(reader)
                    if (totalRequested == null) {
                        throw Util.unexpectedNull(
                            "totalRequested", "totalRequested", reader)
                    }
                }

                6 -> {
                    totalReceived = intAdapter.fromJson(reader)
                    if (totalReceived == null) {
                        throw Util.unexpectedNull(
                            "totalReceived", "totalReceived", reader)
                    }
                }

                // No null check: absent and null both leave recentItem null, and it is passed to
                // the constructor as it is.
                7 ->
                    recentItem = recentItemAdapter.fromJson(reader)

                8 -> {
                    eventDate = intAdapter.fromJson(reader)
                    if (eventDate == null) {
                        throw Util.unexpectedNull(
                            "eventDate", "eventDate", reader)
                    }
                }

                9 -> {
                    sortOrder = typeAdapter.fromJson(reader)
                    // Clears bit 9, matching _sortOrder's place as the tenth constructor
                    // parameter; with _type also read, the mask becomes 0xfffffdfd and the primary
                    // constructor is used.
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    if (pagination == null) {
                        throw Util.unexpectedNull(
                            "pagination", "pagination", reader)
                    }
                }

                11 -> {
                    completionDiscount = completionDiscountAdapter
                        .fromJson(reader)
                    if (completionDiscount == null) {
                        throw Util.unexpectedNull(
                            "completionDiscount", "completionDiscount", reader)
                    }
                }

                12 -> {
                    stillNeededItemCount = intAdapter.fromJson(reader)
                    if (stillNeededItemCount == null) {
                        throw Util.unexpectedNull(
                            "stillNeededItemCount", "stillNeededItemCount", reader)
                    }
                }

                13 -> {
                    registryMetaData = registryMetaDataAdapter
                        .fromJson(reader)
                    if (registryMetaData == null) {
                        throw Util.unexpectedNull(
                            "registryMetaData", "registryMetaData", reader)
                    }
                }

                14 -> {
                    purchasedItemCount = intAdapter.fromJson(reader)
                    if (purchasedItemCount == null) {
                        throw Util.unexpectedNull(
                            "purchasedItemCount", "purchasedItemCount", reader)
                    }
                }

                15 -> {
                    registryBarcode = stringAdapter.fromJson(reader)
                    if (registryBarcode == null) {
                        throw Util.unexpectedNull(
                            "registryBarcode", "registryBarcode", reader)
                    }
                }

                16 -> {
                    daysLeft = intAdapter.fromJson(reader)
                    if (daysLeft == null) {
                        throw Util.unexpectedNull(
                            "daysLeft", "daysLeft", reader)
                    }
                }
            }
        }
        // Consumes the closing brace, so the reader sits just after this object when control
        // returns to the caller.
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be used directly.
        if (mask == 0xfffffdfd.toInt()) {
            // type and sortOrder go in as read, possibly null; every other non-null value must
            // have appeared, and the first absent one in parameter order raises missingProperty.
            val registryListItem: RegistryListItem = RegistryListItem(
                id ?: throw Util.missingProperty(
                    "id", "id", reader),
                type,
                name ?: throw Util.missingProperty(
                    "name", "name", reader),
                lineItemCount ?: throw Util.missingProperty(
                    "lineItemCount", "lineItemCount", reader),
                filteredLineItemCount ?: throw Util.missingProperty(
                    "filteredLineItemCount",
                    "filteredLineItemCount",
                    reader),
                totalRequested ?: throw Util.missingProperty(
                    "totalRequested", "totalRequested", reader),
                totalReceived ?: throw Util.missingProperty(
                    "totalReceived", "totalReceived", reader),
                recentItem,
                eventDate ?: throw Util.missingProperty(
                    "eventDate", "eventDate", reader),
                sortOrder,
                pagination ?: throw Util.missingProperty(
                    "pagination", "pagination", reader),
                completionDiscount ?: throw Util.missingProperty(
                    "completionDiscount", "completionDiscount",
                    reader),
                stillNeededItemCount ?: throw Util.missingProperty(
                    "stillNeededItemCount",
                    "stillNeededItemCount",
                    reader),
                registryMetaData ?: throw Util.missingProperty(
                    "registryMetaData", "registryMetaData", reader),
                purchasedItemCount ?: throw Util.missingProperty(
                    "purchasedItemCount",
                    "purchasedItemCount",
                    reader),
                registryBarcode ?: throw Util.missingProperty(
                    "registryBarcode", "registryBarcode", reader),
                daysLeft ?: throw Util.missingProperty(
                    "daysLeft", "daysLeft", reader)
            )
            return registryListItem
        } else {
            // The volatile field is read once into a local, so the rest of this branch works with
            // a single consistent value.
            var localConstructor: Constructor<RegistryListItem>? = constructorCache
            // Only the first call that needs defaults pays for getDeclaredConstructor; later calls
            // reuse the cached instance.
            if (localConstructor == null) {
                // Kotlin's default-argument constructor: the declared parameters, then an int bit
                // mask of omitted arguments, then a marker parameter of type Util.DEFAULT_CONSTRUCTOR_MARKER.
                val constructor = RegistryListItem::class.java
                    .getDeclaredConstructor(*arrayOf<Class<*>?>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    RecentItem::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    PaginationInfo::class.java,
                    CompletionDiscount::class.java,
                    Int::class.javaPrimitiveType!!,
                    RegistryMetaData::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ))
                localConstructor = constructor
                constructorCache = constructor
            }
            // Arguments follow the primary call's order, then the mask and null for the marker.
            // Example: JSON without _sortOrder leaves the mask at 0xfffffffd; bit 9 is still set,
            // so the constructor ignores the null sortOrder passed and uses its declared default.
            val registryListItemWithDefaults: RegistryListItem = localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id", "id", reader),
                type,
                name ?: throw Util.missingProperty(
                    "name", "name", reader),
                lineItemCount ?: throw Util.missingProperty(
                    "lineItemCount", "lineItemCount", reader),
                filteredLineItemCount ?: throw Util.missingProperty(
                    "filteredLineItemCount",
                    "filteredLineItemCount",
                    reader),
                totalRequested ?: throw Util.missingProperty(
                    "totalRequested", "totalRequested", reader),
                totalReceived ?: throw Util.missingProperty(
                    "totalReceived", "totalReceived", reader),
                recentItem,
                eventDate ?: throw Util.missingProperty(
                    "eventDate", "eventDate", reader),
                sortOrder,
                pagination ?: throw Util.missingProperty(
                    "pagination", "pagination", reader),
                completionDiscount ?: throw Util.missingProperty(
                    "completionDiscount", "completionDiscount",
                    reader),
                stillNeededItemCount ?: throw Util.missingProperty(
                    "stillNeededItemCount",
                    "stillNeededItemCount",
                    reader),
                registryMetaData ?: throw Util.missingProperty(
                    "registryMetaData", "registryMetaData", reader),
                purchasedItemCount ?: throw Util.missingProperty(
                    "purchasedItemCount",
                    "purchasedItemCount",
                    reader),
                registryBarcode ?: throw Util.missingProperty(
                    "registryBarcode", "registryBarcode", reader),
                daysLeft ?: throw Util.missingProperty(
                    "daysLeft", "daysLeft", reader), mask, null)
            return registryListItemWithDefaults
        }
    }

    /**
     * Writes all seventeen keys in the same fixed order whatever their values; a null item is
     * rejected before anything is written.
     */
    override fun toJson(jsonWriter: JsonWriter, registryListItem: RegistryListItem?) {
        var item: RegistryListItem? = registryListItem
        if (item == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            jsonWriter.beginObject()
            jsonWriter.name("id")
            stringAdapter.toJson(jsonWriter, item.itemId)
            jsonWriter.name("_type")
            // registryType may be null; whether it appears as a JSON null or the key is dropped
            // depends on the writer's serializeNulls setting.
            typeAdapter.toJson(jsonWriter, item.registryType)
            jsonWriter.name("name")
            stringAdapter.toJson(jsonWriter, item.name)
            jsonWriter.name("lineItemCount")
            // Each Int property is boxed with Integer.valueOf because the shared adapter takes Int
            // objects.
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.lineItemCount))
            jsonWriter.name("filteredLineItemCount")
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.filteredLineItemCount))
            jsonWriter.name("totalRequested")
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.totalRequested))
            jsonWriter.name("totalReceived")
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.totalReceived))
            jsonWriter.name("recentItem")
            recentItemAdapter.toJson(jsonWriter, item.recentItem)
            jsonWriter.name("eventDate")
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.eventDate))
            // The _sortOrder key is written from sortOrderName, so the JSON name and the Kotlin
            // property name differ; a rename on either side must also be made in the options table
            // used by fromJson.
            jsonWriter.name("_sortOrder")
            typeAdapter.toJson(jsonWriter, item.sortOrderName)
            jsonWriter.name("pagination")
            paginationAdapter.toJson(jsonWriter, item.pagination)
            jsonWriter.name("completionDiscount")
            completionDiscountAdapter.toJson(jsonWriter, item.completionDiscount)
            jsonWriter.name("stillNeededItemCount")
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.stillNeededItemCount))
            jsonWriter.name("registryMetaData")
            registryMetaDataAdapter.toJson(jsonWriter, item.registryMetaData)
            jsonWriter.name("purchasedItemCount")
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.purchasedItemCount))
            jsonWriter.name("registryBarcode")
            stringAdapter.toJson(jsonWriter, item.registryBarcode)
            jsonWriter.name("daysLeft")
            intAdapter.toJson(jsonWriter, Integer.valueOf(item.daysLeft))
            jsonWriter.endObject()
        }
    }
}
