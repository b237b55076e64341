/*
 * Converts ProductCategory to and from JSON with Moshi, reading categoryPath and categoryPathId
 * and skipping any other names. Both properties are optional and accept JSON null, so fromJson
 * never throws for a missing value. A bit mask records which names appeared and picks between the
 * plain constructor and a reflectively found defaults constructor, which is cached in
 * cachedConstructor. toJson writes both properties in the same order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categoryPath", "categoryPathId")
    /**
     * One nullable String adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "categoryPath")

    @Volatile
    private var cachedConstructor: Constructor<ProductCategory>? = null

    override fun fromJson(reader: JsonReader): ProductCategory {
        var maskValue: Int
        reader.beginObject()
        var categoryPath: String? = null
        var categoryPathId: String? = null
        // Bit value 1 stands for categoryPath and 2 for categoryPathId. Each bit is cleared once
        // its name is read, even when the value is null.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            // The nested ifs match the options indexes: 0 is categoryPath and 1 is categoryPathId.
            // For -1, selectName did not consume the unknown name, so both the name and its value
            // are skipped.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        categoryPathId = this.stringAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                } else {
                    categoryPath = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. Example: a body with only categoryPath leaves mask at
        // -2, so the defaults constructor receives -2 and categoryPathId takes its default of
        // null. That gives the same result as the plain path.
        if (mask == -4) {
            return ProductCategory(categoryPath, categoryPathId)
        }
        var constructor = this.cachedConstructor
        if (constructor == null) {
            // The two String types, then the primitive int mask and the marker class, must match
            // the declared constructor, or the lookup throws.
            val parameterTypes = arrayOf(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            val declaredConstructor = ProductCategory::class.java.getDeclaredConstructor(*parameterTypes)
            this.cachedConstructor = declaredConstructor
            constructor = declaredConstructor
            maskValue = mask
        } else {
            maskValue = mask
        }
        return constructor.newInstance(categoryPath, categoryPathId, Integer.valueOf(maskValue), null)
    }

    override fun toJson(writer: JsonWriter, productCategory: ProductCategory?) {
        if (productCategory != null) {
            writer.beginObject()
            writer.name("categoryPath")
            this.stringAdapter.toJson(writer, productCategory.categoryPath)
            writer.name("categoryPathId")
            this.stringAdapter.toJson(writer, productCategory.categoryPathId)
            writer.endObject()
            return
        }
        // A null category is rejected here instead of being written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return StringFormat.build(37, "GeneratedJsonAdapter(ProductCategory)")
    }
}
