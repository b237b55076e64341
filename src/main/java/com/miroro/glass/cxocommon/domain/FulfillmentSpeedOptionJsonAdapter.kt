/*
 * Converts FulfillmentSpeedOption to and from a JSON object with six keys. fromJson reads known
 * keys into nullable locals, skips unknown keys and throws on an explicit null for any key. After
 * the object ends, it checks the five required values in the order id, price, dateStart, dateEnd,
 * isSelected and reports the first one missing. mask0 tracks itemIds, the only parameter with a
 * default. When itemIds is present, the plain constructor runs. When it is absent, a
 * default-argument constructor found by reflection and cached in constructorRef builds the object.
 * toJson writes all six keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FulfillmentSpeedOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillmentSpeedOption>() {

    /**
     * selectName returns indices 0 to 5 in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "price",
        "dateStart",
        "dateEnd",
        "itemIds",
        "isSelected"
    )
    /**
     * This adapter also serves dateStart and dateEnd, which are Strings as well.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val priceAdapter: JsonAdapter<Price> =
        moshi.adapter(Price::class.java, emptySet(), "price")
    private val itemIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "itemIds"
        )
    private val isSelectedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<FulfillmentSpeedOption>? =
        null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FulfillmentSpeedOption").append(')')
    }

    override fun fromJson(reader: JsonReader): FulfillmentSpeedOption {
        var id: String? = null
        var price: Price? = null
        var dateStart: String? = null
        var dateEnd: String? = null
        // This starts at the class default and can never be null here, so itemIds needs no
        // missing-property check.
        var itemIds: List<String> = emptyList()
        var isSelected: Boolean? = null
        // Only bit 4 (value 0x10, the fifth constructor parameter) is ever cleared. The other bits
        // stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    price = this.priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                2 -> {
                    dateStart = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStart", "dateStart", reader)
                }
                3 -> {
                    dateEnd = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateEnd", "dateEnd", reader)
                }
                4 -> {
                    itemIds = this.itemIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIds", "itemIds", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // isSelected is held as a nullable Boolean so that a key never read stays null
                    // and can be told apart from false.
                    isSelected = this.isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 cleared is 0xffffffef, which means itemIds was read.
        if (mask0 == 0xffffffef.toInt()) {
            // The checks run from the outside in, so JSON that lacks both id and price reports
            // only id.
            return if (id != null) {
                if (price != null) {
                    if (dateStart != null) {
                        if (dateEnd != null) {
                            if (isSelected != null) {
                                FulfillmentSpeedOption(id, price, dateStart, dateEnd, itemIds, isSelected)
                            } else {
                                throw Util.missingProperty("isSelected", "isSelected", reader)
                            }
                        } else {
                            throw Util.missingProperty("dateEnd", "dateEnd", reader)
                        }
                    } else {
                        throw Util.missingProperty("dateStart", "dateStart", reader)
                    }
                } else {
                    throw Util.missingProperty("price", "price", reader)
                }
            } else {
                throw Util.missingProperty("id", "id", reader)
            }
        } else {
            // This lookup runs before the required-value checks, so the constructor is cached even
            // when the object then fails as invalid.
            val localConstructor = this.constructorRef ?: FulfillmentSpeedOption::class.java.getDeclaredConstructor(
                String::class.java,
                Price::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return if (id != null) {
                if (price != null) {
                    if (dateStart != null) {
                        if (dateEnd != null) {
                            if (isSelected != null) {
                                // mask0 is still -1 here, so the constructor gives itemIds its
                                // empty-list default in place of the local passed in. The final
                                // null fills the marker slot.
                                localConstructor.newInstance(
                                    id,
                                    price,
                                    dateStart,
                                    dateEnd,
                                    itemIds,
                                    isSelected,
                                    mask0,
                                    null
                                )
                            } else {
                                throw Util.missingProperty("isSelected", "isSelected", reader)
                            }
                        } else {
                            throw Util.missingProperty("dateEnd", "dateEnd", reader)
                        }
                    } else {
                        throw Util.missingProperty("dateStart", "dateStart", reader)
                    }
                } else {
                    throw Util.missingProperty("price", "price", reader)
                }
            } else {
                throw Util.missingProperty("id", "id", reader)
            }
        }
    }

    /**
     * Keys are written in the same order as options, and dateStart and dateEnd go through
     * idAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: FulfillmentSpeedOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value_.id)
            writer.name("price")
            this.priceAdapter.toJson(writer, value_.price)
            writer.name("dateStart")
            this.idAdapter.toJson(writer, value_.dateStart)
            writer.name("dateEnd")
            this.idAdapter.toJson(writer, value_.dateEnd)
            writer.name("itemIds")
            this.itemIdsAdapter.toJson(writer, value_.itemIds)
            writer.name("isSelected")
            this.isSelectedAdapter.toJson(writer, value_.isSelected)
            writer.endObject()
        }
    }
}
