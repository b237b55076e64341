/*
 * Reads and writes the call-to-action settings that the parent adapter uses for its primaryCta
 * key. These are button size and button type strings plus a CallToAction link. fromJson records
 * the three keys it sees in a bitmask and then picks the primary constructor or the cached Kotlin
 * defaults constructor.
 */
package com.miroro.glass.tempo.shared.component.walmartplusengagementnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class WalmartPlusEngagementNudgeConfigs_NudgeCtaJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusEngagementNudgeConfigs.NudgeCta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("buttonSize", "buttonType", "link")

    /**
     * One String adapter handles both buttonSize and buttonType.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buttonSize")

    private val callToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusEngagementNudgeConfigs.NudgeCta>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusEngagementNudgeConfigs.NudgeCta {
        reader.beginObject()
        var buttonSize: String? = null
        var buttonType: String? = null
        var link: CallToAction? = null
        // The three keys map to bits 0, 1 and 2. When all of them are present, the result is -1
        // with the low three bits cleared, which is -8.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonSize = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    buttonType = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    link = callToActionAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Skips unknown names along with their values, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read: use the primary constructor, otherwise the defaults constructor fills in the rest.
        val localInstance = if (mask == -8) {
            // All three keys were read, so the primary constructor runs without reflection.
            WalmartPlusEngagementNudgeConfigs.NudgeCta(buttonSize, buttonType, link)
        } else {
            // Example: JSON with only link gives mask = -1 and not 4 = -5. Bits 0 and 1 stay set,
            // so buttonSize and buttonType take their declared defaults.
            val localConstructor: Constructor<WalmartPlusEngagementNudgeConfigs.NudgeCta> =
                constructorRef ?: WalmartPlusEngagementNudgeConfigs.NudgeCta::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    CallToAction::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments follow the looked-up signature: the three fields, then mask, then null
            // for the marker.
            localConstructor.newInstance(
                buttonSize,
                buttonType,
                link,
                mask,
                null
            )
        }
        return localInstance
    }

    /**
     * Writes all three keys in a fixed order. A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: WalmartPlusEngagementNudgeConfigs.NudgeCta?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("buttonSize")
        this.stringAdapter.toJson(writer, value.buttonSize)
        writer.name("buttonType")
        this.stringAdapter.toJson(writer, value.buttonType)
        writer.name("link")
        this.callToActionAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(64, "GeneratedJsonAdapter(WalmartPlusEngagementNudgeConfigs.NudgeCta)")
}
