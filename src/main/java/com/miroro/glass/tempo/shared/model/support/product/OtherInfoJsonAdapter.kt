package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for OtherInfo; keys that it does not know are skipped.
 */
class OtherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OtherInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("moqText")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "moqText")
    @Volatile
    private var constructorCache: Constructor<OtherInfo>? = null

    override fun fromJson(reader: JsonReader): OtherInfo {
        reader.beginObject()
        var moqText: String? = null
        // One bit per property, cleared when its key is read, even with a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    moqText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            OtherInfo(moqText = moqText)
        } else {
            val localConstructor = constructorCache ?: OtherInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(moqText, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OtherInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moqText")
        stringAdapter.toJson(writer, value_.moqText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OtherInfo)"
}

