/*
 * Converts GroupComponent to and from JSON. All three fields are optional and may be null.
 * fromJson records which keys it saw in a bit mask. If every key appeared, it calls the normal
 * constructor. Otherwise it calls Kotlin's default-arguments constructor through reflection,
 * caching that constructor in constructorRef for later calls.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupComponentJsonAdapter(moshi: Moshi): JsonAdapter<GroupComponent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "offerId",
        "productDisplayName")

    /**
     * quantity uses the boxed Integer type so a JSON null can be represented.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    /**
     * This nullable String adapter serves both offerId and productDisplayName.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "offerId")

    @Volatile
    private var constructorRef: Constructor<GroupComponent>? = null

    override fun fromJson(reader: JsonReader): GroupComponent {
        var offerId: String? = null
        var productDisplayName: String? = null
        var quantity: Int? = null
        // The mask starts with every bit set. Reading a key clears its bit: 1 for quantity, 2 for
        // offerId, 4 for productDisplayName.
        var mask_0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here with no error, and it still counts the key as
                    // seen.
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask_0 = mask_0 and 1.inv()
                }
                1 -> {
                    offerId = stringAdapter.fromJson(reader)
                    mask_0 = mask_0 and 2.inv()
                }
                2 -> {
                    productDisplayName = stringAdapter.fromJson(reader)
                    mask_0 = mask_0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, which means all three keys were present, so no
        // defaults are needed.
        if (mask_0 == -8) {
            return GroupComponent(quantity,offerId,productDisplayName)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The lookup is by parameter list: the three field types, an int mask, and the marker
            // type that Kotlin adds to its default-arguments constructor.
            localConstructor = GroupComponent::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Bits still set in the mask tell the constructor which parameters take their defaults.
        // For example, with only quantity present the mask is -2, so offerId and
        // productDisplayName fall back to null. The trailing null fills the marker parameter.
        return localConstructor.newInstance(quantity,offerId,productDisplayName,mask_0,null)
    }

    override fun toJson(writer: JsonWriter, value: GroupComponent?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, including those holding null.
        writer.beginObject()
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("offerId")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("productDisplayName")
        stringAdapter.toJson(writer, value.productDisplayName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GroupComponent)"
    }

}
