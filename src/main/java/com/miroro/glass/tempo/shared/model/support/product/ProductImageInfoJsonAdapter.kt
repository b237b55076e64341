/*
 * Reads and writes ProductImageInfo as a JSON object whose keys id, name, width, height and
 * imageMaps map onto assetId, assetName, _width, _height and _imageMaps. fromJson walks the object
 * once, keeping each known key's value in a local and clearing that key's bit in a mask, and skips
 * unknown keys. After the object ends, the mask picks either the plain constructor or a cached,
 * reflectively found constructor that fills in defaults for absent keys. toJson writes all seven
 * keys in a fixed order through the same two delegate adapters.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.image.ImageMap
import java.lang.reflect.Constructor

public class ProductImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductImageInfo>() {
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ProductImageInfo")
        append(')')
    }

    /**
     * Each name's position is the index selectName returns in fromJson, so reordering or adding
     * names must be matched in the when branches and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "thumbnailUrl",
        "size",
        "id",
        "name",
        "width",
        "height",
        "imageMaps"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "thumbnailUrl"
    )

    private val nullableListOfNullableImageMapAdapter: JsonAdapter<List<ImageMap>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ImageMap::class.java),
            emptySet(),
            "_imageMaps"
        )

    @Volatile
    private var constructorRef: Constructor<ProductImageInfo>? = null

    public override fun fromJson(reader: JsonReader): ProductImageInfo {
        var thumbnailUrl: String? = null
        var size: String? = null
        var assetId: String? = null
        var assetName: String? = null
        var width: String? = null
        var height: String? = null
        var imageMaps: List<ImageMap>? = null
        // All bits start set; bit n stands for constructor parameter n, and a set bit tells the
        // defaults constructor to use that parameter's default. thumbnailUrl, parameter 0, has no
        // default, so its branch never clears bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means a name not in options; the name and its whole value, nested objects
                    // included, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                1 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    assetId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    assetName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    width = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    height = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    imageMaps = nullableListOfNullableImageMapAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 keeps only bit 0 and bits 7 and up set, which happens only when size through
        // imageMaps all appeared, even with JSON null values. With only thumbnailUrl and width
        // present, mask0 ends as 0xffffffef, so the reflective path runs and the other five take
        // their null defaults.
        if (mask0 == 0xffffff81.toInt()) {
            return ProductImageInfo(
                thumbnailUrl = thumbnailUrl,
                size = size,
                assetId = assetId,
                assetName = assetName,
                _width = width,
                _height = height,
                _imageMaps = imageMaps,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: ProductImageInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // mask0 tells the constructor which defaulted parameters to replace, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                thumbnailUrl,
                size,
                assetId,
                assetName,
                width,
                height,
                imageMaps,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: ProductImageInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the writer too; whether their name and null appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.assetId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.assetName)
        writer.name("width")
        nullableStringAdapter.toJson(writer, value._width)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value._height)
        writer.name("imageMaps")
        nullableListOfNullableImageMapAdapter.toJson(writer, value._imageMaps)
        writer.endObject()
    }
}
