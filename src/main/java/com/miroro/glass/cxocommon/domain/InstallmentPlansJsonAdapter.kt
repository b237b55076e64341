/*
 * Converts InstallmentPlans to and from JSON with Moshi. fromJson clears one mask bit per key it
 * reads (bank 1, imageUrl 2, plans 4). It builds the object directly when all three were present,
 * and otherwise through the cached default-argument constructor so missing keys keep their
 * defaults. Each nested plan is read and written by the List<InstallmentPlan> adapter, which
 * resolves to an InstallmentPlan adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstallmentPlansJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallmentPlans>() {

    @Volatile
    private var constructorRef: Constructor<InstallmentPlans>? = null

    /**
     * Index order here matches the when branches and the mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bank",
        "imageUrl",
        "plans",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bank",
    )

    private val listAdapter: JsonAdapter<List<InstallmentPlan>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InstallmentPlan::class.java),
        emptySet(),
        "plans",
    )

    override fun fromJson(reader: JsonReader): InstallmentPlans {
        var bank: String? = null
        var imageUrl: String? = null
        var plans: List<InstallmentPlan>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null bank or imageUrl throws instead of using the default; keys not in
                    // options are skipped by the -1 branch.
                    bank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bank",
                        "bank",
                        reader,
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "imageUrl",
                        reader,
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit JSON null is taken as null plans and still counts as present.
                    plans = listAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were read and the !! cannot
        // fail.
        if (mask == -8) {
            return InstallmentPlans(
                bank = bank!!,
                imageUrl = imageUrl!!,
                plans = plans
            )
        }

        val constructor =
            constructorRef ?: InstallmentPlans::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Example: JSON {"bank":"A"} leaves mask -1 and ~1 = -2, so bits 2 and 4 stay set;
        // imageUrl becomes an empty string and plans null. The trailing null fills the marker
        // parameter.
        return constructor.newInstance(
            bank,
            imageUrl,
            plans,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: InstallmentPlans?) {
        // A null value throws here; writing a nullable value needs the nullSafe() wrapper named in
        // the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("bank")
        stringAdapter.toJson(writer, value.bank)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("plans")
        listAdapter.toJson(writer, value.plans)

        writer.endObject()
    }

    override fun toString(): String =  "GeneratedJsonAdapter(InstallmentPlans)"
}
