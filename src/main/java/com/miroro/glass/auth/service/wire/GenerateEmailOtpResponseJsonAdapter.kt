/*
 * Converts GenerateEmailOtpResponse to and from a JSON object with one receiptId member. fromJson
 * matches each name against a prebuilt options table, hands the value to Moshi's String adapter,
 * skips unknown members, and fails if receiptId is null or absent. toJson writes that same single
 * member.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class GenerateEmailOtpResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GenerateEmailOtpResponse>() {

    /**
     * selectName returns 0 when the current name is receiptId and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("receiptId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "receiptId")

    override fun fromJson(reader: JsonReader): GenerateEmailOtpResponse? {
        var receiptId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here. A missing key is caught separately after
                    // the loop, by missingProperty.
                    receiptId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receiptId", "receiptId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GenerateEmailOtpResponse(
            receiptId = receiptId ?: throw Util.missingProperty("receiptId", "receiptId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GenerateEmailOtpResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("receiptId")
        stringAdapter.toJson(writer, value.receiptId)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(46, "GeneratedJsonAdapter(GenerateEmailOtpResponse)")
}
