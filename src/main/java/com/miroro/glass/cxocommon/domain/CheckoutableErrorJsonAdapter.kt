/*
 * Maps CheckoutableError to and from JSON with Moshi, reading nested lists and attributes through
 * adapters taken from the given Moshi instance. fromJson clears one mask bit for each of the five
 * keys it finds. When all five are seen, it builds the object directly. Otherwise it calls the
 * synthetic defaults constructor so that missing keys get their Kotlin defaults. code,
 * shouldDisableCheckout and itemIds reject an explicit JSON null but may be absent. toJson always
 * writes all five keys in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import checkout.ErrorCode
import java.lang.reflect.Constructor

class CheckoutableErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutableError>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code", "shouldDisableCheckout",
            "itemIds", "upstreamErrors", "attributes"
        )
    private val errorCodeAdapter: JsonAdapter<ErrorCode> =
        moshi.adapter(ErrorCode::class.java, setOf(), "code")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "shouldDisableCheckout")
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            setOf(), "itemIds"
        )
    private val upstreamErrorsAdapter: JsonAdapter<List<UpstreamErrors?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UpstreamErrors::class.java
            ),
            setOf(), "upstreamErrors"
        )
    private val attributesAdapter: JsonAdapter<CheckoutableErrorAttributes?> =
        moshi.adapter(
            CheckoutableErrorAttributes::class.java, setOf(),
            "attributes"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutableError)"
    }

    @Volatile
    private var constructorRef: Constructor<CheckoutableError>? = null

    override fun fromJson(reader: JsonReader): CheckoutableError? {
        // Bits 0 to 4 stand for code, shouldDisableCheckout, itemIds, upstreamErrors and
        // attributes, in that order.
        var mask0 = -1
        var code: ErrorCode? = null
        // This starts as false rather than null, so that reflection can unbox it into the
        // primitive boolean parameter even when the key is absent. In that case the set mask bit
        // makes the constructor ignore the value.
        var shouldDisableCheckout: Boolean? = false
        var itemIds: List<String>? = null
        var upstreamErrors: List<UpstreamErrors?>? = null
        var attributes: CheckoutableErrorAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = errorCodeAdapter.fromJson(reader)
                    // A missing code falls back to UNKNOWN, but an explicit null throws a
                    // JsonDataException from Util.unexpectedNull.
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
                    // An explicit null for itemIds throws, just like code, while an absent key
                    // gives an empty list.
                    if (itemIds == null) throw Util.unexpectedNull("itemIds", "itemIds", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // upstreamErrors and attributes accept null, so they need no check.
                    upstreamErrors = upstreamErrorsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means the low five bits are cleared, so every key was seen. For example, JSON
        // with only "code" leaves the mask at 0xFFFFFFFE, and the defaults constructor then fills
        // in false, an empty list, null and null.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            // All parameters were provided, so the primary constructor can be called directly
            CheckoutableError(
                code = code!!,
                shouldDisableCheckout = shouldDisableCheckout!!,
                itemIds = itemIds!!,
                upstreamErrors = upstreamErrors,
                attributes = attributes
            )
        } else {
            // The parameter types must follow the data class parameter order, followed by the int
            // mask and the marker. The lookup result is cached in constructorRef.
            val localConstructor: Constructor<CheckoutableError> =
                this.constructorRef ?: CheckoutableError::class.java.getDeclaredConstructor(
                    ErrorCode::class.java, Boolean::class.javaPrimitiveType,
                    List::class.java, List::class.java, CheckoutableErrorAttributes::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Values whose mask bit is still set are passed but ignored in favour of the defaults.
            localConstructor.newInstance(code, shouldDisableCheckout, itemIds, upstreamErrors,
                attributes, mask0, null)
        }
    }

    /**
     * Null values are rejected here, so callers that need them must use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutableError?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        errorCodeAdapter.toJson(writer, value_.code)
        writer.name("shouldDisableCheckout")
        booleanAdapter.toJson(writer, value_.shouldDisableCheckout)
        writer.name("itemIds")
        stringListAdapter.toJson(writer, value_.itemIds)
        writer.name("upstreamErrors")
        upstreamErrorsAdapter.toJson(writer, value_.upstreamErrors)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
