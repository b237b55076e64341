/*
 * Reads and writes GroupComponent as a JSON object keyed by its property names, with one Moshi
 * adapter per property type. fromJson matches each key to an index in options and decodes the
 * value with the adapter for its type. It then clears that property's bit in a mask. When the
 * object ends, the mask decides between calling the primary constructor directly and calling
 * Kotlin's default-argument constructor through reflection, so absent keys get their declared
 * defaults. toJson writes all thirteen properties in declaration order, and the reflected
 * constructor is looked up once and kept for later reads.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class GroupComponentJsonAdapter(moshi: Moshi) : JsonAdapter<GroupComponent>() {
    /**
     * The position of each name is the index selectName returns, and the when branches and mask
     * bits in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("quantity", "offerId", "componentType", "productName",
            "productDisplayName", "canonicalURL", "usItemId", "imageInfo",
            "roundedAverageOverallRating", "totalReviewCount", "productId", "priceInfo", "attributes")


    private val quantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    /**
     * Despite its name, this adapter handles every nullable String property, both when reading and
     * when writing.
     */
    private val offerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "offerId")


    /**
     * A null result from this adapter is rejected in fromJson, because imageInfo is non-null in
     * GroupComponent.
     */
    private val imageInfoAdapter: JsonAdapter<ProductImageInfo> = moshi.adapter(ProductImageInfo::class.java,
        emptySet(), "imageInfo")


    private val priceInfoAdapter: JsonAdapter<ProductPriceInfo?> = moshi.adapter(ProductPriceInfo::class.java,
        emptySet(), "priceInfo")


    private val attributesAdapter: JsonAdapter<List<Attribute>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Attribute::class.java), emptySet(), "attributes")

    @Volatile
    private var constructorCache: Constructor<GroupComponent>? = null

    /**
     * The capacity 36 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 14 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GroupComponent").append(')')
    }


    override fun fromJson(reader: JsonReader): GroupComponent {
        var quantity: Int? = null
        var offerId: String? = null
        var componentType: String? = null
        var productName: String? = null
        var productDisplayName: String? = null
        var canonicalURL: String? = null
        var usItemId: String? = null
        var imageInfo: ProductImageInfo? = null
        var roundedAverageOverallRating: String? = null
        var totalReviewCount: String? = null
        var productId: String? = null
        var priceInfo: ProductPriceInfo? = null
        var attributes: List<Attribute>? = null
        // The mask starts with all 32 bits set. Bit n is cleared when the key at index n is read,
        // so a bit that is still set marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    quantity = this.quantityAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so a nullable property read as
                    // null is passed on as null.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    offerId = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    componentType = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    productName = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    productDisplayName = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    canonicalURL = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    usItemId = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // A JSON null for imageInfo fails with unexpectedNull, which names the
                    // property and the reader's path. A missing key instead leaves bit 0x80 set,
                    // so the default ProductImageInfo() is used.
                    imageInfo = imageInfoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("imageInfo", "imageInfo", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    roundedAverageOverallRating = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    totalReviewCount = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    productId = this.offerIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    priceInfo = priceInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    // Here, too, an explicit null fails, while a missing key keeps the default
                    // emptyList().
                    attributes = attributesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("attributes", "attributes", reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // in the JSON do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 13 properties were read, so no defaults are needed
        return if (mask0 == 0xffffe000.toInt()) {
            GroupComponent(
                quantity = quantity,
                offerId = offerId,
                componentType = componentType,
                productName = productName,
                productDisplayName = productDisplayName,
                canonicalURL = canonicalURL,
                usItemId = usItemId,
                imageInfo = imageInfo!!,
                roundedAverageOverallRating = roundedAverageOverallRating,
                totalReviewCount = totalReviewCount,
                productId = productId,
                priceInfo = priceInfo,
                attributes = attributes!!
            )
        } else {
            // Kotlin's synthetic constructor takes the 13 values, then an int mask whose set bits
            // select the declared defaults, then a DefaultConstructorMarker slot passed as null.
            val constructorToUse = this.constructorCache ?: GroupComponent::class
                .java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    ProductImageInfo::class.java, String::class.java, String::class.java, String::class.java,
                    ProductPriceInfo::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Values for absent keys are still null here, but the constructor replaces each one
            // whose mask bit is set with its default.
            constructorToUse.newInstance(
                quantity,
                offerId,
                componentType,
                productName,
                productDisplayName,
                canonicalURL,
                usItemId,
                imageInfo,
                roundedAverageOverallRating,
                totalReviewCount,
                productId,
                priceInfo,
                attributes,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupComponent?) {
        if (value == null) {
            // Only non-null values are accepted; a null must be handled by a nullSafe() wrapper
            // around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("quantity")
            this.quantityAdapter.toJson(writer, value.quantity)
            writer.name("offerId")
            this.offerIdAdapter.toJson(writer, value.offerId)
            writer.name("componentType")
            this.offerIdAdapter.toJson(writer, value.componentType)
            writer.name("productName")
            this.offerIdAdapter.toJson(writer, value.productName)
            writer.name("productDisplayName")
            this.offerIdAdapter.toJson(writer, value.productDisplayName)
            writer.name("canonicalURL")
            this.offerIdAdapter.toJson(writer, value.canonicalURL)
            writer.name("usItemId")
            this.offerIdAdapter.toJson(writer, value.usItemId)
            writer.name("imageInfo")
            imageInfoAdapter.toJson(writer, value.imageInfo)
            writer.name("roundedAverageOverallRating")
            this.offerIdAdapter.toJson(writer, value.roundedAverageOverallRating)
            writer.name("totalReviewCount")
            this.offerIdAdapter.toJson(writer, value.totalReviewCount)
            writer.name("productId")
            this.offerIdAdapter.toJson(writer, value.productId)
            writer.name("priceInfo")
            priceInfoAdapter.toJson(writer, value.priceInfo)
            writer.name("attributes")
            attributesAdapter.toJson(writer, value.attributes)
            writer.endObject()
        }
    }
}
