/*
 * Converts Wmsc to and from a JSON object with one numeric "netPayable" field. fromJson reads the
 * field through a nullable Double adapter and skips all other keys. Seeing the key clears bit 0 of
 * a mask, and that bit selects either the direct constructor or a cached reflective defaults
 * constructor.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WmscJsonAdapter(moshi: Moshi) : JsonAdapter<Wmsc>() {
    private val options = JsonReader.Options.of("netPayable")

    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "netPayable")

    /**
     * Looked up only when netPayable is absent, then reused; concurrent first calls may each do
     * the lookup.
     */
    @Volatile private var _constructorRef: Constructor<Wmsc>? = null

    override fun fromJson(reader: JsonReader): Wmsc? {
        reader.beginObject()
        var netPayable: Double? = null
        // Example: {} keeps -1, so the defaults constructor yields 0.0, while {"netPayable":null}
        // leaves 0xfffffffe and passes null explicitly.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) { -1 -> { reader.skipName(); reader.skipValue(); continue }
              0 -> { netPayable = nullableDoubleAdapter.fromJson(reader); _mask = _mask and 0xfffffffe.toInt() } } }
        reader.endObject()
        // A bit still set in _mask marks an argument left to the constructor's default
        return if (_mask == 0xfffffffe.toInt()) Wmsc(netPayable)
        else run { val _ctor = _constructorRef ?: Wmsc::class.java.getDeclaredConstructor(Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { _constructorRef = it }; _ctor.newInstance(netPayable, _mask, null) }
    }

    override fun toJson(writer: JsonWriter, value: Wmsc?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("netPayable"); nullableDoubleAdapter.toJson(writer, value.netPayable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Wmsc)"

}
