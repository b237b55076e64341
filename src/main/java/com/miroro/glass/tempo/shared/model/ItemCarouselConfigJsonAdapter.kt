/*
 * Converts ItemCarouselConfig to and from JSON objects. Each JSON key feeds one constructor
 * parameter, except athModule, which is handled separately. fromJson looks up each key in the
 * options table. The key's index selects its when branch and the bit it clears in a presence mask.
 * The mask then decides between calling the plain constructor and calling the reflected defaults
 * constructor, which is looked up once and cached, so that absent fields get their defaults.
 * athModule is tracked by its own flag and assigned after construction. toJson writes the same 26
 * keys in the options order.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig
import java.lang.reflect.Constructor

/**
 * Item Carousel config adapter
 */
class ItemCarouselConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemCarouselConfig>() {

    /**
     * Order matters here. A key's index is both its when branch in fromJson and, for indices 0 to
     * 24, the bit it clears in the mask; that bit also equals the position of its constructor
     * parameter. Inserting a key anywhere but the end shifts all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tileOptions", "productsConfig", "subTitle", "title", "type", "viewAllLink",
        "spBeaconInfo", "titleColor", "subtitleColor", "viewAllLinkColor", "shouldShowExpandCollapseCTA",
        "enableExpandedCollapsed", "shouldShowElevation", "isPreviewEnabled", "headerBackgroundColor",
        "headerAlignment", "socialHeader", "pinDialogTheme", "backgroundColor", "enableEnhancedTile",
        "itemSelection", "videoCarouselOrientation", "showFullScreen", "videoCarouselHeader",
        "videoCarouselSubHeader", "athModule"
    )

    /**
     * Handles the "tileOptions" key; the JSON name differs from the productConfig property it
     * fills.
     */
    private val nullablePlacementConfigAdapter: JsonAdapter<ProductConfig?> =
        moshi.adapter(ProductConfig::class.java, emptySet(), "productConfig")

    private val nullableCarouselProductsConfigAdapter: JsonAdapter<ItemCarouselProductsConfig?> =
        moshi.adapter(ItemCarouselProductsConfig::class.java, emptySet(), "productsConfig")

    /**
     * One adapter serves all twenty string-valued keys, including flag-like ones such as
     * shouldShowElevation, which are kept as strings rather than booleans.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subTitle")

    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java , emptySet(), "viewAllLink")

    /**
     * Handles the "spBeaconInfo" key, which is stored in the adsBeaconInfo property.
     */
    private val nullableSpBeaconInfoAdapter: JsonAdapter<AdsBeaconInfo?> =
        moshi.adapter(AdsBeaconInfo::class.java , emptySet(), "adsBeaconInfo")

    private val nullableHeaderDetailsAdapter: JsonAdapter<HeaderDetails?> =
        moshi.adapter(HeaderDetails::class.java, emptySet(), "headerDetails")

