/*
 * Converts Template to and from JSON with Moshi, matching the keys templateBody, templateId and
 * templateName and skipping any others. fromJson reads each known key with one shared String
 * adapter and clears one bit of a mask per key. When all three keys appeared, it calls the primary
 * constructor. Otherwise it uses the Kotlin default-argument constructor, found once by reflection
 * and cached, so missing keys take their empty-string defaults. toJson always writes all three
 * keys.
 */
package com.miroro.glass.seller.messagecenter.ui.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TemplateJsonAdapter(moshi: Moshi) : JsonAdapter<Template>() {
    /**
     * Indexes 0, 1 and 2 map to the when branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("templateBody", "templateId", "templateName")

    /**
     * One String adapter serves all three properties because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "templateBody")

    /**
     * Volatile so a cached constructor is seen across threads. A race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<Template>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Template)"
    }

    override fun fromJson(reader: JsonReader): Template {
        var templateBody: String?
        var templateId: String?
        var templateName: String?

        reader.beginObject()
        // A cleared bit marks a property that was read; set bits fall back to defaults
        var mask = -1
        templateBody = null
        templateId = null
        templateName = null
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws JsonDataException rather than taking the
                    // default, and the same holds for the other two keys.
                    templateBody =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "templateBody",
                            "templateBody",
                            reader
                        )
                    // Bits 0, 1 and 2 track templateBody, templateId and templateName
                    // respectively.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    templateId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId", "templateId", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    templateName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "templateName",
                            "templateName",
                            reader
                        )
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. For example, JSON
        // with only templateBody and templateName gives -1 & ~1 & ~4 = -6, so the reflective path
        // runs and bit 1 makes templateId default to "".
        return if (mask == -8) {
            Template(
                templateBody = templateBody!!,
                templateId = templateId!!,
                templateName = templateName!!
            )
        } else {
            val localConstructor = constructorCache
            val constructor: Constructor<Template> =
                localConstructor ?: Template::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }

            // Properties whose bits are still set in mask are replaced by their defaults despite
            // being null here. The final null fills the marker parameter.
            constructor.newInstance(
                templateBody,
                templateId,
                templateName,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Template?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, so fromJson on this output takes the direct-constructor path.
        writer.beginObject()
        writer.name("templateBody")
        stringAdapter.toJson(writer, value.templateBody)
        writer.name("templateId")
        stringAdapter.toJson(writer, value.templateId)
        writer.name("templateName")
        stringAdapter.toJson(writer, value.templateName)
        writer.endObject()
    }
}
