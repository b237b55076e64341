/*
 * Converts SecondaryProduct to and from a JSON object with the keys nameWhenAdded, imageWhenAdded,
 * priceWhenAdded and _itemType, using adapters obtained once from the given Moshi. fromJson reads
 * the keys in any order into locals. It then builds the object through the ordinary constructor
 * when _itemType was present. Otherwise it uses the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class SecondaryProductJsonAdapter(moshi: Moshi) : JsonAdapter<SecondaryProduct>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("nameWhenAdded",
            "imageWhenAdded",
            "priceWhenAdded",
            "_itemType")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "nameWhenAdded")

    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "priceWhenAdded")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_itemType")

    /**
     * This caches the reflective constructor. It is Volatile so that a value stored by one thread
     * is seen by others, and two threads racing on the first call only repeat the lookup.
     */
    @Volatile
    var constructorRef: Constructor<SecondaryProduct>? = null

    override fun fromJson(reader: JsonReader): SecondaryProduct {
        var nameWhenAdded: String? = null
        var imageWhenAdded: String? = null
        var priceWhenAdded: Double? = null
        var itemType: String? = null

        // A set bit 3 asks the default-argument constructor to use itemType's declared default.
        // Only bit 3 is ever cleared, so mask ends as either -1 or 8.inv().
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key without consuming it, hence skipName before
            // skipValue. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, while an absent key fails
                // below with missingProperty.
                0 -> nameWhenAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nameWhenAdded", "nameWhenAdded", reader)
                1 -> imageWhenAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageWhenAdded", "imageWhenAdded", reader)
                2 -> priceWhenAdded = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "priceWhenAdded", "priceWhenAdded", reader)
                3 -> {
                    itemType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"nameWhenAdded":"a","imageWhenAdded":"b","priceWhenAdded":2.5} leaves mask at
        // -1, so the reflective path fills in the default for itemType. Adding "_itemType":null
        // clears bit 3 and takes the direct call with a null itemType.
        return if (mask == 8.inv()) {
            SecondaryProduct(
                    nameWhenAdded ?: throw Util.missingProperty("nameWhenAdded", "nameWhenAdded",
                            reader),
                    imageWhenAdded ?: throw Util.missingProperty("imageWhenAdded", "imageWhenAdded",
                            reader),
                    priceWhenAdded ?: throw Util.missingProperty("priceWhenAdded", "priceWhenAdded",
                            reader), itemType)
        } else {
            val localConstructor: Constructor<SecondaryProduct>? = constructorRef
            val constructorFunction = localConstructor ?: SecondaryProduct::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The required fields are still checked on this path. mask fills the int slot and the
            // final null fills the DefaultConstructorMarker slot.
            constructorFunction.newInstance(
                    nameWhenAdded ?: throw Util.missingProperty("nameWhenAdded", "nameWhenAdded",
                            reader),
                    imageWhenAdded ?: throw Util.missingProperty("imageWhenAdded", "imageWhenAdded",
                            reader),
                    priceWhenAdded ?: throw Util.missingProperty("priceWhenAdded", "priceWhenAdded",
                            reader), itemType, mask, null)
        }
    }

    /**
     * Null values must be written through nullSafe(). The writer's serializeNulls setting decides
     * whether a null itemType appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: SecondaryProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nameWhenAdded")
        stringAdapter.toJson(writer, value.nameWhenAdded)
        writer.name("imageWhenAdded")
        stringAdapter.toJson(writer, value.imageWhenAdded)
        writer.name("priceWhenAdded")
        doubleAdapter.toJson(writer, value.priceWhenAdded)
        writer.name("_itemType")
        nullableStringAdapter.toJson(writer, value.itemType)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(38, "GeneratedJsonAdapter(SecondaryProduct)")
}