    /**
     * Holds the defaults constructor, found by reflection on the first object that lacks a key and
     * then reused. It is volatile so other threads see the stored value; threads racing on first
     * use may each look it up, and the last write is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<ItemCarouselConfig>? = null

    /**
     * Reads one JSON object, holding every known key in a local and skipping unknown keys; a
     * repeated key overwrites its earlier value. The reader must be at an object, so beginObject
     * fails on anything else, including JSON null.
     */
    override fun fromJson(reader: JsonReader): ItemCarouselConfig? {
        reader.beginObject()
        var nullablePlacementConfig: ProductConfig? = null
        var nullableProductsConfig: ItemCarouselProductsConfig? = null
        var nullableSubtitle: String? = null
        var nullableTitle: String? = null
        var nullableType: String? = null
        var nullableCta: CallToAction? = null
        var spBeaconInfo: AdsBeaconInfo? = null
        var titleColor: String? = null
        var subtitleColor: String? = null
        var viewAllColor: String? = null
        var shouldShowExpandCollapseCTA: String? = null
        var enableExpandedCollapsed: String? = null
        var shouldShowElevation: String? = null
        var isPreviewEnabled: String? = null
        var headerBackgroundColor: String? = null
        var headerAlignment: String? = null
        var headerDetails: HeaderDetails? = null
        var pinDialogTheme: String? = null
        var backgroundColor: String? = null
        var enableEnhancedTile: String? = null
        var itemSelection: String? = null
        var orientation: String? = null
        var showFullScreen: String? = null
        var header: String? = null
        var subHeader: String? = null
        var athModule: String? = null
        // athModule has no bit in the mask because it is not a constructor parameter; this flag
        // records whether its key appeared at all.
        var athModuleSet : Boolean = false

        // Starts with all 32 bits set, and each present key clears its own bit, so a set bit among
        // bits 0 to 24 means that parameter's key was absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nullablePlacementConfig = nullablePlacementConfigAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the parameter's default instead of keeping it.
                    mask = mask and 1.inv()
                }
                1 -> {
                    nullableProductsConfig =
                        nullableCarouselProductsConfigAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    nullableSubtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nullableTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    nullableType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    nullableCta = nullableCallToActionAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    spBeaconInfo = nullableSpBeaconInfoAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    titleColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    subtitleColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    viewAllColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    shouldShowExpandCollapseCTA = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    enableExpandedCollapsed = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    shouldShowElevation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    isPreviewEnabled = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    headerBackgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    headerAlignment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    headerDetails = nullableHeaderDetailsAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    pinDialogTheme = nullableStringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    enableEnhancedTile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    itemSelection = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    showFullScreen = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    subHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    athModule = nullableStringAdapter.fromJson(reader)
                    // The flag is set on JSON null too, so an explicit null overwrites the
                    // property after construction.
                    athModuleSet = true
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -33554432 is -(2^25), with bits 25 to 31 set and bits 0 to 24 clear; that happens only
        // when all 25 constructor keys were present. In that case the primary constructor is
        // called and the method returns here, so localConstructor only ever receives the else
        // branch's value.
        val localConstructor: Constructor<ItemCarouselConfig>? = if (mask == -33554432) {
            return ItemCarouselConfig(
                nullablePlacementConfig, nullableProductsConfig,
                nullableSubtitle, nullableTitle, nullableType, nullableCta, spBeaconInfo, titleColor, subtitleColor,
                viewAllColor, shouldShowExpandCollapseCTA,enableExpandedCollapsed,shouldShowElevation,
                isPreviewEnabled,headerBackgroundColor,headerAlignment,headerDetails, pinDialogTheme,
                backgroundColor, enableEnhancedTile, itemSelection,
                orientation, showFullScreen, header, subHeader
            ).apply {
                // Assigned after construction because athModule is not a constructor argument;
                // when the key was absent, the property keeps whatever the constructor gave it.
                if (athModuleSet) {
                    this.athModule = athModule
                }
            }
        } else {
            // The types must list the 25 parameters in order, then the Int mask and the marker
            // type, matching Kotlin's constructor for default arguments; any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            cachedConstructor ?: ItemCarouselConfig::class.java.getDeclaredConstructor(
                ProductConfig::class.java, ItemCarouselProductsConfig::class.java, String::class.java,
                String::class.java, String::class.java, CallToAction::class.java, AdsBeaconInfo::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, HeaderDetails::class.java, String::class.java, String::class.java,
                String::class.java,String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java , Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }
        }
        // Each set bit in the mask makes the matching parameter take its declared default, and the
        // marker argument is null. Example: input with only "title" and "type" clears bits 3 and
        // 4, giving -1 & ~8 & ~16 = -25; the read title and type are used, and every other
        // parameter gets its default.
        return localConstructor!!.newInstance(
            nullablePlacementConfig, nullableProductsConfig,
            nullableSubtitle, nullableTitle, nullableType, nullableCta, spBeaconInfo, titleColor, subtitleColor,
            viewAllColor,shouldShowExpandCollapseCTA,enableExpandedCollapsed,shouldShowElevation,
            isPreviewEnabled,headerBackgroundColor,headerAlignment,headerDetails,pinDialogTheme, backgroundColor,
            enableEnhancedTile, itemSelection, orientation, showFullScreen, header, subHeader, mask, null)
            .apply {
                if (athModuleSet) {
                    this.athModule = athModule
                }
            }
    }

    /**
     * Writes every key, nulls included, in the options order; whether null entries reach the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ItemCarouselConfig?) {
        // A null config is rejected instead of written; callers that may pass null need the
        // nullSafe wrapper named in the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tileOptions")
        nullablePlacementConfigAdapter.toJson(writer, value.productConfig)
        writer.name("productsConfig")
        nullableCarouselProductsConfigAdapter.toJson(writer, value.productsConfig)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("viewAllLink")
        nullableCallToActionAdapter.toJson(writer, value.viewAllLink)
        writer.name("spBeaconInfo")
        nullableSpBeaconInfoAdapter.toJson(writer, value.adsBeaconInfo)
        writer.name("titleColor")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.name("subtitleColor")
        nullableStringAdapter.toJson(writer, value.subtitleColor)
        writer.name("viewAllLinkColor")
        nullableStringAdapter.toJson(writer, value.viewAllLinkColor)
        writer.name("shouldShowExpandCollapseCTA")
        nullableStringAdapter.toJson(writer, value.shouldShowExpandCollapseCTA)
        writer.name("enableExpandedCollapsed")
        nullableStringAdapter.toJson(writer, value.enableExpandedCollapsed)
        writer.name("shouldShowElevation")
        nullableStringAdapter.toJson(writer, value.shouldShowElevation)
        writer.name("isPreviewEnabled")
        nullableStringAdapter.toJson(writer, value.isPreviewEnabled)
        writer.name("headerBackgroundColor")
        nullableStringAdapter.toJson(writer, value.headerBackgroundColor)
        writer.name("headerAlignment")
        nullableStringAdapter.toJson(writer, value.headerAlignment)
        writer.name("socialHeader")
        // The JSON name socialHeader maps to the headerDetails property, mirroring fromJson.
        nullableHeaderDetailsAdapter.toJson(writer, value.headerDetails)
        writer.name("pinDialogTheme")
        nullableStringAdapter.toJson(writer, value.pinDialogTheme)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("enableEnhancedTile")
        nullableStringAdapter.toJson(writer, value.enableEnhancedTile)
        writer.name("itemSelection")
        nullableStringAdapter.toJson(writer, value.itemSelection)
        writer.name("videoCarouselOrientation")
        // The three video carousel keys are written from _orientation, header and subHeader.
        nullableStringAdapter.toJson(writer, value._orientation)
        writer.name("showFullScreen")
        nullableStringAdapter.toJson(writer, value.showFullScreen)
        writer.name("videoCarouselHeader")
        nullableStringAdapter.toJson(writer, value.header)
        writer.name("videoCarouselSubHeader")
        nullableStringAdapter.toJson(writer, value.subHeader)
        writer.name("athModule")
        // Written last, matching athModule's place at the end of the options table.
        nullableStringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ItemCarouselConfig" + ")"
    }
}
