/*
 * Converts BundleComponent to and from a JSON object with quantity and offerId keys. fromJson
 * collects both values and a bitmask of the keys that appeared. When both appeared, it calls the
 * constructor directly. Otherwise it uses the Kotlin defaults constructor, cached in
 * constructorCache, so missing keys keep their declared defaults. Unknown keys are skipped, and
 * toJson writes both keys.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BundleComponent>() {

    @Volatile
    var constructorCache: Constructor<BundleComponent>? = null

    val options = JsonReader.Options.of("quantity", "offerId")

    /**
     * Boxed Integer type so quantity can be null.
     */
    val quantityAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "quantity")

    val offerIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "offerId")

    override fun fromJson(reader: JsonReader): BundleComponent {
        reader.beginObject()
        var mask = -1
        var quantity: Int? = null
        var offerId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    quantity = quantityAdapter.fromJson(reader)
                    // Clears bit 0; a JSON null still counts as present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    offerId = offerIdAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen; {"quantity":2} leaves
        // mask -2 and takes the reflective path.
        return if (mask == -4) {
            BundleComponent(
                quantity,
                offerId
            )
        } else {
            // Found on the first partial read and reused; mask and a null marker fill its last two
            // parameters.
            val localConstructor: Constructor<BundleComponent> = this.constructorCache ?:
            BundleComponent::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@BundleComponentJsonAdapter.constructorCache = this
            }
            localConstructor.newInstance(
                quantity,
                offerId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BundleComponent?) {
        // Null input throws; use nullSafe() when nullable values must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        this.quantityAdapter.toJson(writer, value.quantity)
        writer.name("offerId")
        this.offerIdAdapter.toJson(writer, value.offerId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BundleComponent)"
    }
}
