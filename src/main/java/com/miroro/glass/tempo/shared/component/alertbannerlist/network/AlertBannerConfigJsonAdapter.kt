/*
 * Converts the alertbannerlist AlertBannerConfig, an entry with an action, a type and a message,
 * to and from JSON for Moshi. fromJson reads the three keys into locals and records each one in a
 * bit mask. It then uses the primary constructor when all three keys appeared, and the cached
 * reflective defaults constructor otherwise. This adapter has no athModule branch, so that key is
 * skipped on read and never written.
 */
package com.miroro.glass.tempo.shared.component.alertbannerlist.network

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
     * actionCta, type and message own mask bits 0x1, 0x2 and 0x4, in that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionCta",
        "type",
        "message",
    )
    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "actionCta")
    /**
     * Shared by the type and message keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_alertType")
    @Volatile
    private var constructorRef: Constructor<AlertBannerConfig>? = null

    override fun fromJson(reader: JsonReader): AlertBannerConfig {
        var actionCta: CallToAction? = null
        var type: String? = null
        var message: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actionCta = nullableCallToActionAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: a payload with only message gives mask -1 and 4.inv() = 0xfffffffb, not
        // 0xfffffff8, so the defaults constructor supplies actionCta and type.
        if (mask == 0xfffffff8.toInt()) {
            return AlertBannerConfig(
                actionCta,
                type,
                message,
            )
        } else {
            // Cached after the first reflective lookup and reused by every later payload that
            // lacks a key.
            val localConstructor: Constructor<AlertBannerConfig> =
                this.constructorRef ?:
                    AlertBannerConfig::class.java.getDeclaredConstructor(
                        CallToAction::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                actionCta,
                type,
                message,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlertBannerConfig?) {
        if (value_ == null) {
            // Passing null throws; wrap the adapter with nullSafe to allow null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionCta")
        nullableCallToActionAdapter.toJson(writer, value_.actionCta)
        writer.name("type")
        // The type key takes its value from the _alertType property.
        nullableStringAdapter.toJson(writer, value_._alertType)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AlertBannerConfig").append(')')
    }
}
