/*
 * Reads and writes CartItemAttributesInput as a JSON object with Moshi. Each of its six properties
 * goes to an adapter taken from the Moshi instance when this adapter is built. fromJson matches
 * keys against options and clears one bit in a mask for each property that arrives. It then builds
 * the object through the plain constructor when all six arrived, or otherwise through a
 * default-arguments constructor that takes the mask, found by reflection. toJson writes all six
 * names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.LineItemType

import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CartItemAttributesInputJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemAttributesInput>() {
    /**
     * Cached reflective handle to the constructor that takes the mask and marker parameters. It is
     * looked up on the first read that lacks a property and reused after that. It is volatile so
     * other threads see the stored handle; two threads racing may both look it up, and either
     * result serves.
     */
    @Volatile
    var constructorRef: Constructor<CartItemAttributesInput>? = null

    /**
     * Key order here fixes the indexes selectName returns, so the when branches in fromJson and
     * the mask bits (index n uses bit 1 shl n) must follow this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("membershipItemAttributes",
        "cakeItemAttributes", "flowerItemAttributes", "tireItemAttributes",
        "membershipItemsAttributes", "type")

    val nullableMembershipItemAttributesInputAdapter:
            JsonAdapter<MembershipItemAttributesInput?> =
            moshi.adapter<MembershipItemAttributesInput?>(MembershipItemAttributesInput::class.java,
            emptySet(), "membershipItemAttributes")

    val nullableCakeItemAttributesAdapter:
            JsonAdapter<LineItemAttributes.CakeItemAttributes?> =
            moshi.adapter<LineItemAttributes.CakeItemAttributes?>(LineItemAttributes.CakeItemAttributes::class.java,
            emptySet(), "cakeItemAttributes")

    val nullableFlowerItemAttributesAdapter:
            JsonAdapter<LineItemAttributes.FlowerItemAttributes?> =
            moshi.adapter<LineItemAttributes.FlowerItemAttributes?>(LineItemAttributes.FlowerItemAttributes::class.java,
            emptySet(), "flowerItemAttributes")

    val nullableTireItemAttributesAdapter:
            JsonAdapter<LineItemAttributes.TireItemAttributes?> =
            moshi.adapter<LineItemAttributes.TireItemAttributes?>(LineItemAttributes.TireItemAttributes::class.java,
            emptySet(), "tireItemAttributes")

    /**
     * Bound to the JSON key membershipItemsAttributes, which is separate from
     * membershipItemAttributes; that key goes to the MembershipItemAttributesInput adapter above.
     */
    val nullableMembershipItemAttributesAdapter:
            JsonAdapter<LineItemAttributes.MembershipItemAttributes?> =
            moshi.adapter<LineItemAttributes.MembershipItemAttributes?>(LineItemAttributes.MembershipItemAttributes::class.java,
            emptySet(), "membershipItemsAttributes")

    /**
     * Not a nullable adapter, because fromJson turns a JSON null for type into an error rather
     * than storing null.
     */
    val lineItemTypeAdapter: JsonAdapter<LineItemType> =
            moshi.adapter<LineItemType>(LineItemType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CartItemAttributesInput {
        reader.beginObject()
        var membershipItemAttributes: MembershipItemAttributesInput? = null
        // All bits start set and each branch below clears the bit for its property, so a bit still
        // set at the end marks a property absent from the JSON.
        var mask0 = -1
        var cakeItemAttributes: LineItemAttributes.CakeItemAttributes? = null
        var flowerItemAttributes: LineItemAttributes.FlowerItemAttributes? = null
        var tireItemAttributes: LineItemAttributes.TireItemAttributes? = null
        var membershipItemsAttributes: LineItemAttributes.MembershipItemAttributes? = null
        var _type: LineItemType? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are consumed together with their values, so unknown
                    // fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and clearing the bit again
                    // changes nothing.
                    membershipItemAttributes =
                            this.nullableMembershipItemAttributesInputAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cakeItemAttributes = this.nullableCakeItemAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    flowerItemAttributes =
                            this.nullableFlowerItemAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tireItemAttributes =
                            this.nullableTireItemAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    membershipItemsAttributes =
                            this.nullableMembershipItemAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // A JSON null for type fails here, with the property and JSON names in the
                    // message; the five attribute properties accept null.
                    _type = (this.lineItemTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader))
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present in the JSON
        if (mask0 == -64) {
            // -64 is -1 with bits 0 through 5 cleared, so every key was seen and _type was set by
            // branch 5, which never stores null.
            return CartItemAttributesInput(
                    membershipItemAttributes = membershipItemAttributes,
                    cakeItemAttributes = cakeItemAttributes,
                    flowerItemAttributes = flowerItemAttributes,
                    tireItemAttributes = tireItemAttributes,
                    membershipItemsAttributes = membershipItemsAttributes,
                    type = _type!!)
        }
        // Missing properties take the constructor's default values
        val localConstructor = this.constructorRef
                ?: CartItemAttributesInput::class.java.getDeclaredConstructor(
                        MembershipItemAttributesInput::class.java,
                        LineItemAttributes.CakeItemAttributes::class.java,
                        LineItemAttributes.FlowerItemAttributes::class.java,
                        LineItemAttributes.TireItemAttributes::class.java,
                        LineItemAttributes.MembershipItemAttributes::class.java,
                        LineItemType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set mask bits tell the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker slot. Example: JSON holding only type gives mask0 = -1
        // and not 0x20 = -33. Bits 0 to 4 stay set, so the five attribute parameters take their
        // defaults while type uses the value read.
        return localConstructor.newInstance(membershipItemAttributes, cakeItemAttributes,
                flowerItemAttributes, tireItemAttributes, membershipItemsAttributes, _type, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CartItemAttributesInput?) {
        // Only non-null values are accepted; wrapping this adapter with nullSafe() is the way to
        // write a null CartItemAttributesInput.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are written on every call, in the same order as options, and each value
        // goes through the same adapter used for reading.
        writer.name("membershipItemAttributes")
        this.nullableMembershipItemAttributesInputAdapter.toJson(writer, value.membershipItemAttributes)
        writer.name("cakeItemAttributes")
        this.nullableCakeItemAttributesAdapter.toJson(writer, value.cakeItemAttributes)
        writer.name("flowerItemAttributes")
        this.nullableFlowerItemAttributesAdapter.toJson(writer, value.flowerItemAttributes)
        writer.name("tireItemAttributes")
        this.nullableTireItemAttributesAdapter.toJson(writer, value.tireItemAttributes)
        writer.name("membershipItemsAttributes")
        this.nullableMembershipItemAttributesAdapter.toJson(writer, value.membershipItemsAttributes)
        writer.name("type")
        this.lineItemTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Label returned when the adapter is printed or logged.
        return "GeneratedJsonAdapter(CartItemAttributesInput)"
    }
}
