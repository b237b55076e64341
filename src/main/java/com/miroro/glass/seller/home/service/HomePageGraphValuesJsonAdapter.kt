/*
 * Converts HomePageGraphValues to and from a JSON object of six keys through Moshi's streaming
 * API. fromJson accepts the keys in any order and skips unknown ones. Five properties are required
 * and non-null, so an explicit JSON null fails at once, while a missing key fails after the object
 * is closed. Only lastRefreshTimestamp has a default; one mask bit tracks it and decides between
 * the plain constructor and the cached reflective synthetic constructor. toJson writes all six
 * keys in a fixed order with the same delegate adapters.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This is auto-Generated class using MOSHI library <br></br>
 * for HomePageGraphValues<br></br>
 */
internal class HomePageGraphValuesJsonAdapter(moshi: Moshi) : JsonAdapter<HomePageGraphValues>() {
    @Volatile
    private var constructorRef: Constructor<HomePageGraphValues>? = null
    /**
     * The index order here is the branch order in fromJson, from status at 0 to totalOrders at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "chartItems",
        "lastRefreshTimestamp",
        "totalAmount",
        "totalUnits",
        "totalOrders"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )
    /**
     * Builds a java.util.List<ChartItem> type, so each element goes through whatever adapter this
     * Moshi instance supplies for ChartItem.
     */
    private val listOfChartItemAdapter: JsonAdapter<List<ChartItem>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ChartItem::class.java
        ),
        emptySet(), "chartItems"
    )
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "lastRefreshTimestamp"
    )
    /**
     * Uses the primitive double type and serves both totalAmount and totalUnits.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(), "totalAmount"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "totalOrders"
    )

    override fun fromJson(reader: JsonReader): HomePageGraphValues? {
        var status: String? = null
        var chartItems: List<ChartItem>? = null
        var lastRefreshTimestamp: Long? = null
        var totalAmount: Double? = null
        var totalUnits: Double? = null
        var totalOrders: Int? = null
        // Bit 2 is cleared when lastRefreshTimestamp was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a null value raises the unexpected-null error here, without
                // waiting for the missing-property check after endObject.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status", reader
                )
                1 -> chartItems = listOfChartItemAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("chartItems", "chartItems", reader)
                2 -> {
                    lastRefreshTimestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalAmount", "totalAmount", reader
                )
                4 -> totalUnits = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalUnits", "totalUnits", reader
                )
                5 -> totalOrders = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalOrders", "totalOrders", reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with only bit 2 cleared is -5. This branch runs when lastRefreshTimestamp appeared,
        // even as JSON null, and that null then replaces the default.
        if (mask0 == -5) {
            return HomePageGraphValues(
                status ?: throw Util.missingProperty(
                    "status",
                    "status", reader
                ),
                chartItems ?: throw Util
                    .missingProperty("chartItems", "chartItems", reader),
                lastRefreshTimestamp,
                totalAmount ?: throw Util.missingProperty(
                    "totalAmount", "totalAmount", reader
                ),
                totalUnits ?: throw Util.missingProperty(
                    "totalUnits", "totalUnits", reader
                ),
                totalOrders ?: throw Util.missingProperty(
                    "totalOrders", "totalOrders", reader
                )
                )
        } else {
            // A missing lastRefreshTimestamp takes its default through the synthetic constructor
            val localConstructor: Constructor<HomePageGraphValues> = this.constructorRef
                ?: HomePageGraphValues::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The type list in the lookup above must match the primary constructor's JVM parameter
            // types, followed by the int mask and the marker. A required property that is still
            // missing throws before the constructor is invoked. With mask0 at -1, bit 2 stays set
            // and the timestamp default applies.
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                chartItems ?: throw Util.missingProperty("chartItems", "chartItems", reader),
                lastRefreshTimestamp,
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                totalUnits ?: throw Util.missingProperty("totalUnits", "totalUnits", reader),
                totalOrders ?: throw Util.missingProperty("totalOrders", "totalOrders", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter?, _value: HomePageGraphValues?) {
        if (_value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The lastRefreshTimestamp name is always emitted before its value. When that value is
        // null, whether the key stays in the output depends on the writer's serializeNulls
        // setting.
        writer!!.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, _value.status)
        writer.name("chartItems")
        listOfChartItemAdapter.toJson(writer, _value.chartItems)
        writer.name("lastRefreshTimestamp")
        nullableLongAdapter.toJson(writer, _value.lastRefreshTimestamp)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, _value.totalAmount)
        writer.name("totalUnits")
        doubleAdapter.toJson(writer, _value.totalUnits)
        writer.name("totalOrders")
        intAdapter.toJson(writer, _value.totalOrders)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomePageGraphValues)"
    }
}
