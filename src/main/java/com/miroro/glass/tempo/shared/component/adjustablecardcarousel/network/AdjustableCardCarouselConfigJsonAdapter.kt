/*
 * Reads and writes AdjustableCardCarouselConfig as a JSON object with the keys isAutoRotation,
 * accCards and athModule. While reading, each constructor key clears one bit in a mask. If both
 * keys arrived, the plain constructor runs; otherwise a defaults-aware constructor is looked up by
 * reflection, cached, and given the mask. athModule is not a constructor argument, so it is
 * assigned after construction. Writing always emits all three keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.adjustablecardcarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoConfig
import java.lang.reflect.Constructor

public class AdjustableCardCarouselConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<AdjustableCardCarouselConfig>() {
    /**
     * selectName returns the index of the key in this list, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAutoRotation", "accCards",
            "athModule")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "autoRotation")

    private val listOfConfigsAdapter: JsonAdapter<List<BriraVoConfig>?> =
            moshi.adapter<List<BriraVoConfig>>(Types.newParameterizedType(MutableList::class.java,
            BriraVoConfig::class.java), emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<AdjustableCardCarouselConfig>? = null

    override fun fromJson(reader: JsonReader): AdjustableCardCarouselConfig {
        var isAutoRotation: String? = null
        var accCards: List<BriraVoConfig>? = null
        var athModule: String? = null
        var athModuleSet: Boolean = false
        // All bits start set; bit 0 stands for autoRotation and bit 1 for cards, and a set bit
        // means that parameter takes its default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAutoRotation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accCards = listOfConfigsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    athModule = stringAdapter.fromJson(reader)
                    athModuleSet = true
                }
            }
        }
        reader.endObject()
        // When both keys are seen, bits 0 and 1 of -1 are cleared, giving 0xfffffffc. If only
        // accCards is present the mask is 0xfffffffd, so the second branch runs and autoRotation
        // gets its default.
        val result: AdjustableCardCarouselConfig = if (mask0 == 0xfffffffc.toInt()) {
            AdjustableCardCarouselConfig(isAutoRotation, accCards)
        } else {
            // Two concurrent first calls may both look the constructor up; each result is
            // equivalent, so the race only costs an extra lookup.
            val localConstructor: Constructor<AdjustableCardCarouselConfig> =
                    this.constructorRef ?:
                    AdjustableCardCarouselConfig::class.java.getDeclaredConstructor(
                String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            localConstructor.newInstance(
                isAutoRotation,
                accCards,
                mask0,
                null
            )

        }
        // A key that is present with a null value still assigns null here; an absent key leaves
        // the property as construction left it.
        if (athModuleSet) {
            result.athModule = athModule
        }
        return result
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AdjustableCardCarouselConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isAutoRotation")
        stringAdapter.toJson(writer, value.autoRotation)
        writer.name("accCards")
        listOfConfigsAdapter.toJson(writer, value.cards)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(50).apply {
            append("GeneratedJsonAdapter(").append("AdjustableCardCarouselConfig").append(')')
        }.toString()
    }
}
