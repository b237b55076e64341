/*
 * Converts SellerWeeklyDates to and from JSON objects with four string fields. fromJson matches
 * each name against a fixed options table, reads every known value through one shared nullable
 * String adapter and skips unknown names. It also tracks in a bit mask which fields appeared. That
 * mask decides between the plain constructor and a defaults constructor found by reflection and
 * cached across calls. toJson writes all four fields in the same order as the table.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellerWeeklyDatesJsonAdapter(moshi: Moshi) : JsonAdapter<SellerWeeklyDates>() {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * rely on 0 to 3 mapping to these names in this order.
     */
    private val options = JsonReader.Options.of("settleDate", "payPeriodFromDate", "payPeriodToDate", "payCycleStatus")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "settleDate")

    /**
     * Filled the first time any field is missing and reused by later calls; concurrent first calls
     * may each do the lookup, and the last write wins.
     */
    @Volatile private var _constructorRef: Constructor<SellerWeeklyDates>? = null

    override fun fromJson(reader: JsonReader): SellerWeeklyDates? {
        reader.beginObject()
        var settleDate: String? = null; var payPeriodFromDate: String? = null; var payPeriodToDate: String? = null; var payCycleStatus: String? = null
        // Starts with every bit set, and reading field n clears bit n even when its JSON value is
        // null. For example, seeing only settleDate and payCycleStatus leaves 0xfffffff6, so bits
        // 1 and 2 send both pay period dates to their defaults.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) { -1 -> { reader.skipName(); reader.skipValue(); continue }
              0 -> { settleDate = stringAdapter.fromJson(reader); _mask = _mask and 0xfffffffe.toInt() }
              1 -> { payPeriodFromDate = stringAdapter.fromJson(reader); _mask = _mask and 0xfffffffd.toInt() }
              2 -> { payPeriodToDate = stringAdapter.fromJson(reader); _mask = _mask and 0xfffffffb.toInt() }
              3 -> { payCycleStatus = stringAdapter.fromJson(reader); _mask = _mask and 0xfffffff7.toInt() } } }
        reader.endObject()
        // Bits still set in _mask mark arguments left to the constructor's defaults
        return if (_mask == 0xfffffff0.toInt()) SellerWeeklyDates(settleDate, payPeriodFromDate, payPeriodToDate, payCycleStatus)
        else run { val _ctor = _constructorRef ?: SellerWeeklyDates::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { _constructorRef = it }; _ctor.newInstance(settleDate, payPeriodFromDate, payPeriodToDate, payCycleStatus, _mask, null) }
    }

    override fun toJson(writer: JsonWriter, value: SellerWeeklyDates?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("settleDate"); stringAdapter.toJson(writer, value.settleDate)
        writer.name("payPeriodFromDate"); stringAdapter.toJson(writer, value.payPeriodFromDate)
        writer.name("payPeriodToDate"); stringAdapter.toJson(writer, value.payPeriodToDate)
        writer.name("payCycleStatus"); stringAdapter.toJson(writer, value.payCycleStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SellerWeeklyDates)"

}
