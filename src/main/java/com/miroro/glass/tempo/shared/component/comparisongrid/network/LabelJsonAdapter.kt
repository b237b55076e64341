/*
 * Converts Label to and from a JSON object with the keys src and title, both strings handled by
 * the single stringAdapter. fromJson clears a mask0 bit for each key read and ignores other keys.
 * It returns the plain constructor result only when both keys came in; otherwise it calls a
 * reflective constructor, found once and cached, that applies defaults where bits remain set.
 * toJson writes both names on each call.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import text.StringFormat

class LabelJsonAdapter(moshi: Moshi) : JsonAdapter<Label>() {

    private val options: JsonReader.Options = JsonReader.Options.of("src", "title")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "src")

    @Volatile
    private var constructorCache: Constructor<Label>? = null

    override fun fromJson(reader: JsonReader): Label? {
        var src: String? = null
        var title: String? = null
        // Bit 1 stands for src and bit 2 for title; -1 means neither has been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    src = this.stringAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }
            }
        }
        reader.endObject()
        // For example, a body with only title gives -1 & ~2 = -3, so the reflective constructor
        // runs with src left at its default of null.
        if (mask0 == -4) {
            return Label(src, title)
        } else {

            val ctor: Constructor<Label> = this.constructorCache ?: Label::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            return ctor.newInstance(
                    src,
                    title,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Label?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("src")
        this.stringAdapter.toJson(writer, value_.src)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(27, "GeneratedJsonAdapter(Label)")
    }
}
