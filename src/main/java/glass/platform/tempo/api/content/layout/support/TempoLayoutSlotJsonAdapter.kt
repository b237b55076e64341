/*
 * Moshi adapter for TempoLayoutSlot. fromJson reads id, modules and type in any key order and
 * skips unknown keys, and modules must be present and non-null. Because id has a default, a
 * one-bit mask records whether it was read; the mask selects either the primary constructor or a
 * reflected defaults constructor cached in constructorCache. type is not a constructor parameter,
 * so it is set on the built object only when its key appeared. toJson writes all three keys, nulls
 * included.
 */
package glass.platform.tempo.api.content.layout.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import marker2.ContentModule
import java.lang.reflect.Constructor

class TempoLayoutSlotJsonAdapter(moshi: Moshi) : JsonAdapter<TempoLayoutSlot>() {
    /**
     * The indexes follow this order: 0 id, 1 modules, 2 type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "modules", "type")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val modulesAdapter: JsonAdapter<List<ContentModule>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ContentModule::class.java
        ),
        emptySet(), "modules"
    )
    @Volatile
    private var constructorCache: Constructor<TempoLayoutSlot>? = null

    override fun fromJson(reader: JsonReader): TempoLayoutSlot {
        reader.beginObject()
        // Only bit 0 is used, and it is cleared when id is read, even as an explicit null. modules
        // has no default and so has no bit.
        var mask = -1 /*-1*/
        var isTypeSet = false
        var modules: List<ContentModule>? = null
        var id: String? = null
        var type: String? = null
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
                    mask = mask and 1.inv()
                }

                1 -> modules = modulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules", "modules", reader)

                2 -> {
                    // The String adapter made for id also decodes type, since both values are
                    // strings.
                    type = idAdapter.fromJson(reader)
                    isTypeSet = true
                }
            }
        }
        reader.endObject()

        // -2: the defaulted id was read, so the primary constructor is enough
        val result = if (mask == -2) {
            TempoLayoutSlot(
                id = id,
                modules = modules ?: throw Util.missingProperty("modules", "modules", reader),
            )
        } else {
            // When id is absent, mask stays -1. The defaults constructor then sees bit 0 set and
            // uses id's default of null, and the final null fills the marker argument.
            val constructor = constructorCache
                ?: TempoLayoutSlot::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorCache = it
                }
            constructor.newInstance(
                id,
                modules ?: throw Util.missingProperty("modules", "modules", reader),
                mask,
                null,
            )
        }
        // This runs after either constructor path. Without the key, the type given by the
        // TempoElement constructor call stays in place.
        return result.apply {
            if (isTypeSet) {
                this@apply.type = type
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TempoLayoutSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("modules")
        modulesAdapter.toJson(writer, value.modules)
        writer.name("type")
        idAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 37 is the length of GeneratedJsonAdapter(TempoLayoutSlot).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("TempoLayoutSlot").append(')')
    }
}
