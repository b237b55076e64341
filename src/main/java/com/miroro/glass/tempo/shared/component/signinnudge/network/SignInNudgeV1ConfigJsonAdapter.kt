/*
 * Converts SignInNudgeV1Config to and from JSON, delegating each field to a nested adapter
 * obtained from Moshi. Its heading key is signInNudgeHeadingV1. fromJson records the keys it sees
 * as cleared bits in a mask. When all four keys appeared it calls the plain constructor, and
 * otherwise the cached reflective defaults constructor. athModule is applied to the built object
 * only if it was read.
 */
package com.miroro.glass.tempo.shared.component.signinnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class SignInNudgeV1ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInNudgeV1Config>() {

    /**
     * selectName returns these positions, so reordering the list would route values into the wrong
     * branches; index 4 is athModule.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "signInNudgeIcon",
        "signInNudgeHeadingV1",
        "signInNudgeBackgroundColor",
        "signInNudgeCtaButton", "athModule"
    )

    private val iconAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "icon")

    private val headingAdapter: JsonAdapter<SignInNudgeV1Heading?> =
        moshi.adapter(SignInNudgeV1Heading::class.java, emptySet(), "heading")

    /**
     * Shared with the athModule key for both parsing and writing.
     */
    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val ctaButtonAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "ctaButton")

    override fun toString(): String = "GeneratedJsonAdapter(SignInNudgeV1Config)"

    override fun fromJson(reader: JsonReader): SignInNudgeV1Config? {
        var icon: Image? = null
        var heading: SignInNudgeV1Heading? = null
        var backgroundColor: String? = null
        var ctaButton: CallToAction? = null
        var athModule: String? = null
        var athModuleSet = false
        // The mask starts all ones, and reading key n clears bit n, so the remaining set bits
        // select default values.
        var requiredMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = iconAdapter.fromJson(reader)
                    requiredMask = requiredMask and 1.inv()
                }
                1 -> {
                    heading = headingAdapter.fromJson(reader)
                    requiredMask = requiredMask and 2.inv()
                }
                2 -> {
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                    requiredMask = requiredMask and 4.inv()
                }
                3 -> {
                    ctaButton = ctaButtonAdapter.fromJson(reader)
                    requiredMask = requiredMask and 8.inv()
                }
                4 -> {
                    athModule = backgroundColorAdapter.fromJson(reader)
                    athModuleSet = true
                }
                -1 -> {
                    // Unrecognised keys yield -1, and their name and value are consumed so that
                    // parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is reached only when bits 0 to 3 are all cleared. For example, signInNudgeHeadingV1
        // and signInNudgeBackgroundColor alone give -1 & ~2 & ~4 = -7, so icon and ctaButton take
        // their defaults in the else branch.
        val localSignInNudgeV1Config = if (requiredMask == -16) {
            SignInNudgeV1Config(
                icon = icon,
                heading = heading,
                backgroundColor = backgroundColor,
                ctaButton = ctaButton
            )
        } else {
            // The defaults constructor takes the four fields, the int mask and a marker type; it
            // is fetched once and reused through cachedConstructor.
            val constructorRef =
                this.cachedConstructor ?: SignInNudgeV1Config::class.java.getDeclaredConstructor(
                    Image::class.java,
                    SignInNudgeV1Heading::class.java,
                    String::class.java,
                    CallToAction::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The final null argument fills the marker parameter.
            constructorRef.newInstance(
                icon,
                heading,
                backgroundColor,
                ctaButton,
                requiredMask,
                null
            )
        }
        // Set after construction, so a missing athModule key keeps the value the object was
        // created with.
        if (athModuleSet) {
            localSignInNudgeV1Config.athModule = athModule
        }
        return localSignInNudgeV1Config
    }

    @Volatile
    private var cachedConstructor: Constructor<SignInNudgeV1Config>? = null

    /**
     * Throws on null input; otherwise the five keys are written in a fixed order, with each value
     * passed to its adapter even when null.
     */
    override fun toJson(writer: JsonWriter, value: SignInNudgeV1Config?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("signInNudgeIcon")
            iconAdapter.toJson(writer, value.icon)
            writer.name("signInNudgeHeadingV1")
            headingAdapter.toJson(writer, value.heading)
            writer.name("signInNudgeBackgroundColor")
            backgroundColorAdapter.toJson(writer, value.backgroundColor)
            writer.name("signInNudgeCtaButton")
            ctaButtonAdapter.toJson(writer, value.ctaButton)
            writer.name("athModule")
            backgroundColorAdapter.toJson(writer, value.athModule)
            writer.endObject()
        }
    }
}
