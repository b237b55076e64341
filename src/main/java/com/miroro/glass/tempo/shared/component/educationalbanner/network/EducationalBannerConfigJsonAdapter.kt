/*
 * Reads and writes EducationalBannerConfig as a JSON object through Moshi, handing each field to
 * the Image, String or CallToAction adapter. fromJson matches keys against a fixed options table
 * and records which constructor parameters appeared in a bit mask. That mask decides between the
 * plain constructor and Kotlin's defaults constructor, so fields that were not seen keep their
 * declared defaults. The athModule key is not a constructor parameter, so it is assigned on the
 * built instance afterwards. toJson emits the seven keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.educationalbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused", "FunctionName", "ClassName", "INAPPLICABLE_JVM_NAME", "PropertyName", "UNUSED_PARAMETER")
class EducationalBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EducationalBannerConfig>() {

    /**
     * The position of each name is the case number that selectName returns in fromJson, so this
     * order must match the when branches; athModule at 6 is the only key with no constructor
     * parameter behind it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bannerIcon", "educationalBannerText", "bannerLink", "secondaryBannerLink", "moduleTitle", "bannerTitle", "athModule")

    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "bannerIcon")
    /**
     * This one adapter is shared by bannerText, moduleTitle, bannerTitle and athModule.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerText")
    private val ctaAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "bannerLink")

    override fun fromJson(reader: JsonReader): EducationalBannerConfig {
        var bannerIcon: Image? = null
        var bannerText: String? = null
        var bannerLink: CallToAction? = null
        var secondaryBannerLink: CallToAction? = null
        var moduleTitle: String? = null
        var bannerTitle: String? = null
        var athModule: String? = null
        var athModuleDeserialized = false

        reader.beginObject()
        // Starts with every bit set, and each constructor field that is read clears its bit, so a
        // bit that stays set means that parameter was absent and must take its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { bannerIcon = imageAdapter.fromJson(reader); mask0 = mask0 and (0x1).inv() }
                1 -> { bannerText = stringAdapter.fromJson(reader); mask0 = mask0 and (0x2).inv() }
                2 -> { bannerLink = ctaAdapter.fromJson(reader); mask0 = mask0 and (0x4).inv() }
                3 -> { secondaryBannerLink = ctaAdapter.fromJson(reader); mask0 = mask0 and (0x8).inv() }
                4 -> { moduleTitle = stringAdapter.fromJson(reader); mask0 = mask0 and (0x10).inv() }
                5 -> { bannerTitle = stringAdapter.fromJson(reader); mask0 = mask0 and (0x20).inv() }
                // The flag tells an explicit JSON null apart from a missing key, so the instance
                // value is overwritten only when the key was present.
                6 -> { athModule = stringAdapter.fromJson(reader); athModuleDeserialized = true }
            }
        }
        reader.endObject()

        val instance =
            if (mask0 == -64) {
                EducationalBannerConfig(
                    bannerIcon = bannerIcon,
                    bannerText = bannerText,
                    bannerLink = bannerLink,
                    secondaryBannerLink = secondaryBannerLink,
                    moduleTitle = moduleTitle,
                    bannerTitle = bannerTitle
                )
            } else {
                // Looks up the synthetic defaults constructor, whose extra Int mask and
                // DefaultConstructorMarker tell Kotlin which arguments to replace with defaults.
                // The result is cached in constructorRef, and threads that race here just store
                // the same constructor.
                val localConstructor: Constructor<EducationalBannerConfig> =
                    constructorRef ?: EducationalBannerConfig::class.java.getDeclaredConstructor(
                        Image::class.java,
                        String::class.java,
                        CallToAction::class.java,
                        CallToAction::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    ).also { constructorRef = it }

                // Passing mask0 makes each bit that is still set select that parameter's default,
                // and the trailing null fills the marker slot.
                localConstructor.newInstance(
                    bannerIcon, bannerText, bannerLink, secondaryBannerLink, moduleTitle, bannerTitle, mask0, null
                )
            }

        if (athModuleDeserialized) {
            instance.athModule = athModule
        }
        return instance
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<EducationalBannerConfig>? = null

    override fun toJson(writer: JsonWriter, value: EducationalBannerConfig?) {
        // Null is refused here, and per the message, null values are meant to be handled by
        // wrapping the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bannerIcon"); imageAdapter.toJson(writer, value.bannerIcon)
        writer.name("educationalBannerText"); stringAdapter.toJson(writer, value.bannerText)
        writer.name("bannerLink"); ctaAdapter.toJson(writer, value.bannerLink)
        writer.name("secondaryBannerLink"); ctaAdapter.toJson(writer, value.secondaryBannerLink)
        writer.name("moduleTitle"); stringAdapter.toJson(writer, value.moduleTitle)
        writer.name("bannerTitle"); stringAdapter.toJson(writer, value.bannerTitle)
        // athModule is read back from the instance even though it is not a constructor property,
        // matching how fromJson assigns it.
        writer.name("athModule"); stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EducationalBannerConfig)"
}
