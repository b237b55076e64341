/*
 * Reads and writes GenerateOtpResponse as JSON. fromJson records whether challenge appeared by
 * clearing bit 0 of a mask. If it appeared, the ordinary constructor is used. Otherwise the
 * synthetic defaults constructor is looked up once, cached and called, so challenge gets its
 * declared default. viewData is required and is rejected when null or absent.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class GenerateOtpResponseJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<GenerateOtpResponse>() {
    @Volatile
    private var constructorRef: Constructor<GenerateOtpResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "viewData")

    private val challengeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "challenge")

    private val viewDataAdapter: JsonAdapter<ViewDataGenerateOtp> =
        moshi.adapter(ViewDataGenerateOtp::class.java, emptySet(), "viewData")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GenerateOtpResponse? {
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var index = -1

        var challenge: String? = null
        var viewData: ViewDataGenerateOtp? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    challenge = challengeAdapter.fromJson(reader)
                    // The mask goes from -1 to -2 whenever the challenge key appears, even when
                    // its value is null.
                    index = index and 0xFFFFFFFE.toInt()
                }
                1 -> viewData = viewDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewData", "viewData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with both challenge and viewData gives -2 and a direct constructor
        // call. Omitting challenge keeps the mask at -1 and leads to the reflective call.
        return if (index == -2) {
            GenerateOtpResponse(
                challenge = challenge,
                viewData = viewData ?: throw Util.missingProperty("viewData", "viewData", reader)
            )
        } else {
            val localConstructor = constructorRef ?: GenerateOtpResponse::class.java.getDeclaredConstructor(
                String::class.java,
                ViewDataGenerateOtp::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The set bit tells the synthetic constructor to ignore the null passed for challenge
            // and use its default. The final null fills the marker parameter.
            localConstructor.newInstance(
                challenge,
                viewData ?: throw Util.missingProperty("viewData", "viewData", reader),
                index,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GenerateOtpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        challengeAdapter.toJson(writer, value.challenge)
        writer.name("viewData")
        viewDataAdapter.toJson(writer, value.viewData)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(41, "GeneratedJsonAdapter(GenerateOtpResponse)")
}
