/*
 * Reads and writes SignInNudgeConfig JSON through Moshi, handing each field to a nested adapter
 * taken from the supplied Moshi instance. fromJson records in a bitmask which of the four
 * constructor keys appeared. It then builds the object with the plain constructor or with Kotlin's
 * reflective defaults constructor, which is cached after the first lookup. athModule is set on the
 * result afterwards, and only if that key was read.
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

class SignInNudgeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInNudgeConfig>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson; index 4 is athModule.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "signInNudgeIcon",
        "signInNudgeHeading",
        "signInNudgeBackgroundColor",
        "signInNudgeCtaButton", "athModule"
    )

    private val iconAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "icon")

    private val headingAdapter: JsonAdapter<SignInNudgeHeading?> =
        moshi.adapter(SignInNudgeHeading::class.java, emptySet(), "heading")

    /**
     * This String adapter also reads and writes the athModule value.
     */
    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val ctaButtonAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "ctaButton")

    override fun toString(): String = "GeneratedJsonAdapter(SignInNudgeConfig)"

    override fun fromJson(reader: JsonReader): SignInNudgeConfig? {
        var icon: Image? = null
        var heading: SignInNudgeHeading? = null
        var backgroundColor: String? = null
        var ctaButton: CallToAction? = null
        var athModule: String? = null
        var athModuleSet = false
        // Every bit starts set, and each key found clears its own bit, so a bit still set marks a
        // parameter that takes its default.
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
                    // For a key that is not in options, both the name and its value are skipped so
                    // that the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are clear, so every key appeared, even if its value was
        // null. With only signInNudgeIcon and signInNudgeCtaButton, the mask is -1 & ~1 & ~8 =
        // -10, which sends heading and backgroundColor to their defaults; an empty object leaves
        // the mask at -1.
        val localSignInNudgeConfig = if (requiredMask == -16) {
            SignInNudgeConfig(
                icon = icon,
                heading = heading,
                backgroundColor = backgroundColor,
                ctaButton = ctaButton
            )
        } else {
            // The defaults constructor takes the four values, the int mask and a marker parameter;
            // its lookup runs only while cachedConstructor is null.
            val constructorRef =
                this.cachedConstructor ?: SignInNudgeConfig::class.java.getDeclaredConstructor(
                    Image::class.java,
                    SignInNudgeHeading::class.java,
                    String::class.java,
                    CallToAction::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The trailing null fills the marker parameter.
            constructorRef.newInstance(
                icon,
                heading,
                backgroundColor,
                ctaButton,
                requiredMask,
                null
            )
        }
        // If the key was absent, the athModule value the object already held after construction is
        // left unchanged.
        if (athModuleSet) {
            localSignInNudgeConfig.athModule = athModule
        }
        return localSignInNudgeConfig
    }

    @Volatile
    private var cachedConstructor: Constructor<SignInNudgeConfig>? = null

    /**
     * A null value throws rather than writing JSON null, and all five keys are always written in
     * this order.
     */
    override fun toJson(writer: JsonWriter, value: SignInNudgeConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("signInNudgeIcon")
            iconAdapter.toJson(writer, value.icon)
            writer.name("signInNudgeHeading")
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
