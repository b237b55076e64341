/*
 * Converts GetQuestionsResponse to and from a JSON object with one required viewData member,
 * leaving that member's contents to Moshi's ViewDataStepUp adapter. Unknown members are skipped on
 * read. Writing a null response throws.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class GetQuestionsResponseJsonAdapter constructor(moshi: Moshi) : JsonAdapter<GetQuestionsResponse>() {

    private val options = JsonReader.Options.of("viewData")
    private val viewDataAdapter: JsonAdapter<ViewDataStepUp> = moshi.adapter(ViewDataStepUp::class.java, emptySet(), "viewData")

    override fun fromJson(reader: JsonReader): GetQuestionsResponse? {
        reader.beginObject()
        var viewData: ViewDataStepUp? = null
        // If viewData appears more than once, the last occurrence wins, because each match
        // overwrites the local.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws unexpectedNull here. A key that never appears makes
                    // missingProperty throw after endObject instead.
                    viewData = viewDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viewData", "viewData", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetQuestionsResponse(viewData = viewData ?: throw Util.missingProperty("viewData", "viewData", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetQuestionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewData")
        viewDataAdapter.toJson(writer, value.viewData)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(42, "GeneratedJsonAdapter(GetQuestionsResponse)")
}
