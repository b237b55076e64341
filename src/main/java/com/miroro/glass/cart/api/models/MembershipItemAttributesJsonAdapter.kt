/*
 * Converts MembershipItemAttributes to and from JSON, reading the add-on details from the key
 * addOns. fromJson records in a bit mask which optional keys appeared. It then uses the primary
 * constructor when every optional key was present, and a cached reflected defaults constructor
 * otherwise. membershipPurchaseAction has no default, so its absence fails on either path, and a
 * JSON null fails at once for it and for isAutoRenew. toJson writes all four keys in a fixed
 * order.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.MembershipPurchaseAction
import com.miroro.glass.cxocommon.domain.MembershipAddOnUserDetails
import java.lang.reflect.Constructor

class MembershipItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipItemAttributes>() {
    /**
     * Index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("membershipPurchaseAction", "isAutoRenew", "renewAddOns", "addOns")

    private val membershipPurchaseActionAdapter: JsonAdapter<MembershipPurchaseAction> =
        moshi.adapter(MembershipPurchaseAction::class.java, emptySet(), "membershipPurchaseAction")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAutoRenew")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "renewAddOns"
        )

    private val membershipAddOnUserDetailsListAdapter: JsonAdapter<List<MembershipAddOnUserDetails>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MembershipAddOnUserDetails::class.java),
            emptySet(),
            "membershipAddOns"
        )

    /**
     * Volatile so threads see a cached constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MembershipItemAttributes>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MembershipItemAttributes)"

    override fun fromJson(reader: JsonReader): MembershipItemAttributes {
        var membershipPurchaseAction: MembershipPurchaseAction? = null
        var isAutoRenew: Boolean? = false
        var renewAddOns: List<String>? = null
        var membershipAddOns: List<MembershipAddOnUserDetails>? = null
        // Bit 0 belongs to membershipPurchaseAction and is never cleared; bits 1 to 3 track
        // isAutoRenew, renewAddOns and addOns.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No mask bit is cleared here, because an absent action raises missingProperty
                    // instead of taking a default.
                    membershipPurchaseAction = membershipPurchaseActionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("membershipPurchaseAction", "membershipPurchaseAction", reader)
                }
                1 -> {
                    isAutoRenew = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAutoRenew", "isAutoRenew", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null is accepted and kept, so "renewAddOns": null gives null while an
                    // absent key gives the default empty list.
                    renewAddOns = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    membershipAddOns = membershipAddOnUserDetailsListAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        return if (mask0 == -15) {
            MembershipItemAttributes(
                membershipPurchaseAction ?: throw Util.missingProperty("membershipPurchaseAction", "membershipPurchaseAction", reader),
                isAutoRenew as Boolean,
                renewAddOns,
                membershipAddOns
            )
        } else {
            val ctor = constructorRef ?: MembershipItemAttributes::class.java.getDeclaredConstructor(
                MembershipPurchaseAction::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Checked before newInstance so an absent action raises missingProperty instead of
            // reaching the constructor as null.
            if (membershipPurchaseAction == null) {
                throw Util.missingProperty("membershipPurchaseAction", "membershipPurchaseAction", reader)
            }
            // With only membershipPurchaseAction and isAutoRenew in the input, mask0 is -3, so
            // bits 2 and 3 make renewAddOns default to an empty list and membershipAddOns to null.
            ctor.newInstance(membershipPurchaseAction, isAutoRenew, renewAddOns, membershipAddOns, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MembershipItemAttributes?) {
        val v = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("membershipPurchaseAction")
        membershipPurchaseActionAdapter.toJson(writer, v.membershipPurchaseAction)
        writer.name("isAutoRenew")
        booleanAdapter.toJson(writer, v.isAutoRenew)
        writer.name("renewAddOns")
        stringListAdapter.toJson(writer, v.renewAddOns)
        writer.name("addOns")
        membershipAddOnUserDetailsListAdapter.toJson(writer, v.membershipAddOns)
        writer.endObject()
    }
}
