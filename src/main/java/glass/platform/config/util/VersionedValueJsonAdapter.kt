/*
 * Reads and writes VersionedValue<T> as a JSON object: the RangedValue keys plus an "overwrites"
 * array, whose elements go through the adapter Moshi supplies for RangedValue<T>. Each known key
 * is decoded by its own adapter and clears one bit of a mask. When all five keys that have
 * defaults are present, the constructor is called directly. Otherwise a cached reflective
 * constructor receives the mask, so Kotlin fills in the missing fields. Unknown keys are skipped,
 * and writing always emits all six keys.
 */
package glass.platform.config.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class VersionedValueJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<VersionedValue<T?>>() {

    /**
     * T is the only type parameter, so Moshi must pass exactly one type argument.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The position of each key here is the index selectName returns, so reordering the list
     * requires reordering the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "minVersion",
        "maxVersion",
        "minOsVersion",
        "maxOsVersion",
        "overwrites"
    )

    /**
     * The name "value" only labels errors raised by this adapter.
     */
    val nullableTypeAtValueAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "value")
    val nullableAppVersionAtMinVersionAdapter: JsonAdapter<AppVersion?> = moshi.adapter(AppVersion::class.java, emptySet(), "minVersion")
    val intAtMinOsVersionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minOsVersion")
    /**
     * Builds the type List<RangedValue<T>> from T at runtime, because generic arguments are
     * erased; this is how each overwrite element reaches a RangedValue adapter.
     */
    val nullableListOfRangedValueOfTypeAtOverwritesAdapter: JsonAdapter<List<RangedValue<T?>>?> = moshi.adapter<List<RangedValue<T?>>?>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(RangedValue::class.java, types[0])), emptySet(),
            "overwrites")

    /**
     * Cached after the first lookup. Concurrent first calls may each look it up, but they find the
     * same constructor.
     */
    @Volatile
    var constructorRef: Constructor<VersionedValue<T?>>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VersionedValue)"
    }

    override fun fromJson(reader: JsonReader): VersionedValue<T?> {
        var value: T? = null
        var minVersion: AppVersion? = null
        var maxVersion: AppVersion? = null
        var minOsVersion: Int? = 0
        // Placeholders for the primitive parameters. When a key is missing, its bit stays set and
        // the constructor ignores this 0.
        var maxOsVersion: Int? = 0
        var overwrites: List<RangedValue<T?>>? = null
        // Starts with all bits set. Bits 1 to 5 map to minVersion, maxVersion, minOsVersion,
        // maxOsVersion and overwrites, and bit 0 for value stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // VALUE: T? (Source: 'value', nullable, ).
                0 -> value = nullableTypeAtValueAdapter.fromJson(reader)
                // MIN_VERSION: AppVersion? (Source: 'minVersion', nullable, ).
                1 -> {
                    minVersion = nullableAppVersionAtMinVersionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // MAX_VERSION: AppVersion? (Source: 'maxVersion', nullable, ).
                2 -> {
                    maxVersion = nullableAppVersionAtMinVersionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // MIN_OS_VERSION: Int (Source: 'minOsVersion', non-null).
                3 -> {
                    minOsVersion = intAtMinOsVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minOsVersion", "minOsVersion", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // MAX_OS_VERSION: Int (Source: 'maxOsVersion', non-null).
                4 -> {
                    maxOsVersion = intAtMinOsVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxOsVersion", "maxOsVersion", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // OVERWRITES: List<RangedValue<T>>? (Source: 'overwrites', nullable, ).
                5 -> {
                    overwrites = nullableListOfRangedValueOfTypeAtOverwritesAdapter.fromJson(reader)
                    // Clears bit 5. Each element must be a full RangedValue object, so an
                    // overwrite cannot carry overwrites of its own.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"value":5,"overwrites":[]} clears only bit 5, giving 0xffffffdf, so this check
        // fails. The reflective path then supplies the default version bounds, minOsVersion 0 and
        // maxOsVersion Int.MAX_VALUE.
        if (mask0 == 0xffffffc1.toInt()) {
            // Consistent ctor, just use it.
            return VersionedValue<T?>(
                    minVersion = minVersion,
                    maxVersion = maxVersion,
                    minOsVersion = minOsVersion!!,
                    maxOsVersion = maxOsVersion!!,
                    overwrites = overwrites,
                    value = value
            )
        } else {
            // Slow ctor path that delegates default value resolution to Kotlin.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: (VersionedValue::class.java.getDeclaredConstructor(Any::class.java, AppVersion::class.java, AppVersion::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<VersionedValue<T?>>).also { constructorRef = it }
            // Arguments follow the declared parameter order: the six fields, then the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                    value,
                    minVersion,
                    maxVersion,
                    minOsVersion,
                    maxOsVersion,
                    overwrites,
                    mask0,
                    null,
            )
        }
    }

    /**
     * Every key is written, with overwrites written as null when there are none, so reading the
     * output back takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: VersionedValue<T?>?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        // Writes the stored base value rather than the resolved one, so reading it back gives
        // the original object.
        nullableTypeAtValueAdapter.toJson(writer, value_._value)
        writer.name("minVersion")
        nullableAppVersionAtMinVersionAdapter.toJson(writer, value_.minVersion)
        writer.name("maxVersion")
        nullableAppVersionAtMinVersionAdapter.toJson(writer, value_.maxVersion)
        writer.name("minOsVersion")
        intAtMinOsVersionAdapter.toJson(writer, value_.minOsVersion)
        writer.name("maxOsVersion")
        intAtMinOsVersionAdapter.toJson(writer, value_.maxOsVersion)
        writer.name("overwrites")
        // Each overwrite is written through the RangedValue adapter in list order, which keeps
        // their priority when the value is read back.
        nullableListOfRangedValueOfTypeAtOverwritesAdapter.toJson(writer, value_.overwrites)
        writer.endObject()
    }
}
