/*
 * Converts EducationalCard to and from a JSON object with three keys, using Moshi adapters for
 * Image and String. Parsing skips unknown keys and records the keys it sees in a bit mask. When
 * any key is missing, it falls back to the Kotlin defaults constructor, which is cached after the
 * first lookup.
 */
package com.miroro.glass.tempo.shared.component.educationallist.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused","FunctionName","ClassName", "INAPPLICABLE_JVM_NAME","PropertyName","UNUSED_PARAMETER")
class EducationalCardJsonAdapter(moshi: Moshi) : JsonAdapter<EducationalCard>() {
    /**
     * Positions 0 to 2 are the values that selectName returns in fromJson, and the when branches
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardImage", "cardTitle", "cardDescription")
    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "cardImage")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardTitle")


    override fun toString(): String = "GeneratedJsonAdapter(EducationalCard)"

    @Volatile
    private var constructorRef: Constructor<EducationalCard>? = null
    override fun fromJson(reader: JsonReader): EducationalCard {
        var cardImage: Image? = null
        var cardTitle: String? = null
        var cardDescription: String? = null

        reader.beginObject()
        // Bits 0, 1 and 2 are cleared as cardImage, cardTitle and cardDescription are read, and
        // any bit left set marks a parameter that should take its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardImage = imageAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    cardTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    cardDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // -8 means the three low bits are all cleared. Input with only cardTitle leaves mask0 at
        // -1 with bit 1 cleared, which is -3, so the reflective path runs.
        val result = if (mask0 == -8) {
            EducationalCard(
                cardImage = cardImage,
                cardTitle = cardTitle,
                cardDescription = cardDescription
            )
        } else {
            // The parameter list must match the synthetic constructor exactly: the three
            // properties, then the Int mask, then the marker.
            val localConstructor = constructorRef ?: EducationalCard::class.java.getDeclaredConstructor(
                Image::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The trailing null is passed for the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                cardImage,
                cardTitle,
                cardDescription,
                mask0,
                null,
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: EducationalCard?) {
        // Null is refused rather than written, so callers needing null output must wrap the
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("cardImage")
        imageAdapter.toJson(writer, value.cardImage)
        writer.name("cardTitle")
        stringAdapter.toJson(writer, value.cardTitle)
        writer.name("cardDescription")
        stringAdapter.toJson(writer, value.cardDescription)
        writer.endObject()
    }
}
