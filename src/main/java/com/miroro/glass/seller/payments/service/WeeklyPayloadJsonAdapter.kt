/*
 * Converts WeeklyPayload to and from a JSON object holding one "response" array. fromJson reads
 * the array through a List<SellerWeeklyDates> adapter obtained from Moshi and ignores other keys.
 * It records in a one-bit mask whether "response" appeared. If it did, the constructor is called
 * directly; otherwise a cached reflective constructor receives the mask so the declared default
 * applies.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeeklyPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyPayload>() {
    private val options = JsonReader.Options.of("response")

    /**
     * Built from a parameterized List type, so Moshi supplies element conversion using whatever
     * adapter it resolves for SellerWeeklyDates.
     */
    private val nullableListOfNullableSellerWeeklyDatesAdapter = moshi.adapter<List<SellerWeeklyDates>?>(Types.newParameterizedType(List::class.java, SellerWeeklyDates::class.java), emptySet(), "response")

    @Volatile private var _constructorRef: Constructor<WeeklyPayload>? = null

    override fun fromJson(reader: JsonReader): WeeklyPayload? {
        reader.beginObject()
        var response: List<SellerWeeklyDates>? = null
        // Example: {"other":1} leaves the mask at -1, so the defaults constructor runs;
        // {"response":null} clears bit 0 and passes null directly to the constructor.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) { -1 -> { reader.skipName(); reader.skipValue(); continue }
              0 -> { response = nullableListOfNullableSellerWeeklyDatesAdapter.fromJson(reader); _mask = _mask and 0xfffffffe.toInt() } } }
        reader.endObject()
        // A bit still set in _mask marks an argument left to the constructor's default
        return if (_mask == 0xfffffffe.toInt()) WeeklyPayload(response)
        else run { val _ctor = _constructorRef ?: WeeklyPayload::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { _constructorRef = it }; _ctor.newInstance(response, _mask, null) }
    }

    override fun toJson(writer: JsonWriter, value: WeeklyPayload?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("response"); nullableListOfNullableSellerWeeklyDatesAdapter.toJson(writer, value.response)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeeklyPayload)"

}
