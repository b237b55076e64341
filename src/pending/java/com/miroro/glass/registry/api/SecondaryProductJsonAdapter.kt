package com.miroro.glass.registry.api

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import D7.c_2
import text.StringFormat
import java.lang.reflect.Constructor

/**
 * Reads and writes SecondaryProduct as a JSON object with four keys; keys not in options are
 * skipped, so unknown fields never fail a parse.
 */
class SecondaryProductJsonAdapter(moshi: G_2) : r_2<SecondaryProduct>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering these names
     * requires reordering the when branches.
     */
    val options: u_2.a_2 = u_2.a_2.a("nameWhenAdded",
            "imageWhenAdded",
            "priceWhenAdded",
            "_itemType")

    val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(),
            "nameWhenAdded")

    val doubleAdapter: r_2<Double> = moshi.c(Double::class.javaPrimitiveType,
            emptySet(), "priceWhenAdded")

    val nullableStringAdapter: r_2<String?> =
        moshi.c(String::class.java, emptySet(), "_itemType")

    @Volatile
    var constructorRef: Constructor<SecondaryProduct>? = null

    override fun fromJson(reader: u_2): SecondaryProduct {
        var nameWhenAdded: String? = null
        var imageWhenAdded: String? = null
        var priceWhenAdded: Double? = null
        var itemType: String? = null

        // Each bit cleared marks a defaulted parameter that was supplied; only bit 8 (the fourth
        // parameter, itemType) is tracked, since the other three are required.
        var mask = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.x()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws at once, rather than leaving
                // the field unset.
                0 -> nameWhenAdded = stringAdapter.fromJson(reader) ?: throw c_2.l(
                        "nameWhenAdded", "nameWhenAdded", reader)
                1 -> imageWhenAdded = stringAdapter.fromJson(reader) ?: throw c_2.l(
                        "imageWhenAdded", "imageWhenAdded", reader)
                2 -> priceWhenAdded = doubleAdapter.fromJson(reader) ?: throw c_2.l(
                        "priceWhenAdded", "priceWhenAdded", reader)
                3 -> {
                    itemType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.m()
        // When _itemType was present, every parameter is known and the plain constructor runs;
        // otherwise the defaults constructor fills in itemType.
        return if (mask == 8.inv()) {
            SecondaryProduct(
                    nameWhenAdded ?: throw c_2.f("nameWhenAdded", "nameWhenAdded",
                            reader),
                    imageWhenAdded ?: throw c_2.f("imageWhenAdded", "imageWhenAdded",
                            reader),
                    priceWhenAdded ?: throw c_2.f("priceWhenAdded", "priceWhenAdded",
                            reader), itemType)
        } else {
            // Read once into a local so a concurrent write between the null check and use cannot
            // be observed; two threads may both look it up, which is harmless.
            val localConstructor: Constructor<SecondaryProduct>? = constructorRef
            val constructorFunction = localConstructor ?: SecondaryProduct::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, c_2.c).also {
                constructorRef = it
            }
            // A required key that never appeared still throws here, before the reflective call.
            constructorFunction.newInstance(
                    nameWhenAdded ?: throw c_2.f("nameWhenAdded", "nameWhenAdded",
                            reader),
                    imageWhenAdded ?: throw c_2.f("imageWhenAdded", "imageWhenAdded",
                            reader),
                    priceWhenAdded ?: throw c_2.f("priceWhenAdded", "priceWhenAdded",
                            reader), itemType, mask, null)
        }
    }

    override fun toJson(writer: C_2, value: SecondaryProduct?) {
        // A null value is rejected here; null output is left to a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("nameWhenAdded")
        stringAdapter.toJson(writer, value.nameWhenAdded)
        writer.o("imageWhenAdded")
        stringAdapter.toJson(writer, value.imageWhenAdded)
        writer.o("priceWhenAdded")
        doubleAdapter.toJson(writer, value.priceWhenAdded)
        writer.o("_itemType")
        nullableStringAdapter.toJson(writer, value.itemType)
        writer.n()
    }

    override fun toString(): String = StringFormat.build(38, "GeneratedJsonAdapter(SecondaryProduct)")
}
