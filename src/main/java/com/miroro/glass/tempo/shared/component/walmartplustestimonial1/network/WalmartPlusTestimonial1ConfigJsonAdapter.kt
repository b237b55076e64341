/*
 * Reads and writes the testimonial config as a JSON object with Moshi. fromJson walks the object
 * once and matches each key against a fixed option list. It hands each value to a shared adapter
 * for its type and records in a bitmask which constructor fields appeared. It then builds the
 * config directly, or through a cached reflective constructor that fills absent fields with their
 * defaults. athModule is not a constructor parameter, so it is tracked separately and set on the
 * built object afterwards. toJson writes all seven keys under the same names fromJson accepts.
 */
package com.miroro.glass.tempo.shared.component.walmartplustestimonial1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WalmartPlusTestimonial1ConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalmartPlusTestimonial1Config>() {
    /**
     * The index of each name here is the number matched by the when in fromJson, so inserting or
     * reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cardBackgroundColor", "testimonialItems", "testimonialHeading",
            "showPagination", "testimonialSpacing", "cardDecoration", "athModule")

    /**
     * One String adapter serves all five string fields, including athModule.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cardBackgroundColor")

    /**
     * The list keeps whatever elements this adapter yields; null entries are filtered only later,
     * by nonNullItems.
     */
    private val itemsAdapter: JsonAdapter<List<WalmartPlusTestimonial1Item>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WalmartPlusTestimonial1Item::class.java), emptySet(), "_items")

    private val headingAdapter: JsonAdapter<WalmartPlusTestimonial1Text?> =
        moshi.adapter(WalmartPlusTestimonial1Text::class.java, emptySet(), "heading")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusTestimonial1Config>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WalmartPlusTestimonial1Config)"
    override fun fromJson(reader: JsonReader): WalmartPlusTestimonial1Config {
        reader.beginObject()

        // Each of the six constructor fields owns one bit, which stays set while the field is
        // absent. Reading the key clears the bit, even when the JSON value is null.
        var mask1 = -1
        // Records only whether athModule appeared, since athModule has no constructor slot.
        var mask2 = 0

        var cardBackgroundColor: String? = null

        var items: List<WalmartPlusTestimonial1Item>? = null

        var heading: WalmartPlusTestimonial1Text? = null

        var showPagination: String? = null

        var spacing: String? = null

        var cardDecoration: String? = null

        var athModule: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cardBackgroundColor = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    heading = headingAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    showPagination = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    spacing = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }

                5 -> {
                    cardDecoration = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }

                6 -> {
                    athModule = stringAdapter.fromJson(reader)
                    mask2 = 1
                }
            }
        }
        reader.endObject()

        val result: WalmartPlusTestimonial1Config
        // With all six keys present, mask1 is -1 with bits 0 to 5 cleared, which is -64, so the
        // plain constructor can be called.
        when (mask1) {
            -64 -> {
                result = WalmartPlusTestimonial1Config(cardBackgroundColor,
                    items,
                    heading,
                    showPagination,
                    spacing,
                    cardDecoration,
                )

                // athModule is assigned only when its key was read, so an absent key leaves the
                // value the object starts with.
                if (mask2 != 0) {
                    result.athModule = athModule
                }
                return result
            }

            else -> {
                var localConstructor = constructorRef
                if (localConstructor == null) {
                    // The parameter types must follow the six fields in order, then the Int mask
                    // and the marker; a mismatch makes the lookup throw NoSuchMethodException.
                    localConstructor = WalmartPlusTestimonial1Config::class.java.getDeclaredConstructor(
                            String::class.java,
                            List::class.java,
                            WalmartPlusTestimonial1Text::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    constructorRef = localConstructor
                }

                // mask1 tells the constructor which arguments to replace with defaults. Example:
                // if only cardBackgroundColor and testimonialHeading arrived, mask1 is -1 & ~1 &
                // ~4 = -6, leaving bits 1, 3, 4 and 5 set. Items, showPagination, spacing and
                // cardDecoration therefore take their defaults, and the trailing null fills the
                // marker slot.
                val instance = localConstructor.newInstance(cardBackgroundColor,
                    items,
                    heading,
                    showPagination,
                    spacing,
                    cardDecoration,
                    mask1,
                    null,
                )

                if (mask2 != 0) {
                    instance.athModule = athModule
                }
                return instance
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: WalmartPlusTestimonial1Config?) {
        if (value_ == null) {
            // A null config is rejected rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardBackgroundColor")
        stringAdapter.toJson(writer, value_.cardBackgroundColor)

        writer.name("testimonialItems")
        // Writes the raw _items, not nonNullItems, so the list goes out exactly as stored.
        itemsAdapter.toJson(writer, value_._items)

        writer.name("testimonialHeading")
        headingAdapter.toJson(writer, value_.heading)

        writer.name("showPagination")
        stringAdapter.toJson(writer, value_.showPagination)

        writer.name("testimonialSpacing")
        stringAdapter.toJson(writer, value_.spacing)

        writer.name("cardDecoration")
        stringAdapter.toJson(writer, value_.cardDecoration)

        // athModule is written so it can be read back through option 6 in fromJson.
        writer.name("athModule")
        stringAdapter.toJson(writer, value_.athModule)

        writer.endObject()
    }
}
