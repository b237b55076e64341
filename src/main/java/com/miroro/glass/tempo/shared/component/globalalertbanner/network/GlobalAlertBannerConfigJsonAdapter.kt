/*
 * Converts GlobalAlertBannerConfig to and from JSON with five keys. Four of them (background
 * color, heading, link and icon style) are constructor arguments tracked in a default-argument bit
 * mask. The fifth, "athModule", is not passed to the constructor. It is assigned afterwards, only
 * when its key was present. Nested heading and link objects are delegated to the BannerHeading and
 * BannerLink adapters from Moshi. Writing emits all five keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.globalalertbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class GlobalAlertBannerConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalAlertBannerConfig>() {

    /**
     * The list position of each name is the index matched in fromJson, so reordering these names
     * requires changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerBackgroundColor",
        "bannerHeading",
        "bannerLink",
        "bannerIconStyle",
        "athModule"
    )


    /**
     * This one String adapter is shared by bannerBackgroundColor, bannerIconStyle and athModule;
     * the name passed only labels it in errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerBackgroundColor")
    private val bannerHeadingAdapter: JsonAdapter<BannerHeading?> =
        moshi.adapter(BannerHeading::class.java, emptySet(), "bannerHeading")
    private val bannerLinkAdapter: JsonAdapter<BannerLink?> =
        moshi.adapter(BannerLink::class.java, emptySet(), "bannerLink")

    /**
     * This holds the reflective constructor that takes four values plus mask and marker; it is
     * looked up once and then reused across calls.
     */
    @Volatile
    private var constructorRef: Constructor<GlobalAlertBannerConfig>? = null


    /**
     * 45 is the exact length: 21 + 23 for "GlobalAlertBannerConfig" + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GlobalAlertBannerConfig").append(')')
    }


    override fun fromJson(reader: JsonReader): GlobalAlertBannerConfig {
        // Bits 0 to 3 stand for bannerBackgroundColor, bannerHeading, bannerLink and
        // bannerIconStyle; athModule has no bit because it is not a constructor argument.
        var localMask = -1

        reader.beginObject()
        var bannerBackgroundColor: String? = null
        var bannerHeading: BannerHeading? = null
        var bannerLink: BannerLink? = null
        var bannerIconStyle: String? = null
        var athModule: String? = null
        // The flag separates a missing "athModule" key from one whose value is null, since both
        // leave athModule null.
        var athModuleSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //if there are unknown keys arrives, not need to throw error, just consume. It's parser behaviour.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerBackgroundColor = stringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    bannerHeading = bannerHeadingAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    bannerLink = bannerLinkAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    bannerIconStyle = stringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    athModule = stringAdapter.fromJson(reader)

                    // Only the flag is set here; the value is applied after construction in
                    // whichever branch builds the object.
                    athModuleSet = true

                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, so all four constructor keys were present. Example:
        // a payload without "bannerLink" leaves -1 & ~1 & ~2 & ~8 = -12, taking the reflective
        // path with bit 2 set.
        if (localMask == -16) {
            return GlobalAlertBannerConfig(
                bannerBackgroundColor = bannerBackgroundColor,
                bannerHeading = bannerHeading,
                bannerLink = bannerLink,
                bannerIconStyle = bannerIconStyle
            ).apply {
                // Without the flag check, a missing key would overwrite the property's own initial
                // value with null.
                if (athModuleSet) {
                    this.athModule = athModule
                }
            }
        } else {
            val localConstructorRef = this.constructorRef
            val constructorFnRef =
                localConstructorRef ?: GlobalAlertBannerConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    BannerHeading::class.java,
                    BannerLink::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The arguments follow the order of the getDeclaredConstructor parameter types above:
            // four values, then the mask, then null for the marker.
            return constructorFnRef.newInstance(
                bannerBackgroundColor,
                bannerHeading,
                bannerLink,
                bannerIconStyle,
                localMask,
                null
            ).apply {
                // Same rule as the primary-constructor branch: athModule changes only if its key
                // appeared in the JSON.
                if (athModuleSet) {
                    this.athModule = athModule
                }
            }
        }
    }


    override fun toJson(writer: JsonWriter, value_: GlobalAlertBannerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its value is null, so whether a null key appears in the
        // output depends on the writer's null-serialization setting.
        writer.name("bannerBackgroundColor")
        stringAdapter.toJson(writer, value_.bannerBackgroundColor)
        writer.name("bannerHeading")
        bannerHeadingAdapter.toJson(writer, value_.bannerHeading)
        writer.name("bannerLink")
        bannerLinkAdapter.toJson(writer, value_.bannerLink)
        writer.name("bannerIconStyle")
        stringAdapter.toJson(writer, value_.bannerIconStyle)
        // athModule is written like the other properties, although fromJson treats it separately
        // from the constructor arguments.
        writer.name("athModule")
        stringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }
}
