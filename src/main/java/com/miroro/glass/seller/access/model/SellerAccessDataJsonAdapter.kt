/*
 * Converts SellerAccessData to and from JSON and hands the "feature" map of NavigationSection to
 * FeatureLevelAccess to an adapter taken from Moshi. When the key is present, the primary
 * constructor is called directly. When it is missing, the Kotlin default-argument constructor is
 * looked up by reflection once, cached, and called, so the emptyMap default applies.
 */
package com.miroro.glass.seller.access.model

import app.model.NavigationSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellerAccessDataJsonAdapter(moshi: Moshi) : JsonAdapter<SellerAccessData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feature")
    private val featureAdapter: JsonAdapter<Map<NavigationSection, FeatureLevelAccess>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                NavigationSection::class.java,
                FeatureLevelAccess::class.java
            ), emptySet(), "feature"
        )

    /**
     * Volatile makes a cached constructor visible across threads. Threads racing on the first
     * lookup each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SellerAccessData>? = null

    override fun fromJson(reader: JsonReader): SellerAccessData {
        reader.beginObject()
        var feature: Map<NavigationSection, FeatureLevelAccess>? = null
        // Bit 0 set means parameter 0 needs its default. -1 has every bit set, and -2 clears bit 0
        // once feature is read. For example, {"feature":{}} gives -2 and takes the direct path,
        // while {} keeps -1 and takes the reflective path.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    feature = featureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feature", "feature", reader
                    )
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // feature!! cannot fail here, because mask0 becomes -2 only after a non-null map is
        // assigned.
        return if (mask0 == -2) {
            SellerAccessData(
                feature!!
            )
        } else {
            val localConstructor: Constructor<SellerAccessData>? = this.constructorRef
            if (localConstructor == null) {
                // The signature is the declared parameter, an Int bitmask and a marker type. The
                // marker argument is passed as null below.
                val constructor: Constructor<SellerAccessData> =
                    SellerAccessData::class.java.getDeclaredConstructor(
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                feature,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SellerAccessData?) {
        // Null input is rejected, just as in the FeatureLevelAccess adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feature")
        featureAdapter.toJson(writer, value_.feature)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SellerAccessData)"
}
