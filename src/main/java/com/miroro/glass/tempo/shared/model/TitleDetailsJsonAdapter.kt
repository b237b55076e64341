/*
 * Reads and writes TitleDetails with Moshi, mapping the JSON key "carouselTitle" to the title
 * property and "titleColor" to titleColor. A two-bit mask records which keys were read. A full
 * mask calls the constructor directly; otherwise a cached defaults constructor supplies the
 * missing values.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TitleDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TitleDetails>() {

    /**
     * Index order here matches the when branches and mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carouselTitle", "titleColor")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    override fun fromJson(reader: JsonReader): TitleDetails? {
        var title: String? = null
        var titleColor: String? = null
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x00000001.inv()
                }
                1 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xFFFFFFFC. Example: with only "titleColor" present the mask is
        // 0xFFFFFFFD, so the defaults constructor sets title to null.
        return if (_mask0 == 0xFFFFFFFC.toInt()) {
            TitleDetails(
                    title, titleColor
            )
        } else {
            val localConstructor: Constructor<TitleDetails>? = cachedConstructor ?: TitleDetails::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            val localInstance = localConstructor!!.newInstance(
                    title, titleColor, _mask0, null
            )
            localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: TitleDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written back under "carouselTitle", so the output can be read again by fromJson.
        writer.name("carouselTitle")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value_.titleColor)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached on one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<TitleDetails>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "TitleDetails" + ")")
    }
}
