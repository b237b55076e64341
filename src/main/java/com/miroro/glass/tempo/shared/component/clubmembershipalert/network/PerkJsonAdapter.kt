/*
 * Reads and writes Perk as a JSON object with the keys heading, image, link and subheading.
 * fromJson fills four locals and clears one bit of mask0 for each key it sees. If every key was
 * present it calls Perk's constructor directly; otherwise it calls a reflective constructor that
 * takes the mask, so absent properties keep their defaults. That constructor is looked up once and
 * kept in constructorCache. toJson always writes all four names in a fixed order and reuses
 * headingAdapter for both string fields.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import text.StringFormat

class PerkJsonAdapter(moshi: Moshi) : JsonAdapter<Perk>() {

    /**
     * The index of each name here is the case number matched in fromJson, so reordering the list
     * changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "image", "link", "subheading")
    private val headingAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "heading")
    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java, emptySet(), "image")
    private val linkAdapter: JsonAdapter<CallToAction?> = moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet(), "link")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race only
     * repeats the lookup and stores an equal result.
     */
    @Volatile
    private var constructorCache: Constructor<Perk>? = null

    override fun fromJson(reader: JsonReader): Perk? {
        var heading: String? = null
        var image: Image? = null
        var link: CallToAction? = null
        var subheading: String? = null
        // Each set bit marks a property whose key has not been read yet: heading 1, image 2, link
        // 4, subheading 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options are skipped, name and value together, so unknown fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    heading = this.headingAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so null is passed
                    // instead of the default; a repeated key overwrites the earlier value.
                    mask0 = (mask0 and 1.inv())
                }
                1 -> {
                    image = this.imageAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }
                2 -> {
                    link = this.linkAdapter.fromJson(reader)
                    mask0 = (mask0 and 4.inv())
                }
                3 -> {
                    subheading = this.headingAdapter.fromJson(reader)
                    mask0 = (mask0 and 8.inv())
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys appeared. For example, a
        // body with only heading and link gives -1 & ~1 & ~4 = -6, so the reflective path runs.
        if (mask0 == -16) {
            return Perk(image = image, heading = heading, subheading = subheading, link = link)
        } else {
            // The parameter order here is heading, image, link, subheading, which differs from the
            // named-argument order used above.
            val ctor: Constructor<Perk> = this.constructorCache ?: Perk::class.java.getDeclaredConstructor(
                    String::class.java,
                    Image::class.java,
                    CallToAction::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            return ctor.newInstance(
                    heading,
                    image,
                    link,
                    subheading,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Perk?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        this.headingAdapter.toJson(writer, value_.heading)
        writer.name("image")
        this.imageAdapter.toJson(writer, value_.image)
        writer.name("link")
        this.linkAdapter.toJson(writer, value_.link)
        writer.name("subheading")
        this.headingAdapter.toJson(writer, value_.subheading)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(26, "GeneratedJsonAdapter(Perk)")
    }
}
