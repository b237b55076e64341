/*
 * Converts PromoCardConfig to and from JSON, handing images, eyebrows, strings and calls to action
 * to adapters taken from the shared Moshi instance. Reading walks the keys once. It stores each
 * known value in a local and clears a bit in a mask for each constructor parameter it sees.
 * Afterwards the mask chooses either the plain constructor or a reflective defaults constructor,
 * whose lookup is cached in a field shared across calls. athModule is not a constructor argument
 * and is assigned onto the built object only when its key appeared.
 */
package com.miroro.glass.tempo.shared.component.promocard.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class PromoCardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCardConfig>() {
    /**
     * selectName returns the position of the matched name in this list, so the when branches and
     * mask bits in fromJson depend on this order; inserting or reordering a key means renumbering
     * them all.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("foregroundImage", "backgroundImage", "promoCardEyebrow", "promoCardTitle", "promoCardDescription", "promoCardPrimaryCta", "primaryCtaPosition", "secondaryCTAType", "secondaryCTALink", "promoCardImageType", "athModule")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "foregroundImage")
    private val nullableEyebrowAdapter: JsonAdapter<PromoCardEyebrow?> = moshi.adapter(PromoCardEyebrow::class.java, emptySet(), "promoCardEyebrow")
    /**
     * One String adapter serves title, description, CTA position, secondary CTA type, image type
     * and athModule, although it is requested under the name promoCardTitle only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promoCardTitle")
    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java, emptySet(), "promoCardPrimaryCta")

    @Volatile
    private var constructorRef: Constructor<PromoCardConfig>? = null

    override fun fromJson(reader: JsonReader): PromoCardConfig {
        var fgImage: Image? = null
        var bgImage: Image? = null
        var eyebrow: PromoCardEyebrow? = null
        var promoCardTitle: String? = null
        var promoCardDescription: String? = null
        var promoCardPrimaryCta: CallToAction? = null
        var primaryCtaPosition: String? = null
        var secondaryCTAType: String? = null
        var secondaryCTALink: CallToAction? = null
        var promoCardImageType: String? = null
        var athModule: String? = null

        // Kept apart from the mask because athModule is not a constructor parameter and so has no
        // bit.
        var if_athModule: Boolean = false
        // Each cleared bit marks a constructor parameter that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name not in options; the name and its whole value, even a nested object,
            // are skipped, so unknown keys don't stop the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null still clears the bit, so null replaces the default rather
                // than falling back to it; a repeated key overwrites the earlier value.
                0 -> { fgImage = nullableImageAdapter.fromJson(reader); mask0 = mask0 and 0x1.inv() }
                1 -> { bgImage = nullableImageAdapter.fromJson(reader); mask0 = mask0 and 0x2.inv() }
                2 -> { eyebrow = nullableEyebrowAdapter.fromJson(reader); mask0 = mask0 and 0x4.inv() }
                3 -> { promoCardTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x8.inv() }
                4 -> { promoCardDescription = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x10.inv() }
                5 -> { promoCardPrimaryCta = nullableCallToActionAdapter.fromJson(reader); mask0 = mask0 and 0x20.inv() }
                6 -> { primaryCtaPosition = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x40.inv() }
                7 -> { secondaryCTAType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x80.inv() }
                8 -> { secondaryCTALink = nullableCallToActionAdapter.fromJson(reader); mask0 = mask0 and 0x100.inv() }
                9 -> { promoCardImageType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x200.inv() }
                10 -> { athModule = nullableStringAdapter.fromJson(reader); if_athModule = true}
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits (0x3FF) cleared, so all ten constructor keys appeared
        // and no reflection is needed. With only promoCardTitle present the mask is -1 and ~0x8 =
        // -9, which takes the else branch.
        val result: PromoCardConfig = if (mask0 == -1024) {
            PromoCardConfig(
                foregroundImage = fgImage,
                backgroundImage = bgImage,
                promoCardEyebrow = eyebrow,
                promoCardTitle = promoCardTitle,
                promoCardDescription = promoCardDescription,
                promoCardPrimaryCta = promoCardPrimaryCta,
                primaryCtaPosition = primaryCtaPosition,
                secondaryCTAType = secondaryCTAType,
                secondaryCTALink = secondaryCTALink,
                promoCardImageType = promoCardImageType,
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<PromoCardConfig> = this.constructorRef
                ?: PromoCardConfig::class.java.getDeclaredConstructor(
                    Image::class.java,
                    Image::class.java,
                    PromoCardEyebrow::class.java,
                    String::class.java,
                    String::class.java,
                    CallToAction::class.java,
                    String::class.java,
                    String::class.java,
                    CallToAction::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask fills the int parameter, so every parameter whose bit is still set gets its
            // default value; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                fgImage,
                bgImage,
                eyebrow,
                promoCardTitle,
                promoCardDescription,
                promoCardPrimaryCta,
                primaryCtaPosition,
                secondaryCTAType,
                secondaryCTALink,
                promoCardImageType,
                mask0,
                null,
            )
        }
        // When the key is absent, the value the object already holds is kept; an explicit null in
        // the JSON still overwrites it.
        return result.apply { if (if_athModule) this.athModule = athModule }
    }

    /**
     * A null value throws; callers needing null output wrap the adapter with nullSafe(). All
     * eleven keys match what fromJson reads, so the output reads back. Whether null properties
     * appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PromoCardConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foregroundImage")
        nullableImageAdapter.toJson(writer, value.foregroundImage)
        writer.name("backgroundImage")
        nullableImageAdapter.toJson(writer, value.backgroundImage)
        writer.name("promoCardEyebrow")
        nullableEyebrowAdapter.toJson(writer, value.promoCardEyebrow)
        writer.name("promoCardTitle")
        nullableStringAdapter.toJson(writer, value.promoCardTitle)
        writer.name("promoCardDescription")
        nullableStringAdapter.toJson(writer, value.promoCardDescription)
        writer.name("promoCardPrimaryCta")
        nullableCallToActionAdapter.toJson(writer, value.promoCardPrimaryCta)
        writer.name("primaryCtaPosition")
        nullableStringAdapter.toJson(writer, value.primaryCtaPosition)
        writer.name("secondaryCTAType")
        nullableStringAdapter.toJson(writer, value.secondaryCTAType)
        writer.name("secondaryCTALink")
        nullableCallToActionAdapter.toJson(writer, value.secondaryCTALink)
        writer.name("promoCardImageType")
        nullableStringAdapter.toJson(writer, value.promoCardImageType)
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoCardConfig)"
}
