/*
 * Converts PackagesListConfig to and from a JSON object with the keys packageHeading,
 * packageSubHeading and package. The package key maps to packagePriceListConfig. It is read
 * through a list adapter that hands each element to the PackagePriceListConfig adapter from the
 * same Moshi instance. Parsing therefore descends from PackagesConfig through this list to priced
 * packages and then to detail lines. fromJson picks the primary constructor or the cached
 * default-arguments constructor from a mask of the keys it saw; toJson writes every key, nulls
 * included.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PackagesListConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PackagesListConfig>() {
    /**
     * The JSON key package, not the property name, must appear here for selectName to return index
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageHeading", "packageSubHeading",
        "package")
    /**
     * Used for both heading fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "packageHeading")
    private val nullableListOfPackagePriceListConfigAdapter:
            JsonAdapter<List<PackagePriceListConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PackagePriceListConfig::class.java),
        emptySet(), "packagePriceListConfig")
    @Volatile
    private var constructorRef: Constructor<PackagesListConfig>? = null
    public override fun fromJson(reader: JsonReader): PackagesListConfig {
        var packageHeadingVal: String? = null
        var packageSubHeadingVal: String? = null
        var packagePriceListConfigVal: List<PackagePriceListConfig>? = null
        // Bits 1, 2 and 4 track packageHeading, packageSubHeading and package; a bit that is still
        // set means that parameter takes its default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packageHeadingVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    packageSubHeadingVal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    packagePriceListConfigVal =
                            nullableListOfPackagePriceListConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, meaning every key appeared. Example: if only
        // package is present, mask0 = -5 and the reflective constructor fills in both headings.
        if (mask0 == -8) {
            return PackagesListConfig(
                packageHeading = packageHeadingVal,
                packageSubHeading = packageSubHeadingVal,
                packagePriceListConfig = packagePriceListConfigVal
            )
        }
        // Some properties were absent: use the constructor that applies the defaults
        var localConstructor: Constructor<PackagesListConfig>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = PackagesListConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(packageHeadingVal, packageSubHeadingVal,
            packagePriceListConfigVal, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: PackagesListConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageHeading")
        nullableStringAdapter.toJson(writer, value.packageHeading)
        writer.name("packageSubHeading")
        nullableStringAdapter.toJson(writer, value.packageSubHeading)
        // Written under the JSON name package so that fromJson can read the output back.
        writer.name("package")
        nullableListOfPackagePriceListConfigAdapter.toJson(writer, value.packagePriceListConfig)
        writer.endObject()
    }

    public override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(PackagesListConfig)").toString()
    }
}
