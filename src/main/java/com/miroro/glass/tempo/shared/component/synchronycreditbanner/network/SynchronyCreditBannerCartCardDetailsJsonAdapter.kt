/*
 * Converts the cart card details type to and from a JSON object with Moshi. fromJson walks the
 * object once, keeping each known key's string in a local and clearing one mask bit per key read.
 * It then calls the plain constructor when all five keys appeared. Otherwise it calls a defaults
 * constructor found by reflection and cached in a shared field. toJson writes all five keys in a
 * fixed order through one shared string adapter, and unknown keys are skipped on read.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SynchronyCreditBannerCartCardDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SynchronyCreditBannerCartCardDetails>() {
    /**
     * The index order here is what the when branches and mask bits below rely on: index n clears
     * bit 1 shl n, so reordering names means renumbering both.
     */
    private val options = JsonReader.Options.of("cartAmountLabelText",
        "creditAmountLabelText",
        "creditOfferValue",
        "creditSpendGoal",
        "totalAmountLabelText")

    /**
     * One string adapter serves all five properties, since every one is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cartAmountLabelText")

    /**
     * Written after the first reflective lookup; two threads racing on a first call only repeat
     * the same lookup and store an equal constructor.
     */
    @Volatile
    private var constructorRef:
            Constructor<SynchronyCreditBannerCartCardDetails>? = null

    override fun fromJson(reader: JsonReader): SynchronyCreditBannerCartCardDetails {
        reader.beginObject()
        var cartAmountLabelText: String? = null
        var creditAmountLabelText: String? = null
        var creditOfferValue: String? = null
        var creditSpendGoal: String? = null
        var totalAmountLabelText: String? = null
        // Each property read clears its bit; bits still set select the constructor defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the unknown name
                    // and its whole value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cartAmountLabelText = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    creditAmountLabelText = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    creditOfferValue = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    creditSpendGoal = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    totalAmountLabelText = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared; an object holding
        // only creditOfferValue ends with mask -5 and takes the reflective path.
        if (mask == -32) {
            return SynchronyCreditBannerCartCardDetails(cartAmountLabelText,
                creditAmountLabelText, creditOfferValue, creditSpendGoal, totalAmountLabelText
            )
        }
        // The parameters are the five values, then an Int mask whose set bits select defaults,
        // then a marker parameter that receives null below.
        val constructor = constructorRef ?: SynchronyCreditBannerCartCardDetails::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(cartAmountLabelText,
            creditAmountLabelText,
            creditOfferValue,
            creditSpendGoal,
            totalAmountLabelText,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SynchronyCreditBannerCartCardDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null pair reaches the output
        // depends on the writer's null setting.
        writer.beginObject()
        writer.name("cartAmountLabelText")
        stringAdapter.toJson(writer, value_.cartAmountLabelText)
        writer.name("creditAmountLabelText")
        stringAdapter.toJson(writer, value_.creditAmountLabelText)
        writer.name("creditOfferValue")
        stringAdapter.toJson(writer, value_.creditOfferValue)
        writer.name("creditSpendGoal")
        stringAdapter.toJson(writer, value_.creditSpendGoal)
        writer.name("totalAmountLabelText")
        stringAdapter.toJson(writer, value_.totalAmountLabelText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SynchronyCreditBannerCartCardDetails)"
}
