/*
 * Converts Product to and from a flat JSON object of seventeen optional keys, sharing one Moshi
 * adapter per value type: String for ten fields, boxed Long for six and boxed Double for one.
 * fromJson reads keys in any order, skips unknown ones, and clears one bit per key seen in a mask.
 * When all seventeen appeared it calls the primary constructor; otherwise it passes the mask to
 * the reflective default-argument constructor, which is cached after its first lookup. toJson
 * writes every key in declaration order.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * A key's position is both the index selectName returns and the mask bit cleared for it, so
     * adding or reordering a name must also update the matching when branch, the mask constant and
     * the constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "productName", "imageUrl",
            "availableToSellUnits", "inboundUnits", "skuStatus", "brand", "dailyAvgGMV", "gtin",
            "vendorSku", "softReservations", "notAvailableToSellUnits", "daysOfSupply",
            "predictedOutOfStockDate", "recommendedReplenishmentQty", "kitCompType", "condition")

    /**
     * One instance serves all ten String properties, although it is requested under the itemId
     * name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "itemId")

    /**
     * javaObjectType asks for boxed java.lang.Long, so a JSON null decodes to null instead of
     * failing as a primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "availableToSellUnits")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "dailyAvgGMV")

    /**
     * Holds the default-argument constructor after its first reflective lookup; volatile makes a
     * stored reference visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Product>?=null

    override fun fromJson(reader: JsonReader): Product {
        // All bits start set and branch i clears bit i, so after the loop any bit still set among
        // the low seventeen marks a key that never appeared.
        var maskReq = -1

        reader.beginObject()
        var itemId: String? = null
        var productName: String? = null
        var imageUrl: String? = null
        var availableToSellUnits: Long? = null
        var inboundUnits: Long? = null
        var skuStatus: String? = null
        var brand: String? = null
        var dailyAvgGMV: Double? = null
        var gtin: String? = null
        var vendorSku: String? = null
        var softReservations: Long? = null
        var notAvailableToSellUnits: Long? = null
        var daysOfSupply: Long? = null
        var predictedOutOfStockDate: String? = null
        var recommendedReplenishmentQty: Long? = null
        var kitCompType: String? = null
        var condition: String? = null
        while(reader.hasNext()){
            // Returns the name's position within options, or -1 for any other key.
            val by = reader.selectName(options)
            when (by) {
                -1 -> {
                    reader.skipName()
                    // The unknown key's whole value is skipped, including nested objects or
                    // arrays, so the loop stays aligned on the next name.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFFFE.toInt()
                    continue
                }
                1 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFFFD.toInt()
                    continue
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFFFB.toInt()
                    continue
                }
                3 -> {
                    availableToSellUnits = nullableLongAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFFF7.toInt()
                    continue
                }
                4 -> {
                    inboundUnits = nullableLongAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFFEF.toInt()
                    continue
                }
                5 -> {
                    skuStatus = nullableStringAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFFDF.toInt()
                    continue
                }
                6 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFBF clears bit 6 (value 0x40), matching index 6; the lowercase f is
                    // the same hex digit.
                    maskReq = maskReq and 0xFFFFFFBf.toInt()
                    continue
                }
                7 -> {
                    dailyAvgGMV = nullableDoubleAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFF7f.toInt()
                    continue
                }
                8 -> {
                    gtin = nullableStringAdapter.fromJson(reader)
                    // From index 8 on, the cleared bit moves into the next hex digit: 0xFFFFFEFF
                    // clears bit 8 (0x100).
                    maskReq = maskReq and 0xFFFFFEFF.toInt()
                    continue
                }
                9 -> {
                    vendorSku = nullableStringAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFDFF.toInt()
                    continue
                }
                10 -> {
                    softReservations = nullableLongAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFBFF.toInt()
                    continue
                }
                11 -> {
                    notAvailableToSellUnits = nullableLongAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFF7FF.toInt()
                    continue
                }
                12 -> {
                    daysOfSupply = nullableLongAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFEFFF.toInt()
                    continue
                }
                13 -> {
                    predictedOutOfStockDate = nullableStringAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFDFFF.toInt()
                    continue
                }
                14 -> {
                    recommendedReplenishmentQty = nullableLongAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFBFFF.toInt()
                    continue
                }
                15 -> {
                    kitCompType = nullableStringAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFF7FFF.toInt()
                    continue
                }
                16 -> {
                    condition = nullableStringAdapter.fromJson(reader)
                    // The last key, index 16, clears bit 16 (0x10000), the highest bit the mask
                    // uses.
                    maskReq = maskReq and 0xFFFEFFFF.toInt()
                    continue
                }

            }
        }

        reader.endObject()

        // 0xFFFE0000 has exactly bits 0 to 16 cleared, so it matches only when every key appeared,
        // even if some values were JSON null. For example, a body with just itemId and gtin leaves
        // 0xFFFFFEFE, which takes the reflective path.
        return if(maskReq == 0xFFFE0000.toInt()){
            Product(itemId, productName, imageUrl, availableToSellUnits, inboundUnits, skuStatus,
                    brand, dailyAvgGMV, gtin, vendorSku, softReservations,
                    notAvailableToSellUnits, daysOfSupply, predictedOutOfStockDate,
                    recommendedReplenishmentQty, kitCompType, condition)
        } else {
            // Parameter types must mirror Product's seventeen properties in order, boxed for the
            // nullable numbers. They are followed by the Int mask and the marker type Kotlin adds
            // to its default-argument constructor.
            val constructorRef: Constructor<Product> = this.constructorRef ?: Product::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // Set mask bits tell the constructor which arguments to replace with their defaults.
            // Because every default is null, the resulting field values equal the locals either
            // way; the trailing null fills the marker slot.
            constructorRef.newInstance(itemId, productName, imageUrl, availableToSellUnits,
                    inboundUnits, skuStatus, brand, dailyAvgGMV, gtin, vendorSku, softReservations,
                    notAvailableToSellUnits, daysOfSupply, predictedOutOfStockDate,
                    recommendedReplenishmentQty, kitCompType, condition, maskReq, null)
        }
    }

    /**
     * @throws NullPointerException
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        // Null products cannot be written directly; the message points callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written even when null; whether a null value appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("itemId")

        nullableStringAdapter.toJson(writer, value_.itemId)
        writer.name("productName")

        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("imageUrl")

        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("availableToSellUnits")

        nullableLongAdapter.toJson(writer, value_.availableToSellUnits)
        writer.name("inboundUnits")

        nullableLongAdapter.toJson(writer, value_.inboundUnits)
        writer.name("skuStatus")

        nullableStringAdapter.toJson(writer, value_.skuStatus)
        writer.name("brand")

        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("dailyAvgGMV")

        nullableDoubleAdapter.toJson(writer, value_.dailyAvgGMV)
        writer.name("gtin")

        nullableStringAdapter.toJson(writer, value_.gtin)
        writer.name("vendorSku")

        nullableStringAdapter.toJson(writer, value_.vendorSku)
        writer.name("softReservations")

        nullableLongAdapter.toJson(writer, value_.softReservations)
        writer.name("notAvailableToSellUnits")

        nullableLongAdapter.toJson(writer, value_.notAvailableToSellUnits)
        writer.name("daysOfSupply")

        nullableLongAdapter.toJson(writer, value_.daysOfSupply)
        writer.name("predictedOutOfStockDate")

        nullableStringAdapter.toJson(writer, value_.predictedOutOfStockDate)
        writer.name("recommendedReplenishmentQty")

        nullableLongAdapter.toJson(writer, value_.recommendedReplenishmentQty)
        writer.name("kitCompType")

        nullableStringAdapter.toJson(writer, value_.kitCompType)
        writer.name("condition")

        nullableStringAdapter.toJson(writer, value_.condition)
        writer.endObject()
    }

    /**
     * Capacity 29 is exactly the length of the built text, GeneratedJsonAdapter(Product).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("Product").append(')')
    }
}
