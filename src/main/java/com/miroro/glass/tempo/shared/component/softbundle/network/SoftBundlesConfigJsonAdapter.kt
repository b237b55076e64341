/*
 * Reads and writes SoftBundlesConfig as a JSON object with Moshi. fromJson matches each key
 * against a fixed option list and reads values with one shared String adapter or a List<Product>
 * adapter. A bit mask records which of the six constructor parameters appeared, and that mask
 * chooses between the primary constructor and a reflective defaults constructor, which is looked
 * up once and cached. athModule is kept out of the mask and assigned after construction. toJson
 * writes all seven keys back from the raw fields.
 */
package com.miroro.glass.tempo.shared.component.softbundle.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Product
import java.lang.reflect.Constructor

class SoftBundlesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SoftBundlesConfig>() {

    @Volatile
    private var constructorRef: Constructor<SoftBundlesConfig>? = null

    /**
     * selectName returns the index of a key in this list, and the when branches below depend on
     * that order. A reordered key would send its value into the wrong field.
     */
    private val options = JsonReader.Options.of(
        "bundlesTitle",
        "subTitle",
        "titleColor",
        "subTitleColor",
        "collapse",
        "products",
        "athModule"
    )

    /**
     * One nullable String adapter serves every string key, athModule included.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val productsAdapter = moshi.adapter<List<Product>?>(
        Types.newParameterizedType(List::class.java, Product::class.java),
        emptySet(),
        "_products"
    )

    override fun fromJson(reader: JsonReader): SoftBundlesConfig? {
        reader.beginObject()

        var _title: String? = null
        var _subTitle: String? = null
        var _titleColor: String? = null
        var _subTitleColor: String? = null
        var _collapse: String? = null
        var _products: List<Product>? = null
        var _athModule: String? = null
        var _athModuleSet = false
        // A cleared bit marks a constructor parameter that was read; set bits fall back to defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key whose value is JSON null still clears its bit. A repeated key overwrites
                // the earlier value, and its bit stays cleared.
                0 -> {
                    _title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _subTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    _titleColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    _subTitleColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    _collapse = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    _products = productsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    _athModule = stringAdapter.fromJson(reader)
                    // athModule is not a constructor parameter, so it gets a presence flag instead
                    // of a mask bit.
                    _athModuleSet = true
                }
            }
        }

        reader.endObject()

        // -64 is -1 with bits 0–5 cleared, so every constructor key was present. Example: reading
        // only bundlesTitle and collapse gives -1 & ~1 & ~0x10 = -18, so the defaults constructor
        // runs instead.
        val result = if (mask0 == -64) {
            SoftBundlesConfig(
                title = _title,
                subTitle = _subTitle,
                titleColor = _titleColor,
                subTitleColor = _subTitleColor,
                _collapse = _collapse,
                _products = _products
            )
        } else {
            // This constructor takes the six values, the int mask and a marker argument. Each set
            // bit makes it use that parameter's default value and ignore the value passed in.
            val localConstructor = this.constructorRef ?: SoftBundlesConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                _title,
                _subTitle,
                _titleColor,
                _subTitleColor,
                _collapse,
                _products,
                mask0,
                null
            )
        }

        // Assigning only when the key was seen leaves athModule as constructed if the key is
        // absent. An explicit JSON null is still assigned.
        return result.also { item ->
            if (_athModuleSet) item.athModule = _athModule
        }
    }

    override fun toJson(writer: JsonWriter, value: SoftBundlesConfig?) {
        // A null value throws here rather than writing JSON null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        // The raw _collapse and _products are written, not collapsed or activeProducts, so the
        // original collapse text and invalid products survive a round trip. Whether a null field's
        // pair appears in the output depends on the writer's serializeNulls setting.
        with(writer) {
            name("bundlesTitle")
            stringAdapter.toJson(writer, value.title)
            name("subTitle")
            stringAdapter.toJson(writer, value.subTitle)
            name("titleColor")
            stringAdapter.toJson(writer, value.titleColor)
            name("subTitleColor")
            stringAdapter.toJson(writer, value.subTitleColor)
            name("collapse")
            stringAdapter.toJson(writer, value._collapse)
            name("products")
            productsAdapter.toJson(writer, value._products)
            name("athModule")
            stringAdapter.toJson(writer, value.athModule)
        }

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "SoftBundlesConfig" + ")"
}
