/*
 * Converts PackagesConfig to and from JSON with the keys packagesV1 and athModule. packagesV1 goes
 * through the constructor. athModule is a mutable property the class inherits, so it is assigned
 * after construction. fromJson therefore tracks the constructor parameter with mask0 and the
 * property with a separate flag, and toJson always writes both keys.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PackagesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PackagesConfig>() {
    /**
     * Index 0 is the constructor parameter and index 1 the inherited property; the when branches
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packagesV1", "athModule")
    private val nullablePackagesListConfigAdapter: JsonAdapter<PackagesListConfig?> =
            moshi.adapter(PackagesListConfig::class.java, emptySet(), "packages")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "athModule")
    @Volatile
    private var constructorRef: Constructor<PackagesConfig>? = null
    public override fun fromJson(reader: JsonReader): PackagesConfig {
        var packagesVal: PackagesListConfig? = null
        var mask0: Int = -1
        var athModuleVal: String? = null
        var athModuleIsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packagesVal = nullablePackagesListConfigAdapter.fromJson(reader)
                    // With a single parameter the mask is just -1 with bit 1 cleared, so it is
                    // assigned directly instead of masked.
                    mask0 = -2
                }
                1 -> {
                    athModuleVal = nullableStringAdapter.fromJson(reader)
                    athModuleIsSet = true
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // mask0 stays -1 when packagesV1 is missing, which selects the reflective constructor so
        // packages gets its default.
        val result: PackagesConfig = if (mask0 == -2) {
            PackagesConfig(
                packages = packagesVal
            )
        } else {
            // Some properties were absent: use the constructor that applies the defaults
            var localConstructor: Constructor<PackagesConfig>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = PackagesConfig::class.java.getDeclaredConstructor(
                    PackagesListConfig::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            localConstructor.newInstance(packagesVal, mask0, null)
        }
        // Assigned only when the key appeared, even as JSON null; if the key is absent, athModule
        // keeps whatever value construction gave it.
        if (athModuleIsSet) {
            result.athModule = athModuleVal
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value: PackagesConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packagesV1")
        nullablePackagesListConfigAdapter.toJson(writer, value.packages)
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(PackagesConfig)")}
}
