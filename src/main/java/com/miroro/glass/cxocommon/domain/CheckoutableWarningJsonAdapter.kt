/*
 * Maps CheckoutableWarning to and from JSON with Moshi. fromJson clears one bit in a mask for each
 * known key it reads and skips unknown keys. With all three keys present, it calls the primary
 * constructor. Otherwise it calls the synthetic defaults constructor by reflection, so missing
 * keys take the declared defaults: UNKNOWN, false and an empty list. Explicit JSON nulls for any
 * of the three keys throw. toJson always writes all three keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import checkout.WarningCode
import java.lang.reflect.Constructor

class CheckoutableWarningJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutableWarning>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "shouldDisableCheckout",
        "itemIds"
    )
    private val warningCodeAdapter: JsonAdapter<WarningCode> =
        moshi.adapter(
            WarningCode::class.java,
            setOf(), "code"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "shouldDisableCheckout")
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            setOf(), "itemIds"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutableWarning)"
    }

    @Volatile
    private var constructorRef: Constructor<CheckoutableWarning>? = null

    override fun fromJson(reader: JsonReader): CheckoutableWarning? {
        // Bit 0 stands for code, bit 1 for shouldDisableCheckout and bit 2 for itemIds. A cleared
        // bit means the key was read.
        var mask0 = -1
        var code: WarningCode? = null
        // This starts as false so that reflection has a non-null value to unbox when the key is
        // absent. The set bit makes the constructor use the default instead.
        var shouldDisableCheckout: Boolean? = false
        var itemIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = warningCodeAdapter.fromJson(reader)
                    // A missing code is allowed, but an explicit null throws a JsonDataException
                    // from Util.unexpectedNull.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    shouldDisableCheckout = booleanAdapter.fromJson(reader)
                    if (shouldDisableCheckout == null) {
                        throw Util.unexpectedNull("shouldDisableCheckout", "shouldDisableCheckout", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    itemIds = stringListAdapter.fromJson(reader)
                    // An explicit null for itemIds throws, while an absent key gives an empty
                    // list.
                    if (itemIds == null) throw Util.unexpectedNull("itemIds", "itemIds", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared. For example, JSON holding only
        // "itemIds" leaves the mask at 0xFFFFFFFB, so code becomes UNKNOWN and
        // shouldDisableCheckout becomes false.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters were provided, so the primary constructor can be called directly
            CheckoutableWarning(
                code = code!!,
                shouldDisableCheckout = shouldDisableCheckout!!,
                itemIds = itemIds!!
            )
        } else {
            // The parameter types must follow the data class parameter order, then the int mask
            // and the marker. The lookup result is cached in the volatile field for later calls.
            val localConstructor: Constructor<CheckoutableWarning> =
                this.constructorRef ?: CheckoutableWarning::class.java.getDeclaredConstructor(
                    WarningCode::class.java, Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(code, shouldDisableCheckout, itemIds, mask0, null)
        }
    }

    /**
     * Null values are rejected here, so callers that need them must use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutableWarning?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        warningCodeAdapter.toJson(writer, value_.code)
        writer.name("shouldDisableCheckout")
        booleanAdapter.toJson(writer, value_.shouldDisableCheckout)
        writer.name("itemIds")
        stringListAdapter.toJson(writer, value_.itemIds)
        writer.endObject()
    }
}
