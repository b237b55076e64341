/*
 * Reads and writes RangedValue<T> as a JSON object with the keys value, minVersion, maxVersion,
 * minOsVersion and maxOsVersion, passing each field to a Moshi adapter chosen from the type
 * argument. fromJson records in a bitmask which keys appeared. When all four bound keys are
 * present, it calls the constructor directly. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so missing bounds get their declared defaults. Unknown keys are
 * skipped.
 */
package glass.platform.config.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class RangedValueJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<RangedValue<T?>>() {

    /**
     * T is the only type parameter, so Moshi must pass exactly one type argument.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The position of each key in this list is the index selectName returns and the when branches
     * below match on, so the two must be reordered together.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "minVersion",
        "maxVersion",
        "minOsVersion",
        "maxOsVersion"
    )

    /**
     * Resolved from the runtime type of T; the name "_value" only labels errors raised by this
     * adapter.
     */
    val nullableTypeAtValueAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "_value")
    /**
     * Shared by minVersion and maxVersion.
     */
    val nullableAppVersionAtMinVersionAdapter: JsonAdapter<AppVersion?> = moshi.adapter(AppVersion::class.java, emptySet(), "minVersion")
    /**
     * Shared by minOsVersion and maxOsVersion.
     */
    val intAtMinOsVersionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minOsVersion")

    @Volatile
    var constructorRef: Constructor<RangedValue<T?>>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RangedValue)"
    }

    override fun fromJson(reader: JsonReader): RangedValue<T?> {
        var value_: T? = null
        var minVersion: AppVersion? = null
        var maxVersion: AppVersion? = null
        var minOsVersion: Int? = 0
        var maxOsVersion: Int? = 0
        // Bit i set means constructor parameter i should take its Kotlin default, and reading a
        // key clears its bit. Bit 0 (value) is never cleared because value has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // VALUE_: T? (Source: 'value', nullable, ).
                0 -> value_ = nullableTypeAtValueAdapter.fromJson(reader)
                // MIN_VERSION: AppVersion? (Source: 'minVersion', nullable, ).
                1 -> {
                    minVersion = nullableAppVersionAtMinVersionAdapter.fromJson(reader)
                    // Clears bit 1. An explicit JSON null still counts as present, so the null is
                    // kept instead of the default, and isApplicable will then be false.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // MAX_VERSION: AppVersion? (Source: 'maxVersion', nullable, ).
                2 -> {
                    maxVersion = nullableAppVersionAtMinVersionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // MIN_OS_VERSION: Int (Source: 'minOsVersion', non-null).
                3 -> {
                    // A JSON null for an OS bound throws instead of falling back to the default.
                    minOsVersion = intAtMinOsVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minOsVersion", "minOsVersion", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // MAX_OS_VERSION: Int (Source: 'maxOsVersion', non-null).
                4 -> {
                    maxOsVersion = intAtMinOsVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxOsVersion", "maxOsVersion", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"value":true,"minOsVersion":26} clears only bit 3, giving 0xfffffff7, so this
        // check fails. The reflective path then fills in the default version bounds and
        // Int.MAX_VALUE for maxOsVersion. The 0 placeholders are ignored wherever a bit is still
        // set.
        if (mask0 == 0xffffffe1.toInt()) {
            // Consistent ctor, just use it.
            return RangedValue<T?>(
                _value = value_,
                minVersion = minVersion,
                maxVersion = maxVersion,
                minOsVersion = minOsVersion!!,
                maxOsVersion = maxOsVersion!!,
            )
        } else {
            // Slow ctor path that delegates default value resolution to Kotlin.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: (RangedValue::class.java.getDeclaredConstructor(Any::class.java, AppVersion::class.java, AppVersion::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<RangedValue<T?>>).also { constructorRef = it }
            // Arguments follow the declared parameter order: the five fields, then the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                    value_,
                    minVersion,
                    maxVersion,
                    minOsVersion,
                    maxOsVersion,
                    mask0,
                    null,
                )
        }
    }

    /**
     * Every key is written even when it holds its default, so reading this output back clears bits
     * 1 to 4 and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: RangedValue<T?>?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        nullableTypeAtValueAdapter.toJson(writer, value_._value)
        writer.name("minVersion")
        nullableAppVersionAtMinVersionAdapter.toJson(writer, value_.minVersion)
        writer.name("maxVersion")
        nullableAppVersionAtMinVersionAdapter.toJson(writer, value_.maxVersion)
        writer.name("minOsVersion")
        intAtMinOsVersionAdapter.toJson(writer, value_.minOsVersion)
        writer.name("maxOsVersion")
        intAtMinOsVersionAdapter.toJson(writer, value_.maxOsVersion)
        writer.endObject()
    }
}
