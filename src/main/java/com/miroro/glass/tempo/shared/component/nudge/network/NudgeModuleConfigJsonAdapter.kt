/*
 * Converts between JSON objects and NudgeModuleConfig with Moshi. fromJson matches each key to its
 * position in a fixed option list and hands the value to a shared nested adapter for its type. It
 * also records in a bit mask which of the eighteen constructor parameters appeared. When all of
 * them appeared it calls the constructor directly; otherwise it calls the reflective
 * default-argument constructor with that mask, so absent parameters get their defaults. athModule
 * is set on the built object afterwards, and only if its key was present, while toJson writes
 * every key back in the same order.
 */
package com.miroro.glass.tempo.shared.component.nudge.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Built once from a Moshi instance that supplies the nested adapters, and reused for every
 * NudgeModuleConfig read or written.
 */
internal class NudgeModuleConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NudgeModuleConfig>() {
    /**
     * The position of each key here is the index selectName returns, so backgroundColor is 0 and
     * athModule is 18; the branches in fromJson must be renumbered if this list changes order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
            "backgroundImage", "benefitType", "borderColor", "nudgeIcon",
            "nudgeIconVerticalAlignment", "nudgeHeading", "nudgeHeadingColor", "nudgeHeadingSize",
            "nudgeHorizontalAlignment", "logo", "nudgeText", "nudgeTextColor", "nudgeTextSize",
            "nudgeCtaButton", "nudgeCtaButtonType", "nudgeShouldShowClose",
            "dismissedIneligibleDurationSeconds", "athModule")

    /**
     * One adapter serves all fifteen string keys in both directions; the last argument is only a
     * label for the lookup and does not limit which keys use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * Shared by backgroundImage, nudgeIcon and logo.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> =
            moshi.adapter(Image::class.java, emptySet(), "backgroundImage")

    /**
     * Used only for nudgeCtaButton.
     */
    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
            moshi.adapter(CallToAction::class.java, emptySet(), "ctaButton")

