/*
 * Converts Feed to and from a JSON object with one key per property. Three delegate adapters from
 * Moshi handle every value: one for strings, one for boxed integers and one for string lists. The
 * code here only routes keys to them. fromJson collects values into locals plus a bit mask of the
 * keys it saw, then either calls the Feed constructor directly when all twenty keys appeared or
 * uses the cached synthetic default constructor so that missing keys take their defaults. toJson
 * writes all twenty keys in declaration order.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Feed]. Every property is nullable; keys missing from the input
 * fall back to the constructor defaults through the synthetic default constructor.
 */
class FeedJsonAdapter(moshi: Moshi) : JsonAdapter<Feed>() {
    /**
     * Each name's position is both the index selectName returns and the bit cleared in mask0:
     * feedId is 0 and bit 0x1, and markets is 19 and bit 0x80000. Inserting or reordering a name
     * shifts both values, so the when branches and the constructor argument order must change to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feedId", "feedType", "itemsReceived", "itemsSucceeded", "itemsFailed",
        "itemsProcessing", "feedStatus", "feedDate", "modifiedDtm", "batchId", "fileName",
        "itemDataErrorCount", "itemSystemErrorCount", "itemTimeoutErrorCount",
        "itemsInReviewCount", "channelType", "orgId", "partnerId", "version", "markets",
    )

    /**
     * This one adapter serves all eleven string properties. The name argument is just the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feedId")
    /**
     * The adapter is requested for the boxed Integer type, so a JSON null gives a null count
     * instead of failing. It serves all eight count properties.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemsReceived")
    /**
     * Built for List<String>, matching the markets property, which allows a null list and null
     * elements.
     */
    private val stringListAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "markets",
        )

    /**
     * Filled on the first read that misses any key and reused afterwards, so the reflective lookup
     * normally runs once per adapter.
     */
    @Volatile
    private var cachedConstructor: Constructor<Feed>? = null

    override fun fromJson(reader: JsonReader): Feed {
        var feedId: String? = null
        var feedType: String? = null
        var itemsReceived: Int? = null
        var itemsSucceeded: Int? = null
        var itemsFailed: Int? = null
        var itemsProcessing: Int? = null
        var feedStatus: String? = null
        var feedDate: String? = null
        var modifiedDtm: String? = null
        var batchId: String? = null
        var fileName: String? = null
        var itemDataErrorCount: Int? = null
        var itemSystemErrorCount: Int? = null
        var itemTimeoutErrorCount: Int? = null
        var itemsInReviewCount: Int? = null
        var channelType: String? = null
        var orgId: String? = null
        var partnerId: String? = null
        var version: String? = null
        var markets: List<String?>? = null

        // All twenty low bits start set, and each branch clears the bit matching its option index.
        // A key given explicitly as null still clears its bit. Here that has no effect on the
        // result, because every default is also null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one, and its bit
                // is simply cleared again.
                0 -> { feedId = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv() }
                1 -> { feedType = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000002.inv() }
                2 -> { itemsReceived = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00000004.inv() }
                3 -> { itemsSucceeded = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00000008.inv() }
                4 -> { itemsFailed = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00000010.inv() }
                5 -> { itemsProcessing = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00000020.inv() }
                6 -> { feedStatus = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000040.inv() }
                7 -> { feedDate = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000080.inv() }
                8 -> { modifiedDtm = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000100.inv() }
                9 -> { batchId = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000200.inv() }
                10 -> { fileName = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000400.inv() }
                11 -> { itemDataErrorCount = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00000800.inv() }
                12 -> { itemSystemErrorCount = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00001000.inv() }
                13 -> { itemTimeoutErrorCount = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00002000.inv() }
                14 -> { itemsInReviewCount = integerAdapter.fromJson(reader); mask0 = mask0 and 0x00004000.inv() }
                15 -> { channelType = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00008000.inv() }
                16 -> { orgId = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00010000.inv() }
                17 -> { partnerId = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00020000.inv() }
                18 -> { version = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00040000.inv() }
                19 -> { markets = stringListAdapter.fromJson(reader); mask0 = mask0 and 0x00080000.inv() }
                // When unknown values are encountered skip them.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0x100000 has exactly the low twenty bits clear, so every key was read. For input
        // holding only feedId and markets, mask0 = -1 and 0x1.inv() and 0x80000.inv() = -0x80002,
        // so the reflective path runs and the other eighteen properties take their defaults.
        return if (mask0 == -0x100000) {
            Feed(
                feedId = feedId,
                feedType = feedType,
                itemsReceived = itemsReceived,
                itemsSucceeded = itemsSucceeded,
                itemsFailed = itemsFailed,
                itemsProcessing = itemsProcessing,
                feedStatus = feedStatus,
                feedDate = feedDate,
                modifiedDtm = modifiedDtm,
                batchId = batchId,
                fileName = fileName,
                itemDataErrorCount = itemDataErrorCount,
                itemSystemErrorCount = itemSystemErrorCount,
                itemTimeoutErrorCount = itemTimeoutErrorCount,
                itemsInReviewCount = itemsInReviewCount,
                channelType = channelType,
                orgId = orgId,
                partnerId = partnerId,
                version = version,
                markets = markets,
            )
        } else {
            // The parameter types must match Feed's synthetic constructor exactly: the twenty
            // property types in declaration order, then the primitive Int mask, then the marker.
            // Changing a Feed property's type or order without updating this list makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val constructor = cachedConstructor ?: Feed::class.java.getDeclaredConstructor(
                String::class.javaObjectType,
                String::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                List::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // The arguments follow the same order as the parameter list. mask0 selects which
            // defaults apply, and the final null fills the marker parameter.
            constructor.newInstance(
                feedId, feedType, itemsReceived, itemsSucceeded, itemsFailed, itemsProcessing,
                feedStatus, feedDate, modifiedDtm, batchId, fileName, itemDataErrorCount,
                itemSystemErrorCount, itemTimeoutErrorCount, itemsInReviewCount, channelType,
                orgId, partnerId, version, markets, mask0, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Feed?) {
        // Only a null Feed itself is rejected here. Null properties inside a Feed are passed on to
        // the delegate adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A name is written for every property, including null ones. With Moshi's JsonWriter,
        // whether a null value is emitted or dropped along with its name depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("feedId")
        stringAdapter.toJson(writer, value.feedId)
        writer.name("feedType")
        stringAdapter.toJson(writer, value.feedType)
        writer.name("itemsReceived")
        integerAdapter.toJson(writer, value.itemsReceived)
        writer.name("itemsSucceeded")
        integerAdapter.toJson(writer, value.itemsSucceeded)
        writer.name("itemsFailed")
        integerAdapter.toJson(writer, value.itemsFailed)
        writer.name("itemsProcessing")
        integerAdapter.toJson(writer, value.itemsProcessing)
        writer.name("feedStatus")
        stringAdapter.toJson(writer, value.feedStatus)
        writer.name("feedDate")
        stringAdapter.toJson(writer, value.feedDate)
        writer.name("modifiedDtm")
        stringAdapter.toJson(writer, value.modifiedDtm)
        writer.name("batchId")
        stringAdapter.toJson(writer, value.batchId)
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("itemDataErrorCount")
        integerAdapter.toJson(writer, value.itemDataErrorCount)
        writer.name("itemSystemErrorCount")
        integerAdapter.toJson(writer, value.itemSystemErrorCount)
        writer.name("itemTimeoutErrorCount")
        integerAdapter.toJson(writer, value.itemTimeoutErrorCount)
        writer.name("itemsInReviewCount")
        integerAdapter.toJson(writer, value.itemsInReviewCount)
        writer.name("channelType")
        stringAdapter.toJson(writer, value.channelType)
        writer.name("orgId")
        stringAdapter.toJson(writer, value.orgId)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value.partnerId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("markets")
        stringListAdapter.toJson(writer, value.markets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Feed)"
}
