/*
 * Reads and writes a Subscription as a JSON object with the keys isSelected, displayCta and
 * frequency, using one delegate adapter per field. fromJson reads the object once, collecting
 * values and clearing a mask bit when the defaultable displayCta appears. It then builds the
 * result through the plain constructor or through a reflected defaults-aware constructor, which it
 * looks up once and caches. toJson writes the three names in a fixed order.
 */
package com.miroro.glass.cart.api.models

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {

    /**
     * Position here sets the index selectName returns, which the when cases in fromJson match, so
     * reordering names means changing those cases too.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "isSelected",
            "displayCta",
            "frequency"
    )

    val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    val displayCtaAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "displayCta")

    val frequencyAdapter: JsonAdapter<SubscriptionFrequency> =
            moshi.adapter(
                    SubscriptionFrequency::class.java,
                    emptySet(),
                    "frequency"
            )

    /**
     * Set on first use by fromJson; racing callers may each repeat the lookup and store the same
     * constructor, and volatile makes the stored value visible to other threads.
     */
    @Volatile
        var cachedConstructor: java.lang.reflect.Constructor<Subscription>? = null

    override fun fromJson(reader: JsonReader): Subscription {
        var isSelected: Boolean? = null
        var displayCta: Boolean? = null
        var frequency: SubscriptionFrequency? = null
        // Every bit starts set; bit 1 stands for displayCta and is cleared when that key is read,
        // so -1 and -3 gives -3 (binary ...11101).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isSelected = isSelectedAdapter.fromJson(reader)
                    // A JSON null here fails at once; an absent key is reported after the object
                    // ends by missingProperty.
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                }

                1 -> {
                    displayCta = displayCtaAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> frequency = frequencyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means displayCta was present, so no Kotlin default is needed and the plain
        // constructor is used; frequency is passed as read, null if absent.
        return if (mask0 == -3) {
            Subscription(
                    isSelected = isSelected ?: throw Util.missingProperty("isSelected",
                            "isSelected", reader),
                    displayCta = displayCta,
                    frequency = frequency
            )
        } else {
            val localConstructor = cachedConstructor
            (if (localConstructor == null) {
                // Kotlin's synthetic constructor takes the field values, then the mask telling
                // which parameters take their defaults, then a marker argument passed as null.
                @Suppress("UNCHECKED_CAST")
                val constructor = Subscription::class.java.getDeclaredConstructor(Boolean::class.java,
                        Boolean::class.javaObjectType, SubscriptionFrequency::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Subscription>
                cachedConstructor = constructor
                constructor
            } else {
                localConstructor
            }).newInstance(
                    isSelected ?: throw Util.missingProperty("isSelected",
                            "isSelected", reader),
                    displayCta, frequency,
                    mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value_.isSelected)
        writer.name("displayCta")
        displayCtaAdapter.toJson(writer, value_.displayCta)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(34, "GeneratedJsonAdapter(Subscription)")
}
