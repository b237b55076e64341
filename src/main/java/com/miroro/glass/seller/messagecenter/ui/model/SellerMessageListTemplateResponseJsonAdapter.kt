/*
 * Converts SellerMessageListTemplateResponse to and from JSON with Moshi, handling the single
 * "templates" key and skipping any other key. fromJson walks the object, hands the array to a
 * list-of-Template adapter obtained from the Moshi instance, and records in a bit mask whether the
 * key appeared. When the key is missing, it builds the object through the Kotlin default-argument
 * constructor, which is found once by reflection and cached, so the default empty list applies.
 */
package com.miroro.glass.seller.messagecenter.ui.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellerMessageListTemplateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellerMessageListTemplateResponse>() {
    /**
     * selectName returns index 0 for "templates" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templates")

    private val templatesAdapter: JsonAdapter<List<Template>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Template::class.java
            ), emptySet(), "templates"
        )

    /**
     * Volatile so a constructor looked up on one thread is seen by others. Two threads may both
     * look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorCache: Constructor<SellerMessageListTemplateResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SellerMessageListTemplateResponse)"
    }

    override fun fromJson(reader: JsonReader): SellerMessageListTemplateResponse {
        var templates: List<Template>?

        reader.beginObject()
        // A cleared bit marks a property that was read; set bits fall back to defaults
        var mask = -1
        templates = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for templates throws JsonDataException through
                    // unexpectedNull rather than taking the default.
                    templates =
                        templatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "templates",
                            "templates",
                            reader
                        )
                    // Clears bit 0, taking mask from -1 (all ones) to -2.
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 means templates was read, so the primary constructor is called directly. Otherwise
        // bit 0 is still set and the reflective path supplies the default.
        return if (mask == -2) {
            SellerMessageListTemplateResponse(
                templates = templates!!
            )
        } else {
            val localConstructor = constructorCache
            val constructor: Constructor<SellerMessageListTemplateResponse> =
                localConstructor ?: SellerMessageListTemplateResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorCache = it }

            // Here mask is -1, so bit 0 tells the default-argument constructor to substitute
            // emptyList() for the null templates. The trailing null fills the marker parameter.
            constructor.newInstance(templates, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerMessageListTemplateResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key is always written, so fromJson on this output reaches mask -2.
        writer.beginObject()
        writer.name("templates")
        templatesAdapter.toJson(writer, value.templates)
        writer.endObject()
    }
}
