/*
 * Converts MembershipPlusUp to and from a JSON object with plan and customerSubscription keys,
 * passing each value to the adapter Moshi supplies for its type. plan is required and non-null,
 * while customerSubscription may be absent or null. Neither constructor parameter has a default,
 * so no bit mask or reflective constructor is needed.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipPlusUpJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipPlusUp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("plan", "customerSubscription")

    private val planAdapter: JsonAdapter<MembershipPlusUpPlan> = moshi.adapter(MembershipPlusUpPlan::class.java, emptySet(), "plan")

    private val customerSubscriptionAdapter: JsonAdapter<CustomerPlusUpsSubscription?> = moshi.adapter(CustomerPlusUpsSubscription::class.java, emptySet(), "customerSubscription")

    /**
     * 38 is the exact length of the built string: 20 + 1 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(')
        append("MembershipPlusUp").append(')')
    }

    override fun fromJson(reader: JsonReader): MembershipPlusUp {
        var plan: MembershipPlusUpPlan? = null
        var customerSubscription: CustomerPlusUpsSubscription? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null plan throws here as it is read; an absent plan fails at construction
                    // below.
                    plan = planAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan", reader)
                }
                1 -> {
                    // Whatever the adapter returns is kept, null included; an absent key also
                    // leaves null.
                    customerSubscription = customerSubscriptionAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return MembershipPlusUp(
            plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
            customerSubscription = customerSubscription,
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipPlusUp?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("plan")
        planAdapter.toJson(writer, value.plan)
        writer.name("customerSubscription")
        customerSubscriptionAdapter.toJson(writer, value.customerSubscription)
        writer.endObject()
    }
}
