/*
 * Maps Item to and from JSON with Moshi. One shared nullable string adapter handles the four
 * string fields, while separate adapters handle the conditions map and productTypeDetails.
 * fromJson matches keys by index against the options list, clears one mask bit per defaulted
 * property read, requires conditions to be present and non-null, then builds the object through
 * either the primary constructor or a cached reflective default-arguments constructor. toJson
 * writes all six names in declaration order.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * Positions in this list drive both the when cases and the mask bit numbers, so reordering
     * names must be matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "productName",
        "category", "brand", "conditions", "productTypeDetails")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "productId"
    )
    /**
     * Declared with MutableMap as the raw type; values decode through whatever adapter Moshi
     * resolves for Condition.
     */
    private val conditionsAdapter: JsonAdapter<Map<String, Condition>> =
        moshi.adapter<Map<String, Condition>>(
            Types.newParameterizedType(MutableMap::class.java, String::class.java,
                Condition::class.java),
            emptySet(),
            "conditions"
        )
    private val productTypeDetailsAdapter: JsonAdapter<ProductTypeDetails?> =
        moshi.adapter<ProductTypeDetails?>(
            ProductTypeDetails::class.java,
            emptySet(),
            "productTypeDetails"
        )
    @Volatile
    private var constructorRef: Constructor<Item>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Item? {
        var productId: String? = null
        var productName: String? = null
        var category: String? = null
        var brand: String? = null
        var conditions: Map<String, Condition>? = null
        var productTypeDetails: ProductTypeDetails? = null
        // Bits 0 to 3 and 5 track the defaulted properties; bit 4 belongs to conditions, which has
        // no default and is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its mask bit is simply cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    productName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    category = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // An explicit null fails here; an absent key fails later via missingProperty.
                    conditions = conditionsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("conditions", "conditions", reader)
                    // Don't explicitly clear mask; result of fromJson is type-safe
                }
                5 -> {
                    productTypeDetails = productTypeDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Use the primary constructor only when every defaulted property was read
        return if (mask0 == -48) {
            Item(
                productId = productId,
                productName = productName,
                category = category,
                brand = brand,
                conditions = conditions ?:
                        throw Util.missingProperty("conditions", "conditions", reader),
                productTypeDetails = productTypeDetails
            )
        } else {
            // The synthetic constructor takes the six properties, then the mask, then a marker
            // argument passed as null; bits still set in the mask make Kotlin substitute the
            // declared defaults.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = Item::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    ProductTypeDetails::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            localConstructorRef.newInstance(
                productId,
                productName,
                category,
                brand,
                conditions ?:
                        throw Util.missingProperty("conditions", "conditions", reader),
                productTypeDetails,
                mask0,
                null
            )
        }
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null string fields appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value.conditions)
        writer.name("productTypeDetails")
        productTypeDetailsAdapter.toJson(writer, value.productTypeDetails)
        writer.endObject()
    }
    /**
     * 26 matches the length of GeneratedJsonAdapter(Item).
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Item").append(')')
         }
}
