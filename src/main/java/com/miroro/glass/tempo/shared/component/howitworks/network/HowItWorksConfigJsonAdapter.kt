/*
 * Reads and writes HowItWorksConfig as JSON through Moshi, handing each field to a nested adapter
 * that is obtained from the Moshi instance at construction. fromJson walks the object's keys and
 * records which constructor parameters were present in a bit mask. It then builds the object
 * through the primary constructor, or through the Kotlin default-arguments constructor found by
 * reflection when any field was absent. athModule is not a constructor parameter and is assigned
 * after construction. toJson writes all four keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.howitworks.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

internal class HowItWorksConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HowItWorksConfig>() {

    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson match on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "howItWorksImage",
        "howItWorksTitle",
        "items",
        "athModule"
    )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val nullableHowItWorksHeaderTextAdapter: JsonAdapter<HowItWorksHeaderText?> =
        moshi.adapter(HowItWorksHeaderText::class.java, emptySet(), "title")

    private val nullableListOfHowItWorksItemAdapter: JsonAdapter<List<HowItWorksItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HowItWorksItem::class.java),
            emptySet(),
            "_items"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "athModule")

    @Volatile
    private var constructorRef: Constructor<HowItWorksConfig>? = null

    override fun fromJson(reader: JsonReader): HowItWorksConfig {
        var image: Image? = null
        var title: HowItWorksHeaderText? = null
        var items: List<HowItWorksItem>? = null
        var androidTemplateId: String? = null
        var androidTemplateIdSet = false
        // Bits 0, 1 and 2 stand for image, title and items; a bit is cleared when its key is read,
        // so a bit still set means that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableHowItWorksHeaderTextAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    items = nullableListOfHowItWorksItemAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    androidTemplateId = nullableStringAdapter.fromJson(reader)
                    androidTemplateIdSet = true
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning every constructor parameter was
        // supplied.
        if (mask == -8) {
            return HowItWorksConfig(
                image,
                title,
                items
            ).apply {
                // Assigned only when the key appeared, so an absent key leaves athModule as
                // construction left it.
                if (androidTemplateIdSet) {
                    this.athModule = androidTemplateId
                }
            }
        }
        // Example: if only "items" is present, the mask is -1 and not 4 = -5, so bits 0 and 1 stay
        // set and this constructor defaults image and title.
        val localConstructor = constructorRef ?: HowItWorksConfig::class.java.getDeclaredConstructor(
            Image::class.java,
            HowItWorksHeaderText::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            image,
            title,
            items,
            mask,
            null
        ).apply {
            if (androidTemplateIdSet) {
                this.athModule = androidTemplateId
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HowItWorksConfig?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("howItWorksImage")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("howItWorksTitle")
        nullableHowItWorksHeaderTextAdapter.toJson(writer, value_.title)
        writer.name("items")
        nullableListOfHowItWorksItemAdapter.toJson(writer, value_._items)
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HowItWorksConfig)"
}
