/*
 * Reads and writes ServicesNudgeConfig through Moshi child adapters. fromJson walks the object
 * once and sends each known key to an adapter for its type. It records in a bit mask which
 * constructor fields appeared, then builds the object either directly or through the Kotlin
 * defaults constructor. Only after that does it copy athModule onto the base model. toJson writes
 * the same five keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.servicesnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class ServicesNudgeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServicesNudgeConfig>() {

    /**
     * The key order fixes the indices that selectName returns, so index 0 is the image key and
     * index 4 is athModule. Reordering these keys requires reordering the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("servicesNudgeImage", "header", "bodyCopy", "servicesNudgeActionCta", "athModule")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "header")

    private val ctaAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "actionCta")

    @Volatile
    private var cachedConstructor: Constructor<ServicesNudgeConfig>? = null

    override fun fromJson(reader: JsonReader): ServicesNudgeConfig {
        var image: Image? = null
        var header: String? = null
        var bodyCopy: String? = null
        var actionCta: CallToAction? = null
        // Kept apart from the mask because athModule is not a constructor parameter. It records
        // whether the key appeared at all, so a missing key leaves the base model's value
        // untouched.
        var set0 = false
        var athModule: String? = null
        // Starts with every bit set. Bit n is cleared when constructor parameter n is read, even
        // if its JSON value is null, so a bit still set later means "use the declared default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    header = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    bodyCopy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    actionCta = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    athModule = stringAdapter.fromJson(reader)
                    set0 = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ServicesNudgeConfig
        // 0xfffffff0 is -16: the four low bits are cleared, so all four fields were present. For
        // example, JSON with only header and bodyCopy gives -1 and ~2 and ~4 = 0xfffffff9, which
        // takes the reflective path with defaults for image and actionCta.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = ServicesNudgeConfig(image, header, bodyCopy, actionCta)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.cachedConstructor ?: ServicesNudgeConfig::class.java.getDeclaredConstructor(
                Image::class.java,
                String::class.java,
                String::class.java,
                CallToAction::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing marker argument is passed as null.
            result = localConstructor.newInstance(
                /* p0 */ image, /* p1 */ header, /* p2 */ bodyCopy, /* p3 */ actionCta, /* p4 */
                mask0,
                /* p5 */ null
            )
        }
        // athModule lives on the base model, not in the constructor
        if (set0) {
            result.athModule = athModule
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ServicesNudgeConfig?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // The keys match the ones fromJson reads, so a written object reads back unchanged.
        writer.beginObject()
        writer.name("servicesNudgeImage")
        imageAdapter.toJson(writer, value.image)
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("bodyCopy")
        stringAdapter.toJson(writer, value.bodyCopy)
        writer.name("servicesNudgeActionCta")
        ctaAdapter.toJson(writer, value.actionCta)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServicesNudgeConfig)"
}
