/*
 * Converts CustomerPlusUpsSubscription to and from a JSON object with one plusUpStatus key,
 * passing the value to Moshi's enum adapter. fromJson records the keys it has seen in a bit mask.
 * When the key is missing, it builds the object through Kotlin's default-argument constructor,
 * found by reflection and cached, so the declared default applies.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerPlusUpsSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerPlusUpsSubscription>() {

    private val options: JsonReader.Options = JsonReader.Options.of("plusUpStatus")

    private val plusUpStatusAdapter: JsonAdapter<MembershipPlusUpStatus> = moshi.adapter(MembershipPlusUpStatus::class.java, emptySet(), "plusUpStatus")

    @Volatile
    private var constructorRef: Constructor<CustomerPlusUpsSubscription>? = null

    /**
     * 49 is the exact length of the built string: 20 + 1 + 27 + 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(')
        append("CustomerPlusUpsSubscription").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerPlusUpsSubscription {
        var plusUpStatus: MembershipPlusUpStatus? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the adapter throws here instead of falling back to the UNKNOWN
                    // default.
                    plusUpStatus = plusUpStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plusUpStatus", "plusUpStatus", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, which means the key was read. For {} the mask stays -1,
        // and the reflective constructor puts in UNKNOWN.
        if (mask == -2) {
            return CustomerPlusUpsSubscription(
                plusUpStatus = plusUpStatus!!
            )
        } else {
            val localConstructor: Constructor<CustomerPlusUpsSubscription> = this.constructorRef ?:
                CustomerPlusUpsSubscription::class.java.getDeclaredConstructor(MembershipPlusUpStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                plusUpStatus,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomerPlusUpsSubscription?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("plusUpStatus")
        plusUpStatusAdapter.toJson(writer, value.plusUpStatus)
        writer.endObject()
    }
}
