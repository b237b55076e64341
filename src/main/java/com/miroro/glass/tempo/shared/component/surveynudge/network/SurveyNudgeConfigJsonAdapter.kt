/*
 * Converts SurveyNudgeConfig to and from JSON for Moshi. fromJson matches each key to its index in
 * options, keeps the value in a local and clears that index's bit in mask. After the object ends,
 * mask decides between the plain constructor and a reflective constructor that applies defaults,
 * and athModule, which is not a constructor parameter, is then set on the result. toJson writes
 * the stored fields back under the same six keys.
 */
package com.miroro.glass.tempo.shared.component.surveynudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class SurveyNudgeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyNudgeConfig>() {

    private val options = JsonReader.Options.of(
        "header",
        "body",
        "cta",
        "shouldShowClose",
        "spotIcon",
        "athModule",
    )

    /**
     * This one string adapter reads and writes header, body, shouldShowClose and athModule.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "header")
    private val nullableListOfSurveyNudgeCtaAdapter: JsonAdapter<List<SurveyNudgeCta>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SurveyNudgeCta::class.java,
            ),
            emptySet(),
            "_cta",
        )

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "spotIcon")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SurveyNudgeConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyNudgeConfig {
        reader.beginObject()
        var header: String? = null
        var body: String? = null
        var cta: List<SurveyNudgeCta>? = null
        var shouldShowClose: String? = null
        var spotIcon: Image? = null
        var athModule: String? = null
        // Records whether the key appeared, so a missing key leaves athModule as the new object
        // has it, while an explicit null is still applied.
        var setAthModule: Int = 0

        // Bits 0 to 4 stand for the five constructor parameters in order; a bit still set at the
        // end means that key never appeared, and a JSON null still counts as present.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cta = nullableListOfSurveyNudgeCtaAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    shouldShowClose = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    spotIcon = nullableImageAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    athModule = nullableStringAdapter.fromJson(reader)
                    setAthModule = 1
                }
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the low five bits cleared, meaning every parameter was present.
        // Example: an object with only header and cta leaves mask at 0xFFFFFFFA, so the defaults
        // constructor supplies body, shouldShowClose and spotIcon.
        return if (mask == 0xFFFFFFE0.toInt()) {
            SurveyNudgeConfig(header, body, cta, shouldShowClose, spotIcon)
        } else {
            // Kotlin's synthetic constructor takes the five values, the mask and a marker slot; it
            // is looked up once and then reused.
            val constructorLocal = this.constructorCache ?: SurveyNudgeConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Image::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorCache = it }
            constructorLocal.newInstance(
                header,
                body,
                cta,
                shouldShowClose,
                spotIcon,
                mask,
                null,
            )
        }.apply {

            if (setAthModule == 1)
            this.athModule = athModule
        }
    }

    override fun toJson(writer: JsonWriter, value: SurveyNudgeConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.let {
            it.beginObject()
            it.name("header")
            nullableStringAdapter.toJson(it, value.header)
            it.name("body")
            nullableStringAdapter.toJson(it, value.body)
            it.name("cta")
            // The raw _cta and _shouldShowClose are written, not the derived cta and
            // shouldShowClose, so the output keeps the form that was received.
            nullableListOfSurveyNudgeCtaAdapter.toJson(it, value._cta)
            it.name("shouldShowClose")
            nullableStringAdapter.toJson(it, value._shouldShowClose)
            it.name("spotIcon")
            nullableImageAdapter.toJson(it, value.spotIcon)
            it.name("athModule")
            nullableStringAdapter.toJson(it, value.athModule)
            it.endObject()
        }
    }

    /**
     * Volatile lets a constructor cached on one thread be seen by others; concurrent first calls
     * may each look it up, and each stores an equivalent value.
     */
    @Volatile
    private var constructorCache: Constructor<SurveyNudgeConfig>? = null
}
