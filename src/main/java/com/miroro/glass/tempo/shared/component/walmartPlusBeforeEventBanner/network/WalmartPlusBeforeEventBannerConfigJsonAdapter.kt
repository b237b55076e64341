/*
 * Converts WalmartPlusBeforeEventBannerConfig to and from JSON. Strings, string lists, images,
 * call-to-action links, the nested card style and lists of price details go to adapters obtained
 * once from Moshi. fromJson walks the object key by key, keeps each value in a local and clears
 * one bit of a mask for each constructor argument read. After the object closes, it builds the
 * config through the plain constructor when all fourteen arrived, or through a cached defaults
 * constructor otherwise, and then sets athModule if that key was present. toJson emits the fifteen
 * keys in the same order the reader lists them.
 */
package com.miroro.glass.tempo.shared.component.walmartPlusBeforeEventBanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WalmartPlusBeforeEventBannerConfigJsonAdapter(moshi: Moshi): JsonAdapter<WalmartPlusBeforeEventBannerConfig>() {

    /**
     * selectName returns indices 0 to 14 in this order. Indices 0 to 13 also equal the bit numbers
     * in mask0 and the constructor parameter order, so inserting a name anywhere but the end
     * shifts all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dealsBackground", "dealsDisclaimer",

            "dealsLayoutType", "dealsSubtext1", "dealsSubtext2", "earlyAccessTitle",

            "earlyAccessCardMesssage", "earlyAccessLogo", "earlyBottomLeftImage",

            "earlyTopRightImage", "cardMessageStyle", "earlyAccessLink1", "earlyAccessLink2",

            "dualPriceDetails", "athModule")

    /**
     * One string adapter is shared by all seven string keys, athModule included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dealsBackground")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi picks the adapter for
     * the String elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "dealsLayoutType")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "earlyAccessLogo")

    private val cardMessageStyleAdapter: JsonAdapter<BEBCardMessageStyle?> = moshi.adapter(BEBCardMessageStyle::class.java, emptySet(), "cardMessageStyle")

    private val callToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java, emptySet(), "earlyAccessLink1")

    private val listOfDualPriceDetailsAdapter: JsonAdapter<List<BEBCardMessageStyle.BEBDualPriceDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BEBCardMessageStyle.BEBDualPriceDetails::class.java), emptySet(), "dualPriceDetails")

    @kotlin.jvm.Volatile

    private var constructorRef: Constructor<WalmartPlusBeforeEventBannerConfig>? = null

    public override fun toString(): String {

        val sb = StringBuilder(56)

        sb.append("GeneratedJsonAdapter(").append("WalmartPlusBeforeEventBannerConfig").append(')')

        return sb.toString()

    }

    public override fun fromJson(reader: JsonReader): WalmartPlusBeforeEventBannerConfig? {

        // beginObject requires the reader to be at an object start. The endObject after the loop
        // closes that object once hasNext reports no more members.
        reader.beginObject()

        var dealsBackground: String? = null

        var dealsDisclaimer: String? = null

        var dealsLayoutType: List<String>? = null

        var dealsSubText1: String? = null

        var dealsSubText2: String? = null

        var earlyAccessTitle: String? = null

        var earlyAccessCardMessage: String? = null

        var earlyAccessLogo: Image? = null

        var earlyBottomLeftImage: Image? = null

        var earlyTopRightImage: Image? = null

        var cardMessageStyle: BEBCardMessageStyle? = null

        var earlyAccessLink1: CallToAction? = null

        var earlyAccessLink2: CallToAction? = null

        var dualPriceDetails: List<BEBCardMessageStyle.BEBDualPriceDetails>? = null

        var athModule: String? = null

        // athModuleSet separates a missing key from a present one. Only a present key, even one
        // holding null, is assigned to the result.
        var athModuleSet = false

        // Starts with all 32 bits set. Bits 0 to 13 are cleared as the matching keys are read, and
        // athModule, tracked by athModuleSet, takes no bit.
        var mask0 = -1



        while (reader.hasNext()) {



            when (reader.selectName(options)) {

                -1 -> {

                    // Unknown name, skip it.

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    dealsBackground = stringAdapter.fromJson(reader)

                    // The bit is cleared whatever value the adapter returns, so a present key is
                    // always passed on as read and never replaced by a default. A repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 1.inv()

                }

                1 -> {

                    dealsDisclaimer = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()

                }

                2 -> {

                    dealsLayoutType = listOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()

                }

                3 -> {

                    dealsSubText1 = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 8.inv()

                }

                4 -> {

                    dealsSubText2 = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 16.inv()

                }

                5 -> {

                    earlyAccessTitle = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 32.inv()

                }

                6 -> {

                    earlyAccessCardMessage = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 64.inv()

                }

                7 -> {

                    earlyAccessLogo = imageAdapter.fromJson(reader)

                    mask0 = mask0 and 128.inv()

                }

                8 -> {

                    earlyBottomLeftImage = imageAdapter.fromJson(reader)

                    mask0 = mask0 and 256.inv()

                }

                9 -> {

                    earlyTopRightImage = imageAdapter.fromJson(reader)

                    mask0 = mask0 and 512.inv()

                }

                10 -> {

                    // The nested card style is decoded by Moshi's adapter for BEBCardMessageStyle,
                    // which consumes the whole nested object from the same reader before this loop
                    // continues.
                    cardMessageStyle = cardMessageStyleAdapter.fromJson(reader)

                    mask0 = mask0 and 1024.inv()

                }

                11 -> {

                    earlyAccessLink1 = callToActionAdapter.fromJson(reader)

                    mask0 = mask0 and 2048.inv()

                }

                12 -> {

                    earlyAccessLink2 = callToActionAdapter.fromJson(reader)

                    mask0 = mask0 and 4096.inv()

                }

                13 -> {

                    dualPriceDetails = listOfDualPriceDetailsAdapter.fromJson(reader)

                    mask0 = mask0 and 8192.inv()

                }

                14 -> {

                    athModule = stringAdapter.fromJson(reader)

                    athModuleSet = true

                }

            }

        }

        reader.endObject()



        val result: WalmartPlusBeforeEventBannerConfig

        // 0xffffc000 is -1 with bits 0 to 13 cleared, so this branch needs all fourteen keys. With
        // only dealsBackground and dualPriceDetails present, mask0 is 0xffffdffe and the defaults
        // constructor is used instead.
        if (mask0 == 0xffffc000.toInt()) {

            @Suppress("UNCHECKED_CAST")

            result = WalmartPlusBeforeEventBannerConfig(

                    dealsBackground = dealsBackground,

                    dealsDisclaimer = dealsDisclaimer,

                    dealsLayoutType = dealsLayoutType,

                    dealsSubText1 = dealsSubText1,

                    dealsSubText2 = dealsSubText2,

                    earlyAccessTitle = earlyAccessTitle,

                    earlyAccessCardMesssage = earlyAccessCardMessage,

                    earlyAccessLogo = earlyAccessLogo,

                    earlyBottomLeftImage = earlyBottomLeftImage,

                    earlyTopRightImage = earlyTopRightImage,

                    cardMessageStyle = cardMessageStyle,

                    earlyAccessLink1 = earlyAccessLink1,

                    earlyAccessLink2 = earlyAccessLink2,

                    dualPriceDetails = dualPriceDetails

            )

        } else {

            // The parameter types list the fourteen constructor parameters in order, then the int
            // mask and DefaultConstructorMarker. Both lists appear as the raw List class, because
            // reflection sees only erased types.
            val localConstructor: Constructor<WalmartPlusBeforeEventBannerConfig> = this.constructorRef ?: WalmartPlusBeforeEventBannerConfig::class.java.getDeclaredConstructor(

                    String::class.java, 

                    String::class.java, 

                    List::class.java, 

                    String::class.java, 

                    String::class.java, 

                    String::class.java, 

                    String::class.java, 

                    Image::class.java, 

                    Image::class.java, 

                    Image::class.java, 

                    BEBCardMessageStyle::class.java, 

                    CallToAction::class.java,

                    CallToAction::class.java, 

                    List::class.java, 

                    Int::class.javaPrimitiveType,

                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }

            // Each bit still set in mask0 makes the constructor use that parameter's declared
            // default, which is null for every parameter here, so the locals at those positions
            // are ignored. The trailing null fills the marker parameter.
            result = localConstructor.newInstance(

                    dealsBackground, 

                    dealsDisclaimer, 

                    dealsLayoutType, 

                    dealsSubText1, 

                    dealsSubText2, 

                    earlyAccessTitle, 

                    earlyAccessCardMessage, 

                    earlyAccessLogo, 

                    earlyBottomLeftImage, 

                    earlyTopRightImage, 

                    cardMessageStyle, 

                    earlyAccessLink1,

                    earlyAccessLink2, 

                    dualPriceDetails, 

                    mask0,

                    null

            )

        }



        // athModule isn't a constructor parameter, so it is assigned after construction.

        if (athModuleSet) {

            result.athModule = athModule

        }



        return result

    }

    /**
     * Keys are written in the same order as options, using the JSON spellings dealsSubtext1 and
     * dealsSubtext2 rather than the property names, so fromJson can read the output back.
     */
    public override fun toJson(writer: JsonWriter, value_: WalmartPlusBeforeEventBannerConfig?): Unit {

        if (value_ == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("dealsBackground")

        stringAdapter.toJson(writer, value_.dealsBackground)

        writer.name("dealsDisclaimer")

        stringAdapter.toJson(writer, value_.dealsDisclaimer)

        writer.name("dealsLayoutType")

        listOfStringAdapter.toJson(writer, value_.dealsLayoutType)

        writer.name("dealsSubtext1")

        stringAdapter.toJson(writer, value_.dealsSubText1)

        writer.name("dealsSubtext2")

        stringAdapter.toJson(writer, value_.dealsSubText2)

        writer.name("earlyAccessTitle")

        stringAdapter.toJson(writer, value_.earlyAccessTitle)

        writer.name("earlyAccessCardMesssage")

        stringAdapter.toJson(writer, value_.earlyAccessCardMesssage)

        writer.name("earlyAccessLogo")

        imageAdapter.toJson(writer, value_.earlyAccessLogo)

        writer.name("earlyBottomLeftImage")

        imageAdapter.toJson(writer, value_.earlyBottomLeftImage)

        writer.name("earlyTopRightImage")

        imageAdapter.toJson(writer, value_.earlyTopRightImage)

        writer.name("cardMessageStyle")

        cardMessageStyleAdapter.toJson(writer, value_.cardMessageStyle)

        writer.name("earlyAccessLink1")

        callToActionAdapter.toJson(writer, value_.earlyAccessLink1)

        writer.name("earlyAccessLink2")

        callToActionAdapter.toJson(writer, value_.earlyAccessLink2)

        writer.name("dualPriceDetails")

        listOfDualPriceDetailsAdapter.toJson(writer, value_.dualPriceDetails)

        writer.name("athModule")

        stringAdapter.toJson(writer, value_.athModule)

        writer.endObject()

    }

}
