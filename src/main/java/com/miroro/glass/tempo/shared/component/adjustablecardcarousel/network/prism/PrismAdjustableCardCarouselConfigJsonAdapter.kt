/*
 * Converts PrismAdjustableCardCarouselConfig to and from JSON for Moshi. fromJson matches each
 * object key against the options table and stores its value in a local. For each constructor key
 * it sees, it clears one bit in a mask. If all three constructor keys appeared, it calls the
 * primary constructor. Otherwise it calls the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef, which fills the absent values with their declared defaults. athModule
 * is not a constructor argument and is assigned on the built object afterwards. toJson writes all
 * four keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.adjustablecardcarousel.network.prism

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.miroro.glass.tempo.shared.common.network.PrismContainer
import java.lang.reflect.Constructor

class PrismAdjustableCardCarouselConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrismAdjustableCardCarouselConfig>() {
    /**
     * Option indexes 0 to 3 are the branch numbers in fromJson, so reordering these names means
     * renumbering those branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adjustableCardCarouselContainers",
        "locationPinned",
        "locationPersonalized",
        "athModule",
    )
    private val nullableListOfPrismContainerAdapter: JsonAdapter<List<PrismContainer>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrismContainer::class.java,
            ),
            emptySet(),
            "containers",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationPinned")
    /**
     * Volatile, so a constructor looked up on one thread is seen by others; two threads racing
     * here may both do the lookup, which only repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<PrismAdjustableCardCarouselConfig>? = null

    override fun fromJson(reader: JsonReader): PrismAdjustableCardCarouselConfig {
        var containers: List<PrismContainer>? = null
        var locationPinned: String? = null
        var locationPersonalized: String? = null
        var athModule: String? = null
        var athModuleSet = false
        // Starts with every bit set; bits 0, 1 and 2 are cleared when containers, locationPinned
        // and locationPersonalized are read, so a bit still set means that argument takes its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed and ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again.
                    containers = nullableListOfPrismContainerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    locationPinned = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    locationPersonalized = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    athModule = nullableStringAdapter.fromJson(reader)
                    // The flag separates an absent key from an explicit null, so a missing
                    // athModule leaves the object's value as constructed.
                    athModuleSet = true
                }
            }
        }
        reader.endObject()
        // All three low bits cleared gives 0xfffffff8. Example: with only locationPinned present,
        // mask is -1 and 2.inv() = 0xfffffffd, which fails this test and takes the defaults path.
        if (mask == 0xfffffff8.toInt()) {
            return PrismAdjustableCardCarouselConfig(
                containers,
                locationPinned,
                locationPersonalized,
            ).also {
                if (athModuleSet) {
                    it.athModule = athModule
                }
            }
        } else {
            // The synthetic constructor takes the three values, the int mask and a marker
            // parameter passed as null; each set mask bit makes it substitute that argument's
            // declared default, here null.
            val localConstructor: Constructor<PrismAdjustableCardCarouselConfig> =
                this.constructorRef ?:
                    PrismAdjustableCardCarouselConfig::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            val result = localConstructor.newInstance(
                containers,
                locationPinned,
                locationPersonalized,
                mask,
                null,
            )
            if (athModuleSet) {
                result.athModule = athModule
            }
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrismAdjustableCardCarouselConfig?) {
        if (value_ == null) {
            // Null input is rejected; callers that need null output use this adapter's nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adjustableCardCarouselContainers")
        nullableListOfPrismContainerAdapter.toJson(writer, value_.containers)
        writer.name("locationPinned")
        nullableStringAdapter.toJson(writer, value_.locationPinned)
        writer.name("locationPersonalized")
        nullableStringAdapter.toJson(writer, value_.locationPersonalized)
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PrismAdjustableCardCarouselConfig").append(')')
    }
}