    @Volatile
    private var constructorRef: Constructor<NudgeModuleConfig>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NudgeModuleConfig").append(')')
    }

    /**
     * Reads one JSON object into locals, tracking which keys were present, then builds the result
     * through one of two constructor paths and finally applies athModule.
     */
    override fun fromJson(reader: JsonReader): NudgeModuleConfig {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var backgroundColor: String? = null
        var backgroundImage: Image? = null
        var benefitType: String? = null
        var borderColor: String? = null
        var nudgeIcon: Image? = null
        var nudgeIconVerticalAlignment: String? = null
        var nudgeHeading: String? = null
        var nudgeHeadingColor: String? = null
        var nudgeHeadingSize: String? = null
        var nudgeHorizontalAlignment: String? = null
        var logo: Image? = null
        var nudgeText: String? = null
        var nudgeTextColor: String? = null
        var nudgeTextSize: String? = null
        var nudgeCtaButton: CallToAction? = null
        var nudgeCtaButtonType: String? = null
        var nudgeShouldShowClose: String? = null
        var dismissedIneligibleDurationSeconds: String? = null
        // Starts with all bits set, and reading key i clears bit i (0x1 for backgroundColor up to
        // 0x20000 for dismissedIneligibleDurationSeconds). With all eighteen cleared the value is
        // -1 with its low 18 bits off, which is -262144. For JSON holding only backgroundColor and
        // nudgeText it ends as -2 minus 2048, which is -2050.
        var mask0 = -1
        // athModule is not a constructor parameter, so its presence is tracked by its own flag
        // instead of a mask bit.
        var athModule: String? = null
        var athModuleSet: Boolean = false
        // A repeated key overwrites the earlier value; its bit is already clear, so the mask is
        // unaffected.
        while (_reader.hasNext()) {
            // Returns the key's position in options, or -1 for any key not listed.
            when (_reader.selectName(options)) {
                0 -> {
                    backgroundColor = nullableStringAdapter.fromJson(_reader)
                    // A JSON null also clears the bit, so an explicit null reaches the constructor
                    // as null rather than falling back to that parameter's default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    backgroundImage = nullableImageAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    benefitType = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    borderColor = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    nudgeIcon = nullableImageAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    nudgeIconVerticalAlignment = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    nudgeHeading = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    nudgeHeadingColor = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    nudgeHeadingSize = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    nudgeHorizontalAlignment = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    logo = nullableImageAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    nudgeText = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    nudgeTextColor = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    nudgeTextSize = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    nudgeCtaButton = nullableCallToActionAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    nudgeCtaButtonType = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    nudgeShouldShowClose = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    dismissedIneligibleDurationSeconds = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    athModule = nullableStringAdapter.fromJson(_reader)
                    athModuleSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for the caller.
        _reader.endObject()
        val _result: NudgeModuleConfig
        // All 18 constructor fields were read from the JSON.
        if (mask0 == -262144) {
            // Every parameter was supplied, so no defaults and no reflection are needed.
            _result = NudgeModuleConfig(
                backgroundColor = backgroundColor,
                backgroundImage = backgroundImage,
                benefitType = benefitType,
                borderColor = borderColor,
                nudgeIcon = nudgeIcon,
                nudgeIconVerticalAlignment = nudgeIconVerticalAlignment,
                nudgeHeading = nudgeHeading,
                nudgeHeadingColor = nudgeHeadingColor,
                nudgeHeadingSize = nudgeHeadingSize,
                nudgeHorizontalAlignment = nudgeHorizontalAlignment,
                logo = logo,
                nudgeText = nudgeText,
                nudgeTextColor = nudgeTextColor,
                nudgeTextSize = nudgeTextSize,
                nudgeCtaButton = nudgeCtaButton,
                nudgeCtaButtonType = nudgeCtaButtonType,
                nudgeShouldShowClose = nudgeShouldShowClose,
                dismissedIneligibleDurationSeconds = dismissedIneligibleDurationSeconds
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their default values.
            val localConstructor: Constructor<NudgeModuleConfig> = this.constructorRef
                ?: NudgeModuleConfig::class.java.getDeclaredConstructor(
                    String::class.java, Image::class.java, String::class.java, String::class.java,
                    Image::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Image::class.java, String::class.java,
                    String::class.java, String::class.java, CallToAction::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For each set bit in the trailing mask, the constructor replaces the passed value (a
            // local still null) with that parameter's default. The final null fills the marker
            // parameter. An empty object keeps mask -1, so every parameter takes its default.
            _result = localConstructor.newInstance(
                backgroundColor,
                backgroundImage,
                benefitType,
                borderColor,
                nudgeIcon,
                nudgeIconVerticalAlignment,
                nudgeHeading,
                nudgeHeadingColor,
                nudgeHeadingSize,
                nudgeHorizontalAlignment,
                logo,
                nudgeText,
                nudgeTextColor,
                nudgeTextSize,
                nudgeCtaButton,
                nudgeCtaButtonType,
                nudgeShouldShowClose,
                dismissedIneligibleDurationSeconds,
                mask0,
                null
            )
        }
        // athModule is overwritten only when its key appeared, even as null; otherwise the value
        // left by construction stays.
        if (athModuleSet) {
            _result.athModule = athModule
        }
        return _result
    }

    /**
     * Does the inverse of fromJson: it writes one object with all nineteen keys in options order
     * and delegates each value to the same nested adapters.
     */
    override fun toJson(writer: JsonWriter, value: NudgeModuleConfig?) {
        // A null top-level value is rejected with an exception rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundImage")
        nullableImageAdapter.toJson(writer, value.backgroundImage)
        writer.name("benefitType")
        nullableStringAdapter.toJson(writer, value.benefitType)
        writer.name("borderColor")
        nullableStringAdapter.toJson(writer, value.borderColor)
        writer.name("nudgeIcon")
        nullableImageAdapter.toJson(writer, value.nudgeIcon)
        writer.name("nudgeIconVerticalAlignment")
        nullableStringAdapter.toJson(writer, value.nudgeIconVerticalAlignment)
        writer.name("nudgeHeading")
        nullableStringAdapter.toJson(writer, value.nudgeHeading)
        writer.name("nudgeHeadingColor")
        nullableStringAdapter.toJson(writer, value.nudgeHeadingColor)
        writer.name("nudgeHeadingSize")
        nullableStringAdapter.toJson(writer, value.nudgeHeadingSize)
        writer.name("nudgeHorizontalAlignment")
        nullableStringAdapter.toJson(writer, value.nudgeHorizontalAlignment)
        writer.name("logo")
        nullableImageAdapter.toJson(writer, value.logo)
        writer.name("nudgeText")
        nullableStringAdapter.toJson(writer, value.nudgeText)
        writer.name("nudgeTextColor")
        nullableStringAdapter.toJson(writer, value.nudgeTextColor)
        writer.name("nudgeTextSize")
        nullableStringAdapter.toJson(writer, value.nudgeTextSize)
        writer.name("nudgeCtaButton")
        nullableCallToActionAdapter.toJson(writer, value.nudgeCtaButton)
        writer.name("nudgeCtaButtonType")
        nullableStringAdapter.toJson(writer, value.nudgeCtaButtonType)
        writer.name("nudgeShouldShowClose")
        nullableStringAdapter.toJson(writer, value.nudgeShouldShowClose)
        writer.name("dismissedIneligibleDurationSeconds")
        nullableStringAdapter.toJson(writer, value.dismissedIneligibleDurationSeconds)
        // athModule is always written, so reading this output back through fromJson sets it from
        // the key instead of keeping the constructor's value.
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }
}
