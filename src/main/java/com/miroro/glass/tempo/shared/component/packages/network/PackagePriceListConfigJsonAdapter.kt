/*
 * Converts PackagePriceListConfig to and from a JSON object with the keys packageList, packageName
 * and packagePrice. Nested detail entries are read through a list adapter, which hands each
 * element to the PackageDetailListConfig adapter supplied by the same Moshi instance. fromJson
 * clears one mask bit for each key it sees and uses the primary constructor only when all three
 * appeared; otherwise it uses the cached reflective default-arguments constructor. toJson writes
 * all three keys in a fixed order, nulls included.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PackagePriceListConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PackagePriceListConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packageList", "packageName",
        "packagePrice")
    private val nullableListOfPackageDetailListConfigAdapter:
            JsonAdapter<List<PackageDetailListConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PackageDetailListConfig::class.java),
        emptySet(), "packageList")
    /**
     * Shared by packageName and packagePrice, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "packageName")
    @Volatile
    private var constructorRef: Constructor<PackagePriceListConfig>? = null
    public override fun fromJson(reader: JsonReader): PackagePriceListConfig {
        var packageListVal: List<PackageDetailListConfig>? = null
        var packageNameVal: String? = null
        var packagePriceVal: String? = null
        // Bits 1, 2 and 4 stand for packageList, packageName and packagePrice, and a set bit tells
        // the default-arguments constructor to use the declared default; all three read gives -1
        // and ~7 = -8.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packageListVal = nullableListOfPackageDetailListConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    packageNameVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    packagePriceVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        if (mask0 == -8) {
            return PackagePriceListConfig(
                packageList = packageListVal,
                packageName = packageNameVal,
                packagePrice = packagePriceVal
            )
        }
        // Some properties were absent: use the constructor that applies the defaults
        var localConstructor: Constructor<PackagePriceListConfig>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = PackagePriceListConfig::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Example: JSON with only packagePrice clears bit 4, leaving mask0 = -5, so packageList
        // and packageName take their null defaults; the final null is the marker argument.
        return localConstructor.newInstance(packageListVal, packageNameVal, packagePriceVal, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: PackagePriceListConfig?) {
        if (value == null) {
            // A null top-level value is rejected here; a nullSafe wrapper writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageList")
        nullableListOfPackageDetailListConfigAdapter.toJson(writer, value.packageList)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("packagePrice")
        nullableStringAdapter.toJson(writer, value.packagePrice)
        writer.endObject()
    }

    public override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(PackagePriceListConfig)").toString()
    }
}
