/*
 * Converts Condition to and from a JSON object with Moshi. fromJson reads keys in any order into
 * locals and tracks which ones appeared in a bit mask. It calls Condition's constructor directly
 * when all seven keys appeared, and a cached, reflected defaults constructor otherwise. Unlike the
 * Attribute adapter, it accepts explicit JSON nulls, and since every default is null, an absent
 * key and a null value give the same result. toJson writes all seven keys in a fixed order.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Condition>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "offerCount",
        "gtin",
        "image",
        "itemId",
        "itemUrl",
        "buyBoxPrice",
        "myOffer"
    )


    /**
     * javaObjectType asks for the boxed Integer type, matching the nullable Int? field.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "offerCount"
    )

    /**
     * Shared by gtin, image, itemId and itemUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "gtin"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "buyBoxPrice"
    )

    private val myOfferAdapter: JsonAdapter<MyOffer> = moshi.adapter(
        MyOffer::class.java,
        emptySet(),
        "myOffer"
    )

    /**
     * Looked up on the first call that misses a key and reused afterwards; volatile makes the
     * stored value visible across threads.
     */
    @Volatile
    private var conditionConstructor: Constructor<Condition>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Condition").append(')')
    }


    override fun fromJson(reader: JsonReader): Condition? {
        reader.beginObject()
        // Bits 0 to 6, one per field in options order, stay set while a key is absent.
        var mask0 = -1
        var offerCount: Int? = null
        var gtin: String? = null
        var image: String? = null
        var itemId: String? = null
        var itemUrl: String? = null
        var buyBoxPrice: Double? = null
        var myOffer: MyOffer? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here: a JSON null stores null and still clears the
                    // bit, marking the key as present.
                    offerCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    gtin = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    itemId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    itemUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    buyBoxPrice = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    myOffer = myOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the seven low bits cleared, meaning every key was read, so the
        // named-argument call needs no reflection.
        return if (mask0 == -128) {
            Condition(
                offerCount = offerCount,
                gtin = gtin,
                image = image,
                itemId = itemId,
                itemUrl = itemUrl,
                buyBoxPrice = buyBoxPrice,
                myOffer = myOffer
            )
        } else {
            // Parameter types must match Condition's primary constructor: seven boxed or reference
            // types, then the int mask and the marker. Any mismatch makes the lookup throw.
            val localConstructor: Constructor<Condition> = this.conditionConstructor ?: Condition::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                MyOffer::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.conditionConstructor = it }
            // Example: {"gtin":"123"} gives mask0 = -3, so bit 1 is clear; gtin comes from the
            // JSON while the six other fields take their null defaults.
            localConstructor.newInstance(
                offerCount,
                gtin,
                image,
                itemId,
                itemUrl,
                buyBoxPrice,
                myOffer,
                mask0,
                null
            )
        }    }

    override fun toJson(writer: JsonWriter, value_: Condition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerCount")
        integerAdapter.toJson(writer, value_.offerCount)
        writer.name("gtin")
        stringAdapter.toJson(writer, value_.gtin)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("itemUrl")
        stringAdapter.toJson(writer, value_.itemUrl)
        writer.name("buyBoxPrice")
        doubleAdapter.toJson(writer, value_.buyBoxPrice)
        // The nested myOffer is written by the MyOffer adapter obtained from the same Moshi
        // instance.
        writer.name("myOffer")
        myOfferAdapter.toJson(writer, value_.myOffer)
        writer.endObject()
    }

}
