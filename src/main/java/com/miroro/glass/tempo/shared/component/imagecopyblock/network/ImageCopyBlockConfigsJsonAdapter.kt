/*
 * Converts ImageCopyBlockConfigs to and from JSON, mapping the renamed properties to their wire
 * keys such as "imageCopyBlockImage" and "buttonCTA". fromJson reads ten keys. Nine of them feed
 * constructor parameters and are tracked in a bit mask, while "athModule" is held aside and
 * assigned to the inherited athModule property after the object exists. When all nine keys
 * appeared the constructor is called directly; otherwise a reflected default-arguments
 * constructor, cached in a volatile field, fills in defaults for the absent ones. toJson writes
 * all ten keys, with athModule last.
 */
package com.miroro.glass.tempo.shared.component.imagecopyblock.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.io.IOException
import java.lang.reflect.Constructor

class ImageCopyBlockConfigsJsonAdapter(moshi: Moshi) : JsonAdapter<ImageCopyBlockConfigs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageCopyBlockImage",
            "imageCopyBlockHeading", "showDash", "imageCopyBlockSubheading", "bodyCopy",
            "bodyCopyHTML", "buttonCTA", "disclaimer", "disclaimerHTML", "athModule")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java, emptySet<Annotation>(), "image")

    private val headingAdapter: JsonAdapter<ImageCopyBlockHeaderText?> = moshi.adapter(
        ImageCopyBlockHeaderText::class.java, emptySet<Annotation>(), "heading")

    /**
     * One String adapter serves every String-valued key, including athModule.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "_showDash")

    private val buttonCtaAdapter: JsonAdapter<ImageCopyBlockButtonCta?> =
        moshi.adapter(ImageCopyBlockButtonCta::class.java, emptySet<Annotation>(), "buttonCta")

    @Volatile
    private var constructorRef: Constructor<ImageCopyBlockConfigs>? = null

    /**
     * The capacity 43 equals the length of the text built: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ImageCopyBlockConfigs").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageCopyBlockConfigs? {
        var image: Image? = null
        var heading: ImageCopyBlockHeaderText? = null
        var showDash: String? = null
        var subheading: String? = null
        var bodyCopy: String? = null
        var bodyCopyHTML: String? = null
        var buttonCta: ImageCopyBlockButtonCta? = null
        var disclaimer: String? = null
        var disclaimerHTML: String? = null
        // Bits 0 to 8 follow the nine constructor parameters in order; for JSON holding only image
        // and showDash the mask ends as -1 and -2 and -5 = -6, so seven parameters take defaults.
        var mask0 = -1
        // Records whether the athModule key appeared at all, since athModule itself can be null
        // either way.
        var flatModule = false
        var athModule: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    heading = headingAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    showDash = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    subheading = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    bodyCopy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    bodyCopyHTML = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    buttonCta = buttonCtaAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    disclaimer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    disclaimerHTML = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                // athModule is not a constructor parameter, so it takes no mask bit.
                9 -> {
                    athModule = stringAdapter.fromJson(reader)
                    flatModule = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 has all nine low bits cleared, meaning every constructor key was present.
        val localResult: ImageCopyBlockConfigs = if (mask0 == -512) {
            ImageCopyBlockConfigs(image, heading, showDash,
                    subheading, bodyCopy, bodyCopyHTML, buttonCta, disclaimer, disclaimerHTML)
        } else {
            val localConstructor = this.constructorRef ?: ImageCopyBlockConfigs::class.java
                .getDeclaredConstructor(
                    Image::class.java, ImageCopyBlockHeaderText::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    ImageCopyBlockButtonCta::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The null passed last fills the marker parameter.
            localConstructor.newInstance(image, heading, showDash,
                    subheading, bodyCopy, bodyCopyHTML, buttonCta, disclaimer, disclaimerHTML,
                    mask0, null)
        }

        // A present key with a JSON null still overwrites athModule with null, while an absent key
        // leaves the value set during construction.
        if (flatModule) {
            localResult.athModule = athModule
        }
        return localResult
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ImageCopyBlockConfigs?) {
        if (value == null) {
            // Writing null needs the nullSafe wrapper; this adapter only accepts an object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageCopyBlockImage")
        imageAdapter.toJson(writer, value.image)
        writer.name("imageCopyBlockHeading")
        headingAdapter.toJson(writer, value.heading)
        writer.name("showDash")
        stringAdapter.toJson(writer, value._showDash)
        writer.name("imageCopyBlockSubheading")
        stringAdapter.toJson(writer, value.subheading)
        writer.name("bodyCopy")
        stringAdapter.toJson(writer, value.bodyCopy)
        writer.name("bodyCopyHTML")
        stringAdapter.toJson(writer, value.bodyCopyHTML)
        writer.name("buttonCTA")
        buttonCtaAdapter.toJson(writer, value.buttonCta)
        writer.name("disclaimer")
        stringAdapter.toJson(writer, value.disclaimer)
        writer.name("disclaimerHTML")
        stringAdapter.toJson(writer, value.disclaimerHTML)
        // athModule is written even though the constructor never takes it, so reading this output
        // back restores it through the flatModule path.
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }
}
