/*
 * Converts Idml to and from a JSON object holding a single visionImage array, using a
 * List<VisionImage> adapter obtained from Moshi. fromJson reads that array if it is present and
 * then builds Idml directly. When the key is absent it uses the cached reflective defaults
 * constructor instead, so the list defaults to empty.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class IdmlJsonAdapter(moshi: Moshi) : JsonAdapter<Idml>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visionImage")
    private val visionImageAdapter: JsonAdapter<List<VisionImage>> = moshi.adapter(Types.newParameterizedType(List::class.java, VisionImage::class.java), kotlin.collections.emptySet(), "visionImage")
    @Volatile private var constructorCache: Constructor<Idml>? = null
    override fun fromJson(reader: JsonReader): Idml? {
        reader.beginObject()
        // A cleared bit marks a property read from JSON; otherwise the default is used.
        var mask0 = -1
        var visionImage: List<VisionImage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value throws rather than falling back to the
                    // empty default, because the property is a non-null list.
                    visionImage = visionImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("visionImage", "visionImage", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // mask0 equals 1.inv() only after visionImage was read, and that branch never stores null,
        // so the !! cannot fail here. An absent key leaves mask0 at -1, and the defaults
        // constructor then supplies emptyList().
        return if (mask0 == 1.inv()) Idml(visionImage!!) else {
            val localConstructor: Constructor<Idml>? = this.constructorCache
                ?: Idml::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor!!.newInstance(
                visionImage,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe(); for any other value the
     * list is written under the visionImage key.
     */
    override fun toJson(writer: JsonWriter, value: Idml?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visionImage")
        visionImageAdapter.toJson(writer, value.visionImage)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(26, "GeneratedJsonAdapter(Idml)")
    }
}
