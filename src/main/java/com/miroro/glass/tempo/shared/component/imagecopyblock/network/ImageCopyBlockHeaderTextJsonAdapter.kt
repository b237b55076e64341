/*
 * Converts ImageCopyBlockHeaderText to and from a JSON object with the string keys "text" and
 * "textFontSize", skipping unknown keys when reading. fromJson clears bit 0 or bit 1 of a mask for
 * each key it meets. If both keys were met it calls the constructor directly. Otherwise it uses a
 * default-arguments constructor found by reflection and cached in a volatile field, so absent keys
 * take their declared defaults.
 */
package com.miroro.glass.tempo.shared.component.imagecopyblock.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ImageCopyBlockHeaderTextJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImageCopyBlockHeaderText>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textFontSize")

    /**
     * One String adapter reads and writes both keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<ImageCopyBlockHeaderText>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ImageCopyBlockHeaderText").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageCopyBlockHeaderText? {
        var text: String? = null
        var textFontSize: String? = null
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    textFontSize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared; JSON with only "text" leaves -2 and takes the
        // reflective path.
        return if (mask0 == -4) {
            ImageCopyBlockHeaderText(text, textFontSize)
        } else {
            val localConstructor: Constructor<ImageCopyBlockHeaderText> =
                this.constructorRef ?: ImageCopyBlockHeaderText::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The mask tells the constructor which parameters to default, and the trailing null
            // fills its marker parameter.
            localConstructor.newInstance(text, textFontSize, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ImageCopyBlockHeaderText?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are passed to the writer on every call, null values included.
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("textFontSize")
        stringAdapter.toJson(writer, value.textFontSize)
        writer.endObject()
    }
}
