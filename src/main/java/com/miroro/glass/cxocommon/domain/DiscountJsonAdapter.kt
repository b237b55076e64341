/*
 * Reads and writes a Discount as a JSON object with one name, "discountMetaData", and hands the
 * list itself to a Moshi list adapter. fromJson records in a bit mask whether that name was seen.
 * If it was, fromJson calls the public constructor. If not, it calls the constructor Kotlin adds
 * for default arguments, found by reflection and cached in constructorRef. toJson writes the one
 * name and its list.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class DiscountJsonAdapter(moshi: Moshi) : JsonAdapter<Discount>() {

    private val options: JsonReader.Options = JsonReader.Options.of("discountMetaData")

    /**
     * Built once per adapter from the Moshi instance, with DiscountMetaData as the element type;
     * both fromJson and toJson go through it.
     */
    private val listOfDiscountMetaDataAdapter: JsonAdapter<List<DiscountMetaData?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DiscountMetaData::class.java), emptySet<Annotation>(), "discountMetaData")

    @Volatile
    private var constructorRef: Constructor<Discount>? = null

    override fun fromJson(reader: JsonReader): Discount {
        // All bits set means every parameter still wants its default. Bit 0 stands for
        // discountMetaData and is cleared once that name is read, so an object without the name
        // leaves the mask at -1.
        var mask0 = -1
        var discountMetaData: List<DiscountMetaData?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("WARNINGS")
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    discountMetaData = listOfDiscountMetaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            // Every value was read, so no defaults are needed.
            return Discount(discountMetaData)
        }
        // Some values were absent: use the synthetic constructor that applies the defaults.
        val localConstructorRef = constructorRef
        val tmpDiscount: Discount = if (localConstructorRef == null) {
            // The trailing Int and marker parameters belong to the default-argument constructor;
            // the mask is passed as the Int, so a set bit 0 selects the default for
            // discountMetaData.
            val constructor: Constructor<Discount> = Discount::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor.newInstance(discountMetaData, mask0, null)
        } else {
            localConstructorRef.newInstance(discountMetaData, mask0, null)
        }
        return tmpDiscount
    }

    override fun toJson(writer: JsonWriter, value: Discount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountMetaData")
        listOfDiscountMetaDataAdapter.toJson(writer, value.discountMetaData)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(30, "GeneratedJsonAdapter(Discount)")
}
