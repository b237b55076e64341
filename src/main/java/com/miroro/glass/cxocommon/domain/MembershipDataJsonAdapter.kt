/*
 * Reads and writes MembershipData as JSON with Moshi while keeping the data class's defaults for
 * absent keys. fromJson clears one bit in a mask for each key it reads. When all four keys are
 * present it calls the primary constructor directly. Otherwise it calls the synthetic defaults
 * constructor through reflection and passes the mask, so fields whose bit is still set take their
 * declared defaults. That reflective constructor is cached in a field after the first lookup.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.MembershipBenefitCode
import java.lang.reflect.Constructor

class MembershipDataJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipData>() {

    /**
     * The index order here defines the mask bits: isActiveMember is bit 0 (1), isPaidMember bit 1
     * (2), status bit 2 (4) and benefitCodes bit 3 (8).
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "isActiveMember",
        "isPaidMember",
        "status",
        "benefitCodes"
    )

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActiveMember")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPaidMember")

    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    val benefitCodesAdapter: JsonAdapter<List<MembershipBenefitCode>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MembershipBenefitCode::class.java),
            emptySet(),
            "benefitCodes"
        )


    override fun fromJson(reader: JsonReader): MembershipData {
        var isActiveMember: Boolean? = false
        var isPaidMember: Boolean? = null
        var status: String? = null
        var benefitCodes: List<MembershipBenefitCode>? = null

        // All bits start set, which means every parameter still uses its default; reading a key
        // clears its bit.
        var mask = -1
        reader.beginObject()


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isActiveMember = booleanAdapter.fromJson(reader)

                    // isActiveMember and benefitCodes reject an explicit JSON null, while
                    // isPaidMember and status accept it because their properties are nullable.
                    if (isActiveMember == null) {
                        throw Util.unexpectedNull(
                            "isActiveMember",
                            "isActiveMember",
                            reader,
                        )
                    }

                    mask = mask and 1.inv()
                }

                1 -> {

                    isPaidMember = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {

                    status = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    benefitCodes = benefitCodesAdapter.fromJson(reader)
                    if (benefitCodes == null) {
                        throw Util.unexpectedNull(
                            "benefitCodes",
                            "benefitCodes",
                            reader
                        )
                    }
                    mask = mask and 8.inv()
                }
            }
        }

        reader.endObject()
        // -16 is -1 with the low four bits cleared, so this branch runs only when all four keys
        // were present.
        return if (mask == -16) {
            @Suppress("UNCHECKED_CAST")
            MembershipData(
                isActiveMember = isActiveMember!!,
                isPaidMember = isPaidMember,
                status = status,
                benefitCodes = benefitCodes!!
            )
        } else {
            // Example: JSON holding only isActiveMember and status gives mask -1 & ~1 & ~4 = -6.
            // The bits for 2 and 8 stay set, so the constructor uses the defaults, null for
            // isPaidMember and an empty list for benefitCodes, and ignores the placeholder values
            // passed for them.
            val constructor = this.constructor ?: MembershipData::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }

            // Call the constructor
            constructor.newInstance(
                isActiveMember,
                isPaidMember,
                status,
                benefitCodes,
                mask,
                null
            )
        }
    }

    /**
     * The field is volatile so a constructor cached by one thread is seen by other threads; two
     * threads racing here only repeat the lookup.
     */
    @Volatile
    var constructor: Constructor<MembershipData>? = null

    override fun toJson(writer: JsonWriter, value: MembershipData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isActiveMember")
        booleanAdapter.toJson(writer, value.isActiveMember)
        writer.name("isPaidMember")
        nullableBooleanAdapter.toJson(writer, value.isPaidMember)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("benefitCodes")
        benefitCodesAdapter.toJson(writer, value.benefitCodes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MembershipData)"
    }
}
