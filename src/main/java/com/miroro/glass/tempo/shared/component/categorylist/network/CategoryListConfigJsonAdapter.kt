/*
 * Reads and writes CategoryListConfig JSON objects, mapping the key seeAllCategoriesLink to the
 * cta property and sharing one String adapter across title, the two color fields, the display mode
 * and athModule. The six constructor values are tracked in a bit mask that selects either the full
 * constructor or Kotlin's synthetic defaults constructor. athModule is not a constructor
 * parameter, so it is assigned on the built object afterwards. Writing emits all seven keys in a
 * fixed order.
 */
package com.miroro.glass.tempo.shared.component.categorylist.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor
import text.StringFormat

class CategoryListConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryListConfig>() {

    /**
     * The option indexes are the branch numbers in fromJson, so reordering these names means
     * renumbering the branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "seeAllCategoriesLink", "categoryNameFontColor",
        "categoryImagePlaceholderColor", "categoryListDisplayMode", "categories",
        "athModule"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val ctaAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "cta")
    private val categoriesAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Category::class.java
            ), emptySet(), "categories"
        )

    @Volatile
    private var constructorRef: Constructor<CategoryListConfig>? = null

    override fun toString(): String = StringFormat.build(40, "GeneratedJsonAdapter(CategoryListConfig)")

    override fun fromJson(reader: JsonReader): CategoryListConfig {
        var title: String? = null
        var cta: CallToAction? = null
        var categoryNameFontColor: String? = null
        var categoryImagePlaceholderColor: String? = null
        var categoryListDisplayMode: String? = null
        var categories: List<Category>? = null
        // Bits 0 to 5 stand for the six constructor parameters in order. A key that appears clears
        // its bit, and any bit still set asks the defaults constructor for that parameter's
        // default.
        var mask = -1
        // athModule has no bit because it is not passed to a constructor; this flag alone records
        // whether its key appeared.
        var hasAthModule = false
        var athModule: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // The JSON key here is seeAllCategoriesLink, but the value fills the cta
                    // parameter.
                    cta = ctaAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    categoryNameFontColor = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    categoryImagePlaceholderColor = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    categoryListDisplayMode = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    categories = categoriesAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    athModule = stringAdapter.fromJson(reader)
                    hasAthModule = true
                }
            }
        }

        reader.endObject()

        // -64 is -1 with bits 0 to 5 cleared, meaning all six constructor keys were present. If
        // only categories is missing, the mask ends as -32 with bit 5 still set, and the defaults
        // constructor supplies the default for categories.
        val result = if (mask == -64) {
            CategoryListConfig(
                title, cta, categoryNameFontColor,
                categoryImagePlaceholderColor, categoryListDisplayMode, categories
            )
        } else {
            // Cached after the first reflective lookup so later reads skip it; a concurrent first
            // lookup only repeats the same work.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = CategoryListConfig::class.java.getDeclaredConstructor(
                    String::class.java, CallToAction::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            constructor.newInstance(
                title, cta, categoryNameFontColor, categoryImagePlaceholderColor,
                categoryListDisplayMode, categories, mask, null
            )
        }

        // Assigned only when the key appeared, even if its value was null; without the key, the
        // value set during construction stays.
        if (hasAthModule) {
            result.athModule = athModule
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CategoryListConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("seeAllCategoriesLink")
        // Written under seeAllCategoriesLink so that reading this output back refills cta.
        ctaAdapter.toJson(writer, value.cta)
        writer.name("categoryNameFontColor")
        stringAdapter.toJson(writer, value.categoryNameFontColor)
        writer.name("categoryImagePlaceholderColor")
        stringAdapter.toJson(writer, value.categoryImagePlaceholderColor)
        writer.name("categoryListDisplayMode")
        stringAdapter.toJson(writer, value.categoryListDisplayMode)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }
}
