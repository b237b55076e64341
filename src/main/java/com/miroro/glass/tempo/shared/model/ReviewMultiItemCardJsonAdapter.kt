/*
 * Reads and writes ReviewMultiItemCard as a JSON object with the keys cardTitle, ctaButton,
 * decorativeImage and backgroundColor. Each key is handled by the adapter the Moshi instance gives
 * for its type. Every field is nullable and optional, so no key is required and a JSON null passes
 * through as null. fromJson clears one mask bit per key seen, then calls the constructor directly
 * if all four appeared, or else a reflective default-arguments constructor cached in a volatile
 * field. toJson emits the four keys in the same order.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

public class ReviewMultiItemCardJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReviewMultiItemCard>() {
    /**
     * A key's position in this list is both the index selectName returns and the mask bit cleared
     * for it: cardTitle bit 0, ctaButton bit 1, decorativeImage bit 2, backgroundColor bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardTitle", "ctaButton",
            "decorativeImage", "backgroundColor")

    private val cardTitleAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java,
            emptySet(), "cardTitle")

    private val ctaButtonAdapter: JsonAdapter<CtaButton?> =
            moshi.adapter<CtaButton?>(CtaButton::class.java, emptySet(), "ctaButton")

    private val decorativeImageAdapter: JsonAdapter<Image?> =
            moshi.adapter<Image?>(Image::class.java, emptySet(), "decorativeImage")

    private val backgroundColorAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "backgroundColor")

    @Volatile
    private var cachedConstructor: Constructor<ReviewMultiItemCard>? = null

    /**
     * 41 is the exact length of GeneratedJsonAdapter(ReviewMultiItemCard).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReviewMultiItemCard").append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewMultiItemCard {
        var cardTitle: Text? = null
        var ctaButton: CtaButton? = null
        var decorativeImage: Image? = null
        var backgroundColor: String? = null
        // A cleared bit marks a constructor parameter that was read; set bits take their defaults
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardTitle = cardTitleAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0001.inv()
                }
                1 -> {
                    ctaButton = ctaButtonAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0010.inv()
                }
                2 -> {
                    decorativeImage = decorativeImageAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0100.inv()
                }
                3 -> {
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a card with only cardTitle and ctaButton leaves the mask at ~0b0011, so the
        // reflective constructor is used and decorativeImage and backgroundColor get the class
        // defaults.
        if (constructorMask == 0b1111.inv()) {
            return ReviewMultiItemCard(cardTitle, ctaButton, decorativeImage, backgroundColor)
        } else {
            // The lookup names the four parameter types, then the mask int and the marker type,
            // matching the synthetic default-arguments constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReviewMultiItemCard> = cachedConstructor ?:
                    ReviewMultiItemCard::class.java.getDeclaredConstructor(Text::class.java,
                    CtaButton::class.java, Image::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it }
            // The synthetic constructor takes null for the marker; only the mask decides which
            // defaults apply.
            return localConstructor.newInstance(
                    cardTitle,
                    ctaButton,
                    decorativeImage,
                    backgroundColor,
                    constructorMask,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewMultiItemCard?) {
        // Wrapping with nullSafe makes null values write as JSON null instead of reaching this
        // check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardTitle")
        cardTitleAdapter.toJson(writer, value_.cardTitle)
        writer.name("ctaButton")
        ctaButtonAdapter.toJson(writer, value_.ctaButton)
        writer.name("decorativeImage")
        decorativeImageAdapter.toJson(writer, value_.decorativeImage)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }
}
