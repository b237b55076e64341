/*
 * Converts ImageCopyBlockButtonCta to and from a JSON object with the keys "button" and
 * "buttonVariant", handing each value to an adapter taken from the given Moshi instance. fromJson
 * accepts the keys in any order, skips unknown ones and records in a bit mask which keys it saw.
 * When both keys were seen it calls the constructor directly. Otherwise it calls the
 * default-arguments constructor found by reflection, so absent keys get their declared defaults.
 * That constructor is looked up once and kept in a volatile field for later calls.
 */
package com.miroro.glass.tempo.shared.component.imagecopyblock.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.io.IOException
import java.lang.reflect.Constructor

class ImageCopyBlockButtonCtaJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImageCopyBlockButtonCta>() {
    /**
     * selectName returns the index in this list, so the order must match the branches in fromJson:
     * 0 is button, 1 is buttonVariant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("button", "buttonVariant")

    private val buttonAdapter: JsonAdapter<CallToAction?> = moshi.adapter(
        CallToAction::class.java, emptySet<Annotation>(), "button")

    private val buttonVariantAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "buttonVariant")

    @Volatile
    private var constructorRef: Constructor<ImageCopyBlockButtonCta>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ImageCopyBlockButtonCta").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageCopyBlockButtonCta? {
        var button: CallToAction? = null
        var buttonVariant: String? = null
        // Starts with all bits set; bit 0 stands for button and bit 1 for buttonVariant, and a
        // cleared bit means the key was present.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    button = buttonAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    buttonVariant = buttonVariantAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4; with only button present the mask is -2, and the reflective
        // path below runs.
        return if (mask0 == -4) {
            ImageCopyBlockButtonCta(button, buttonVariant)
        } else {
            val localConstructor: Constructor<ImageCopyBlockButtonCta> =
                this.constructorRef ?: ImageCopyBlockButtonCta::class.java.getDeclaredConstructor(
                    CallToAction::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            localConstructor.newInstance(button, buttonVariant, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ImageCopyBlockButtonCta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("buttonVariant")
        buttonVariantAdapter.toJson(writer, value.buttonVariant)
        writer.endObject()
    }
}
