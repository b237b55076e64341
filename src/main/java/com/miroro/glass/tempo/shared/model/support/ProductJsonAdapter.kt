package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Product. The three fields are strings and share one string adapter; the
 * product's other keys are skipped.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    private val options = JsonReader.Options.of("usItemId", "name", "availabilityStatus")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "usItemId")
    @Volatile
    private var constructorCache: Constructor<Product>? = null

    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var usItemId: String? = null
        var name: String? = null
        var availabilityStatus: String? = null
        // One bit per field, cleared when its key is read, even with a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    usItemId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    availabilityStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8: all three keys were read, so the primary constructor is enough.
        return if (mask0 == -8) {
            Product(usItemId = usItemId, name = name, _availabilityStatus = availabilityStatus)
        } else {
            val localConstructor = constructorCache ?: Product::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(usItemId, name, availabilityStatus, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usItemId")
        stringAdapter.toJson(writer, value_.usItemId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("availabilityStatus")
        stringAdapter.toJson(writer, value_._availabilityStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Product)"
}
