/*
 * Converts WPlusEarlyAccessPrice to and from a JSON object with the keys eventStartTimeDisplay and
 * memberPrice, passing the price object to a ProductPrice adapter from the Moshi instance.
 * fromJson notes each key it sees by clearing a mask bit. It builds through the primary
 * constructor when both keys appeared, and through a cached reflective default-argument
 * constructor otherwise. toJson writes both keys in the same order on every call.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class WPlusEarlyAccessPriceJsonAdapter(moshi: Moshi) : JsonAdapter<WPlusEarlyAccessPrice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("eventStartTimeDisplay", "memberPrice")

    private val eventStartTimeDisplayAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventStartTimeDisplay")
    /**
     * The nested price object is parsed entirely by this delegate, which consumes the whole value.
     */
    private val memberPriceAdapter: JsonAdapter<ProductPrice?> = moshi.adapter(ProductPrice::class.java, emptySet(), "memberPrice")

    @Volatile
    private var cachedConstructor: Constructor<WPlusEarlyAccessPrice>? = null

    override fun fromJson(reader: JsonReader): WPlusEarlyAccessPrice {
        reader.beginObject()
        var eventStartTimeDisplay: String? = null
        var memberPrice: ProductPrice? = null
        // Each set bit marks a parameter that keeps its default value
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are dropped, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventStartTimeDisplay = eventStartTimeDisplayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    memberPrice = memberPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with only memberPrice clears bit 1 and gives 0xFFFFFFFD, not
        // 0xFFFFFFFC, so the else branch leaves eventStartTimeDisplay at its null default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            WPlusEarlyAccessPrice(eventStartTimeDisplay = eventStartTimeDisplay, memberPrice = memberPrice)
        } else {
            val localConstructor: Constructor<WPlusEarlyAccessPrice>? = this.cachedConstructor
            val localPriceConstructor: Constructor<WPlusEarlyAccessPrice>
            if (localConstructor == null) {
                localPriceConstructor =
                    WPlusEarlyAccessPrice::class.java.getDeclaredConstructor(
                        String::class.java,
                        ProductPrice::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.cachedConstructor = localPriceConstructor
            } else {
                localPriceConstructor = localConstructor
            }
            // The field values, then mask0, then the null marker must come in this order to match
            // the signature looked up above.
            localPriceConstructor.newInstance(eventStartTimeDisplay, memberPrice, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WPlusEarlyAccessPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eventStartTimeDisplay")
        this.eventStartTimeDisplayAdapter.toJson(writer, value.eventStartTimeDisplay)

        writer.name("memberPrice")
        this.memberPriceAdapter.toJson(writer, value.memberPrice)

        writer.endObject()
    }

    /**
     * 43 equals the length of the text argument.
     */
    override fun toString(): String = StringFormat.build(43, "GeneratedJsonAdapter(WPlusEarlyAccessPrice)")
}
