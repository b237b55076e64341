/*
 * Converts the alertbanner AlertBannerConfig to and from JSON for Moshi. fromJson maps keys to
 * five constructor values plus athModule. For each constructor key it sees, it clears one bit of a
 * mask. If all five keys appear, it calls the primary constructor. Otherwise it passes the mask to
 * the reflective defaults constructor cached in constructorRef, so missing values take their
 * declared defaults. athModule is applied afterwards as a property, and only when its key was
 * present. toJson writes all six keys and takes the alertType key's value from the _alertType
 * property.
 */
package com.miroro.glass.tempo.shared.component.alertbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class AlertBannerConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlertBannerConfig>() {
    /**
     * Index order fixes the branch numbers and mask bits in fromJson, from alertType at 0x1 up to
     * showAlertInGray at 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alertType",
        "title",
        "bodyCopy",
        "actionCta",
        "showAlertInGray",
        "athModule",
    )
    /**
     * One nullable String adapter serves alertType, title, bodyCopy, showAlertInGray and
     * athModule.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_alertType")
    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "actionCta")
    @Volatile
    private var constructorRef: Constructor<AlertBannerConfig>? = null

    override fun fromJson(reader: JsonReader): AlertBannerConfig {
        var alertType: String? = null
        var title: String? = null
        var bodyCopy: String? = null
        var actionCta: CallToAction? = null
        var showAlertInGray: String? = null
        var athModule: String? = null
        var athModuleSet = false
        // All bits are set at the start; a bit still set when parsing ends marks a constructor
        // argument whose key never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alertType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    bodyCopy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    actionCta = nullableCallToActionAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    showAlertInGray = nullableStringAdapter.fromJson(reader)
                    // 0x10 is bit 4, for the fifth and last constructor argument.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    athModule = nullableStringAdapter.fromJson(reader)
                    // Only this branch sets the flag, so an absent athModule key leaves the value
                    // the constructor produced.
                    athModuleSet = true
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, meaning every constructor key was read.
        // Example: a payload without actionCta leaves bit 0x8 set, giving 0xffffffe8, so the else
        // branch runs.
        if (mask == 0xffffffe0.toInt()) {
            return AlertBannerConfig(
                alertType,
                title,
                bodyCopy,
                actionCta,
                showAlertInGray,
            ).also {
                if (athModuleSet) {
                    it.athModule = athModule
                }
            }
        } else {
            // Looked up once and then reused; the parameter list is the five constructor arguments
            // followed by the int mask and Moshi's marker type, for which newInstance passes null.
            val localConstructor: Constructor<AlertBannerConfig> =
                this.constructorRef ?:
                    AlertBannerConfig::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        CallToAction::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            val result = localConstructor.newInstance(
                alertType,
                title,
                bodyCopy,
                actionCta,
                showAlertInGray,
                mask,
                null,
            )
            if (athModuleSet) {
                result.athModule = athModule
            }
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlertBannerConfig?) {
        if (value_ == null) {
            // Requires a non-null value; use this adapter's nullSafe wrapper to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alertType")
        // The JSON key alertType is written from the _alertType property, not from a property
        // named alertType.
        nullableStringAdapter.toJson(writer, value_._alertType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("bodyCopy")
        nullableStringAdapter.toJson(writer, value_.bodyCopy)
        writer.name("actionCta")
        nullableCallToActionAdapter.toJson(writer, value_.actionCta)
        writer.name("showAlertInGray")
        nullableStringAdapter.toJson(writer, value_.showAlertInGray)
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AlertBannerConfig").append(')')
    }
}
