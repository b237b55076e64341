/*
 * Reads and writes WalmartPlusFaq1Cta by hand. Reading fills four locals and clears one bit of a
 * mask for each known key seen. If every key appeared, the primary constructor is called directly.
 * Otherwise a reflective call to the Kotlin default-arguments constructor passes the mask, so
 * absent fields take their declared defaults. Writing emits all four keys under their JSON names,
 * including faqLink for link.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1v2.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WalmartPlusFaq1CtaJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalmartPlusFaq1Cta>() {

    /**
     * The index order here fixes the when branches below: 0 textColor, 1 faqLink, 2 buttonVariant,
     * 3 buttonSize; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("textColor", "faqLink", "buttonVariant", "buttonSize")

    /**
     * Shared by all three String fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "textColor"
    )

    private val linkAdapter: JsonAdapter<CallToAction?> = moshi.adapter(
        CallToAction::class.java,
        emptySet(),
        "link"
    )

    @Volatile
    private var cachedConstructor: Constructor<WalmartPlusFaq1Cta>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusFaq1Cta {
        reader.beginObject()
        // All bits set; bit n is cleared when option n is read.
        var mask = -1
        var textColor: String? = null
        var link: CallToAction? = null
        var buttonVariant: String? = null
        var buttonSize: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    link = linkAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    buttonVariant = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    buttonSize = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x10 is 0xFFFFFFF0, all four low bits cleared. With only textColor and faqLink present,
        // the mask is -1 and ~1 and ~2 = 0xFFFFFFFC (-4), so the reflective branch runs and the
        // still-set bits 2 and 3 select defaults for buttonVariant and buttonSize.
        return if (mask == -0x10) {
            WalmartPlusFaq1Cta(
                textColor = textColor,
                link = link,
                buttonVariant = buttonVariant,
                buttonSize = buttonSize
            )
        } else {
            val ctor = cachedConstructor ?: let {
                @Suppress("UNCHECKED_CAST")
                val created = WalmartPlusFaq1Cta::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        CallToAction::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                cachedConstructor = created
                created
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            ctor.newInstance(textColor, link, buttonVariant, buttonSize, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WalmartPlusFaq1Cta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("faqLink")
        linkAdapter.toJson(writer, value.link)
        writer.name("buttonVariant")
        stringAdapter.toJson(writer, value.buttonVariant)
        writer.name("buttonSize")
        stringAdapter.toJson(writer, value.buttonSize)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(WalmartPlusFaq1Cta)"
}
