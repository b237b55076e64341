/*
 * Converts ShortCuts to and from JSON objects that hold four string fields. Reading matches keys
 * against a fixed Options table and clears one bit in a mask for each field it sees. It then uses
 * the plain constructor or a constructor found by reflection that fills in defaults. Writing
 * always emits all four keys in the same order.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class ShortCutsJsonAdapter(moshi: Moshi) : JsonAdapter<ShortCuts>() {
    /**
     * selectName returns 0 to 3 in this order, and the branches in fromJson depend on that order.
     * The JSON key is "imgurl" in lower case, while the property is imgUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "text", "imgurl", "clickUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    // Cached constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorCache: Constructor<ShortCuts>? = null

    override fun toString(): String = StringFormat.build(31, "GeneratedJsonAdapter(ShortCuts)")
    override fun fromJson(reader: JsonReader): ShortCuts? {
        reader.beginObject()
        var name: String? = null
        var text: String? = null
        var imgUrl: String? = null
        var clickUrl: String? = null
        // Starts with every bit set. Reading name, text, imgurl or clickUrl clears bit 1, 2, 4 or
        // 8, so a bit that is still set marks a parameter left to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    clickUrl = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Keys outside the four options are read and discarded, so the reader stays at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, which means all four keys appeared. If only
        // name and text are present, -1 & ~1 & ~2 gives -4, so the else branch runs with imgUrl
        // and clickUrl left to their defaults.
        if (mask == -16) {
            return ShortCuts(name, text, imgUrl, clickUrl)
        } else {
            val localConstructor: Constructor<ShortCuts>? = this.constructorCache
            // Found once by reflection and stored. The trailing Int receives the mask, and null is
            // passed for DefaultConstructorMarker.
            val constructor = localConstructor ?: ShortCuts::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorCache = it }
            return constructor.newInstance(name, text, imgUrl, clickUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShortCuts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("imgurl")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("clickUrl")
        stringAdapter.toJson(writer, value_.clickUrl)
        writer.endObject()
    }
}
