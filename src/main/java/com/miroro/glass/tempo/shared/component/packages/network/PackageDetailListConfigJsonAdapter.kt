/*
 * Reads and writes PackageDetailListConfig as a JSON object with the keys packageDetail and
 * packageSign. fromJson records in a bit mask which keys appeared. If both appeared it calls the
 * primary constructor; otherwise it reflectively calls Kotlin's default-arguments constructor, so
 * absent properties get their declared defaults. toJson always writes both keys, nulls included,
 * and writes the raw _packageSign string, not the resolved icon.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PackageDetailListConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDetailListConfig>() {
    /**
     * Order matters: selectName returns 0 for packageDetail and 1 for packageSign, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageDetail", "packageSign")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "packageDetail")
    @Volatile
    private var constructorRef: Constructor<PackageDetailListConfig>? = null
    public override fun fromJson(reader: JsonReader): PackageDetailListConfig {
        var packageDetailVal: String? = null
        var packageSignVal: String? = null
        // Every bit starts set, which means use the default, and reading a key clears its bit even
        // when the value is JSON null; both keys read gives -1 and ~1 and ~2 = -4.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packageDetailVal = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    packageSignVal = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return PackageDetailListConfig(
                packageDetail = packageDetailVal,
                _packageSign = packageSignVal
            )
        }
        // Some properties were absent: use the constructor that applies the defaults
        var localConstructor: Constructor<PackageDetailListConfig>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = PackageDetailListConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter. Example: reading only packageDetail gives
        // mask0 = -2, so bit 2 stays set and _packageSign takes its default.
        return localConstructor.newInstance(packageDetailVal, packageSignVal, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: PackageDetailListConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageDetail")
        stringAdapter.toJson(writer, value.packageDetail)
        writer.name("packageSign")
        stringAdapter.toJson(writer, value._packageSign)
        writer.endObject()
    }

    public override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(PackageDetailListConfig)").toString()
    }
}
