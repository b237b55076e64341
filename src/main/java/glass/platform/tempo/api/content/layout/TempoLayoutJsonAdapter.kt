/*
 * Reads and writes the JSON object for TempoLayout with Moshi, handing each of the four known keys
 * to its own nested adapter, built once when this adapter is constructed. fromJson walks the
 * object's keys in any order and skips unknown ones. It records in a bit mask which defaulted
 * properties were seen. That mask then picks between the plain constructor and a reflected
 * defaults constructor, which is cached across calls. toJson writes all four keys in a fixed
 * order, nulls included.
 */
package glass.platform.tempo.api.content.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import java.lang.reflect.Constructor

class TempoLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<TempoLayout>() {
    /**
     * The order of names here fixes the indexes that selectName returns: 0 id, 1 definition, 2
     * pageMetadata, 3 diagnosticAttributes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "definition", "pageMetadata", "diagnosticAttributes")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val definitionAdapter: JsonAdapter<TempoLayoutContainer> = moshi.adapter(
        TempoLayoutContainer::class.java, emptySet(),
        "definition"
    )
    private val pageMetadataAdapter: JsonAdapter<PageMetadata> = moshi.adapter(PageMetadata::class.java, emptySet(), "pageMetadata")
    private val diagnosticAttributesAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            Any::class.java
        ),
        emptySet(), "diagnosticAttributes")
    /**
     * Filled on the first call that needs defaults. It is volatile so other threads see the stored
     * value, and a race between two threads only repeats the same lookup.
     */
    @Volatile
    private var constructorCache: Constructor<TempoLayout>? = null

    override fun fromJson(reader: JsonReader): TempoLayout {
        reader.beginObject()
        // All bits start set, and each defaulted property clears its own bit when read: bit 0 for
        // id, bit 2 for pageMetadata, bit 3 for diagnosticAttributes. Bit 1, for the required
        // definition, is never touched.
        var mask = -1 /*-1*/
        var id: String? = null
        var definition: TempoLayoutContainer? = null
        var pageMetadata: PageMetadata? = null
        var diagnosticAttributes: Map<String, Any?>? = null
        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)
            if (selectedIndex == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedIndex) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit null id still clears the bit, so the null is kept rather than
                    // replaced by the default.
                    mask = mask and 1.inv()
                }

                1 -> definition = definitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("definition", "definition", reader)

                2 -> {
                    pageMetadata = pageMetadataAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    // The bit is cleared only after a non-null map was read, which is why the
                    // later !! cannot fail on the plain-constructor path.
                    diagnosticAttributes = diagnosticAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagnosticAttributes", "diagnosticAttributes", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -14: every defaulted property was read, so the primary constructor is enough
        val result = if (mask == -14) {
            TempoLayout(
                id = id,
                definition = definition ?: throw Util.missingProperty("definition", "definition", reader),
                pageMetadata = pageMetadata,
                diagnosticAttributes = diagnosticAttributes!!,
            )
        } else {
            // Example: if only definition and diagnosticAttributes arrive, mask is -1 & ~8 = -9.
            // Bits 0 and 2 stay set, so the defaults constructor fills id and pageMetadata itself,
            // and the trailing null fills the marker parameter.
            val constructor = constructorCache ?: TempoLayout::class.java.getDeclaredConstructor(
                String::class.java, TempoLayoutContainer::class.java, PageMetadata::class.java,
                Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            constructor.newInstance(
                id,
                definition ?: throw Util.missingProperty("definition", "definition", reader),
                pageMetadata,
                diagnosticAttributes,
                mask,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: TempoLayout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("definition")
        definitionAdapter.toJson(writer, value.definition)
        writer.name("pageMetadata")
        pageMetadataAdapter.toJson(writer, value.pageMetadata)
        writer.name("diagnosticAttributes")
        diagnosticAttributesAdapter.toJson(writer, value.diagnosticAttributes)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length of GeneratedJsonAdapter(TempoLayout).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("TempoLayout").append(')')
    }
}
