/*
 * Reads and writes TempoOilChangeSchedulingInfo as a JSON object with Moshi. fromJson walks the
 * object's keys, stores each known value in a local, and records in a bit mask which of the ten
 * fields were seen. It then builds the object through the plain constructor or, when some keys
 * were absent, through a defaults constructor found by reflection and cached. toJson writes all
 * ten keys back in a fixed order. The string, float and filter-list adapters are resolved from the
 * Moshi instance once, when the adapter is constructed.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TempoOilChangeSchedulingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TempoOilChangeSchedulingInfo>() {
    /**
     * Key order fixes the index that selectName returns, so it must stay in step with the when
     * branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oilTypeLabel", "oilType", "formattedOilType", "oilViscosityLabel", "oilViscosity", "formattedOilViscosity", "oilCapacityLabel", "formattedOilCapacity", "oilCapacityQuarts", "fittingOilFilters")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "oilTypeLabel")
    /**
     * Uses the boxed Float type so the capacity can be null.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "oilCapacityQuarts")
    private val fittingOilFiltersAdapter: JsonAdapter<List<TempoFitmentPart>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TempoFitmentPart::class.java), emptySet(), "fittingOilFilters")
    /**
     * Shared across threads; two threads may both look the constructor up, and either result can
     * be used.
     */
    @Volatile
    private var cachedConstructor: Constructor<TempoOilChangeSchedulingInfo>? = null
    
    override fun fromJson(reader: JsonReader): TempoOilChangeSchedulingInfo? {
        var oilTypeLabel: String? = null
        var oilType: String? = null
        var formattedOilType: String? = null
        var oilViscosityLabel: String? = null
        var oilViscosity: String? = null
        var formattedOilViscosity: String? = null
        var oilCapacityLabel: String? = null
        var formattedOilCapacity: String? = null
        var oilCapacityQuarts: Float? = null
        var fittingOilFilters: List<TempoFitmentPart>? = null
        // Bit i stands for the field at options index i. All bits start set, and a bit is cleared
        // once its key is read, even if its value is null.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the JSON do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    oilTypeLabel = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    oilType = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    formattedOilType = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    oilViscosityLabel = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    oilViscosity = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    formattedOilViscosity = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    oilCapacityLabel = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    formattedOilCapacity = stringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    oilCapacityQuarts = floatAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    fittingOilFilters = fittingOilFiltersAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // The low ten bits are all clear, giving 0xFFFFFC00, only when all ten keys were present,
        // so every argument can be passed as read.
        if (_mask == 0xFFFFFC00.toInt()) {
            return TempoOilChangeSchedulingInfo(oilTypeLabel, oilType, formattedOilType, oilViscosityLabel, oilViscosity, formattedOilViscosity, oilCapacityLabel, formattedOilCapacity, oilCapacityQuarts, fittingOilFilters)
        } else {
            // Example: with only "oilType" and "oilCapacityQuarts" present the mask is 0xFFFFFEFD;
            // its set bits mark the eight parameters that the defaults constructor fills with
            // their declared defaults.
            val localConstructor: Constructor<TempoOilChangeSchedulingInfo>? = cachedConstructor
            // The extra int and marker parameter types select the Kotlin defaults constructor
            // rather than the primary one; the lookup result is stored in cachedConstructor for
            // later calls.
            val constructor: Constructor<TempoOilChangeSchedulingInfo> = localConstructor ?: TempoOilChangeSchedulingInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return constructor.newInstance(oilTypeLabel, oilType, formattedOilType, oilViscosityLabel, oilViscosity, formattedOilViscosity, oilCapacityLabel, formattedOilCapacity, oilCapacityQuarts, fittingOilFilters, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TempoOilChangeSchedulingInfo?) {
        if (value_ == null) {
            // Writing null is refused here; nullable values must go through a nullSafe wrapper, as
            // the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oilTypeLabel")
        stringAdapter.toJson(writer, value_.oilTypeLabel)
        writer.name("oilType")
        // The backing _oilType string is written under "oilType"; motorOilType is derived from it
        // and is not written.
        stringAdapter.toJson(writer, value_._oilType)
        writer.name("formattedOilType")
        stringAdapter.toJson(writer, value_.formattedOilType)
        writer.name("oilViscosityLabel")
        stringAdapter.toJson(writer, value_.oilViscosityLabel)
        writer.name("oilViscosity")
        stringAdapter.toJson(writer, value_.oilViscosity)
        writer.name("formattedOilViscosity")
        stringAdapter.toJson(writer, value_.formattedOilViscosity)
        writer.name("oilCapacityLabel")
        stringAdapter.toJson(writer, value_.oilCapacityLabel)
        writer.name("formattedOilCapacity")
        stringAdapter.toJson(writer, value_.formattedOilCapacity)
        writer.name("oilCapacityQuarts")
        floatAdapter.toJson(writer, value_.oilCapacityQuarts)
        writer.name("fittingOilFilters")
        fittingOilFiltersAdapter.toJson(writer, value_.fittingOilFilters)
        writer.endObject()
    }


    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "TempoOilChangeSchedulingInfo" + ")")
    }

}
