/*
 * Converts the top-level nudge configs between JSON and the model with Moshi, and hands each
 * nested object to an adapter it gets from the Moshi instance at construction. fromJson reads the
 * object once and keeps each recognised key in a local. It also records in a bitmask which of the
 * nine constructor properties appeared. It then builds the object directly, or through the Kotlin
 * defaults constructor so that absent keys get their declared defaults. athModule is not a
 * constructor argument, so it is assigned after construction, and toJson writes all ten keys in a
 * fixed order.
 */
package com.miroro.glass.tempo.shared.component.walmartplusengagementnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class WalmartPlusEngagementNudgeConfigsJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusEngagementNudgeConfigs>() {

    /**
     * The key order here sets the index that selectName returns, so the when branches in fromJson
     * must follow the same order. The key "bannerBenefitType" is stored in benefitType, so here
     * the JSON name and the property name differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background", "bannerBenefitType", "borderColor", "close", "header", "leadingIcon",
        "logo", "paragraph", "primaryCta", "athModule"
    )

    private val backgroundAdapter: JsonAdapter<WalmartPlusEngagementNudgeConfigs.Background> =
        moshi.adapter(
            WalmartPlusEngagementNudgeConfigs.Background::class.java,
            emptySet(),
            "background"
        )

    /**
     * This one String adapter reads and writes bannerBenefitType, borderColor and athModule.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "benefitType"
    )

    private val closeAdapter: JsonAdapter<WalmartPlusEngagementNudgeConfigs.Close> =
        moshi.adapter(
            WalmartPlusEngagementNudgeConfigs.Close::class.java,
            emptySet(),
            "close"
        )

    /**
     * header and paragraph share this adapter because they have the same nested type.
     */
    private val textAdapter: JsonAdapter<WalmartPlusEngagementNudgeConfigs.Text> =
        moshi.adapter(
            WalmartPlusEngagementNudgeConfigs.Text::class.java,
            emptySet(),
            "header"
        )

    private val leadingIconAdapter: JsonAdapter<WalmartPlusEngagementNudgeConfigs.LeadingIcon> =
        moshi.adapter(
            WalmartPlusEngagementNudgeConfigs.LeadingIcon::class.java,
            emptySet(),
            "leadingIcon"
        )

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "logo"
    )

    private val nudgeCtaAdapter: JsonAdapter<WalmartPlusEngagementNudgeConfigs.NudgeCta> =
        moshi.adapter(
            WalmartPlusEngagementNudgeConfigs.NudgeCta::class.java,
            emptySet(),
            "_primaryCta"
        )

    /**
     * Holds the reflective defaults constructor once it has been looked up. Volatile makes the
     * stored reference visible across threads, and a race only means that two threads each look it
     * up once.
     */
    @Volatile
    private var constructorRef: Constructor<WalmartPlusEngagementNudgeConfigs>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusEngagementNudgeConfigs {
        reader.beginObject()

        var background: WalmartPlusEngagementNudgeConfigs.Background? = null
        var benefitType: String? = null
        var borderColor: String? = null
        var close: WalmartPlusEngagementNudgeConfigs.Close? = null
        var header: WalmartPlusEngagementNudgeConfigs.Text? = null
        var leadingIcon: WalmartPlusEngagementNudgeConfigs.LeadingIcon? = null
        var logo: Image? = null
        var paragraph: WalmartPlusEngagementNudgeConfigs.Text? = null
        var primaryCta: WalmartPlusEngagementNudgeConfigs.NudgeCta? = null

        // Starts with every bit set, and reading key n clears bit n. After the loop, a bit that is
        // still set marks a constructor parameter missing from the JSON. An explicit JSON null
        // still clears its bit, so the null replaces the declared default.
        var mask = -1
        // athModule needs its own flag because no constructor takes it; the flag tells an absent
        // key apart from one present with a null value.
        var athModuleIsSet = false
        var athModule: String? = null

        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; its bit is already
            // clear, so the mask stays the same.
            when (reader.selectName(options)) {
                0 -> {
                    background = backgroundAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    benefitType = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    borderColor = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    close = closeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    header = textAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    leadingIcon = leadingIconAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    logo = imageAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    paragraph = textAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    primaryCta = nudgeCtaAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    athModule = stringAdapter.fromJson(reader)
                    athModuleIsSet = true
                }

                -1 -> {
                    // Names not in options are skipped together with their whole value, including
                    // nested objects or arrays, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read: use the primary constructor, otherwise the defaults constructor fills in the rest.
        val instance: WalmartPlusEngagementNudgeConfigs = if (mask == -512) {
            // -512 is -1 with the low nine bits cleared (511 = 2^9 - 1), so all nine constructor
            // keys were seen and no reflection is needed.
            WalmartPlusEngagementNudgeConfigs(
                background,
                benefitType,
                borderColor,
                close,
                header,
                leadingIcon,
                logo,
                paragraph,
                primaryCta
            )
        } else {
            // Example: if only background and close arrived, mask = -1 and not 1 and not 8 = -10.
            // The defaults constructor then uses the declared default for every parameter whose
            // bit is still set, which here means all but the first and the fourth. The types
            // listed must match the constructor's parameter order, followed by the int mask and
            // the marker type, or getDeclaredConstructor throws.
            val constructor = constructorRef ?: WalmartPlusEngagementNudgeConfigs::class.java.getDeclaredConstructor(
                WalmartPlusEngagementNudgeConfigs.Background::class.java,
                String::class.java,
                String::class.java,
                WalmartPlusEngagementNudgeConfigs.Close::class.java,
                WalmartPlusEngagementNudgeConfigs.Text::class.java,
                WalmartPlusEngagementNudgeConfigs.LeadingIcon::class.java,
                Image::class.java,
                WalmartPlusEngagementNudgeConfigs.Text::class.java,
                WalmartPlusEngagementNudgeConfigs.NudgeCta::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker parameter. The nulls passed for absent properties
            // are ignored in favour of their defaults.
            constructor.newInstance(
                background,
                benefitType,
                borderColor,
                close,
                header,
                leadingIcon,
                logo,
                paragraph,
                primaryCta,
                mask,
                null
            )
        }

        // The value is assigned only when the key was present, so an absent athModule keeps the
        // value the object was constructed with.
        if (athModuleIsSet) {
            instance.athModule = athModule
        }

        return instance
    }

    /**
     * A null value throws here instead of being written as JSON null; callers must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: WalmartPlusEngagementNudgeConfigs?) {
        value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)

        // This key matches the one fromJson reads, so the adapter can read its own output back.
        writer.name("bannerBenefitType")
        stringAdapter.toJson(writer, value_.benefitType)

        writer.name("borderColor")
        stringAdapter.toJson(writer, value_._borderColor)

        writer.name("close")
        closeAdapter.toJson(writer, value_.close)

        writer.name("header")
        textAdapter.toJson(writer, value_.header)

        writer.name("leadingIcon")
        leadingIconAdapter.toJson(writer, value_.leadingIcon)

        writer.name("logo")
        imageAdapter.toJson(writer, value_.logo)

        writer.name("paragraph")
        textAdapter.toJson(writer, value_.paragraph)

        writer.name("primaryCta")
        nudgeCtaAdapter.toJson(writer, value_._primaryCta)

        writer.name("athModule")
        stringAdapter.toJson(writer, value_.athModule)

        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(55, "GeneratedJsonAdapter(WalmartPlusEngagementNudgeConfigs)")
}
