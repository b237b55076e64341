/*
 * Reads and writes GenerateOtpRequest as JSON. fromJson collects each member into a local and uses
 * a bit mask to record whether sessionId appeared. If it did, the ordinary constructor is called
 * directly. If not, the Kotlin synthetic defaults constructor is found by reflection, cached, and
 * given the mask, so sessionId takes its declared default. toJson writes all four members in a
 * fixed order.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class GenerateOtpRequestJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<GenerateOtpRequest>() {
    @Volatile
    private var constructorRef: Constructor<GenerateOtpRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "phoneNumber", "identityPayload", "meta")

    /**
     * Shared by sessionId and phoneNumber. Neither branch checks the result, so both may end up
     * null.
     */
    private val sessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val identityPayloadAdapter: JsonAdapter<IdentityPayload> =
        moshi.adapter(IdentityPayload::class.java, emptySet(), "identityPayload")

    private val metaAdapter: JsonAdapter<MetaData> =
        moshi.adapter(MetaData::class.java, emptySet(), "meta")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GenerateOtpRequest? {
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var index = -1

        var sessionId: String? = null
        var phoneNumber: String? = null
        var identityPayload: IdentityPayload? = null
        var meta: MetaData? = null
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = sessionIdAdapter.fromJson(reader)
                    // Clears bit 0, which belongs to sessionId, the only defaulted parameter,
                    // turning -1 (all bits set) into -2. A key with a null value still counts as
                    // present.
                    index = index and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    phoneNumber = sessionIdAdapter.fromJson(reader)
                }
                2 -> {
                    // A present but null identityPayload fails at once. An absent one fails later,
                    // when the object is built.
                    identityPayload = identityPayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identityPayload", "identityPayload", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                3 -> {
                    meta = metaAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -2 means sessionId appeared, so every parameter has a value and the normal constructor
        // suffices. For example, JSON holding only identityPayload leaves the mask at -1 and takes
        // the reflective branch.
        return if (index == -2) {
            GenerateOtpRequest(
                sessionId = sessionId,
                phoneNumber = phoneNumber,
                identityPayload = identityPayload ?: throw Util.missingProperty("identityPayload", "identityPayload", reader),
                meta = meta
            )
        } else {
            // The synthetic constructor takes the four parameters, then the int mask, then the
            // marker type. It is looked up once and stored in constructorRef.
            val localConstructor = constructorRef ?: GenerateOtpRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                IdentityPayload::class.java,
                MetaData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // Because bit 0 is still set, the constructor discards the null passed for sessionId
            // and applies its default. The trailing null fills the marker slot.
            localConstructor.newInstance(
                sessionId,
                phoneNumber,
                identityPayload ?: throw Util.missingProperty("identityPayload", "identityPayload", reader),
                meta,
                index,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GenerateOtpRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sessionId")
        sessionIdAdapter.toJson(writer, value.sessionId)
        writer.name("phoneNumber")
        sessionIdAdapter.toJson(writer, value.phoneNumber)
        writer.name("identityPayload")
        identityPayloadAdapter.toJson(writer, value.identityPayload)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(40, "GeneratedJsonAdapter(GenerateOtpRequest)")
}
