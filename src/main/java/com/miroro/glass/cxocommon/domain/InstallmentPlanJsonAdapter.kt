/*
 * Converts InstallmentPlan to and from JSON with Moshi. The three string fields go through one
 * shared String adapter and installments through a List<InstallmentTerm> adapter. fromJson records
 * in a bit mask which of the four keys it saw. When all four appear it calls the constructor
 * directly; otherwise it calls Kotlin's default-argument constructor, looked up by reflection and
 * cached, so absent keys keep their declared defaults. toJson always writes all four keys in a
 * fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstallmentPlanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstallmentPlan>() {
    @Volatile
    private var constructorRef: Constructor<InstallmentPlan>? = null

    /**
     * selectName returns the position in this list, so the when branches and the mask bits 1, 2, 4
     * and 8 must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minAmount",
        "currencyUnit",
        "type",
        "installments",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "minAmount",
    )

    private val listAdapter: JsonAdapter<List<InstallmentTerm>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InstallmentTerm::class.java),
        emptySet(),
        "installments",
    )

    override fun fromJson(reader: JsonReader): InstallmentPlan {
        var minimumAmount: String? = null
        var currencyUnit: String? = null
        var type: String? = null
        var installments: List<InstallmentTerm>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any string key throws rather than falling back to the
                    // default. If a key repeats, the last value wins.
                    minimumAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minAmount",
                        "minAmount",
                        reader,
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    currencyUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currencyUnit",
                        "currencyUnit",
                        reader,
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null is accepted here and still clears bit 8, so installments ends up
                    // null.
                    installments = listAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys (selectName returns -1) are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every key was read. Each string branch
        // clears its bit only after storing a non-null value, so the !! below cannot fail.
        if (mask == -16) {
            return InstallmentPlan(
                minAmount = minimumAmount!!,
                currencyUnit = currencyUnit!!,
                type = type!!,
                installments = installments
            )
        }

        val constructor = constructorRef ?: InstallmentPlan::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Set bits tell the constructor which arguments to replace with defaults. Example: JSON
        // with only type and installments gives mask -1 and ~4 and ~8 = -13, which leaves bits 1
        // and 2 set, so minAmount and currencyUnit become empty strings and the nulls passed for
        // them are ignored. The final null fills the marker parameter.
        return constructor.newInstance(
            minimumAmount,
            currencyUnit,
            type,
            installments,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InstallmentPlan?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("minAmount")
        stringAdapter.toJson(writer, value.minAmount)

        writer.name("currencyUnit")
        stringAdapter.toJson(writer, value.currencyUnit)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("installments")
        listAdapter.toJson(writer, value.installments)

        writer.endObject()
    }

    override fun toString(): String =  "GeneratedJsonAdapter(InstallmentPlan)"
}
