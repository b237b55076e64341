/*
 * Converts SurveyNudgeCta to and from JSON for Moshi. fromJson reads up to four known keys and
 * clears one mask bit for each key it finds. When all four appeared it calls the primary
 * constructor; otherwise it calls a cached reflective constructor that fills in defaults for the
 * missing ones. toJson writes all four keys back in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.surveynudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class SurveyNudgeCtaJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyNudgeCta>() {

    private val options = JsonReader.Options.of(
        "buttonLabel",
        "alertType",
        "alertContent",
        "alertAction",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "buttonLabel")
    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "alertAction")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SurveyNudgeCta").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyNudgeCta {
        reader.beginObject()
        var buttonLabel: String? = null
        var alertType: String? = null
        var alertContent: String? = null
        var alertAction: CallToAction? = null
        // Bit 0 is buttonLabel, 1 alertType, 2 alertContent and 3 alertAction; a set bit at the
        // end marks a key that never appeared, while a JSON null still counts as present.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    alertType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    alertContent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    alertAction = nullableCallToActionAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is -1 with all four low bits cleared. Example: JSON holding only buttonLabel
        // and alertAction ends at 0xFFFFFFF6, so the defaults constructor supplies alertType and
        // alertContent.
        return if (mask == 0xFFFFFFF0.toInt()) {
            SurveyNudgeCta(buttonLabel, alertType, alertContent, alertAction)
        } else {
            val constructorLocal = this.constructorCache ?: SurveyNudgeCta::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                CallToAction::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorCache = it }
            // The mask tells the synthetic constructor which parameters get their defaults, and
            // the trailing null fills its required marker slot.
            constructorLocal.newInstance(buttonLabel, alertType, alertContent, alertAction, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SurveyNudgeCta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.let {
            it.beginObject()
            it.name("buttonLabel")
            nullableStringAdapter.toJson(it, value.buttonLabel)
            it.name("alertType")
            nullableStringAdapter.toJson(it, value.alertType)
            it.name("alertContent")
            nullableStringAdapter.toJson(it, value.alertContent)
            it.name("alertAction")
            nullableCallToActionAdapter.toJson(it, value.alertAction)
            it.endObject()
        }
    }

    /**
     * Filled on the first call that needs defaults, so the reflective lookup is done once per
     * adapter instance; volatile makes the stored constructor visible across threads.
     */
    @Volatile
    private var constructorCache: Constructor<SurveyNudgeCta>? = null
}
