/*
 * Converts LineItemAttributes.MembershipItemAttributes to and from a JSON object with four keys,
 * using one Moshi adapter per property. fromJson records in a bitmask which of the last three keys
 * appeared. If all three are present it calls the constructor directly; otherwise it calls
 * Kotlin's synthetic defaults constructor by reflection with that mask, so absent parameters take
 * their declared defaults. toJson always writes all four keys, null lists included.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.MembershipPurchaseAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class LineItemAttributes_MembershipItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemAttributes.MembershipItemAttributes>() {
    /**
     * Looked up on the first fallback call and reused; two threads racing here may both look it
     * up, and either stored Constructor serves equally.
     */
    @Volatile
    private var constructor: Constructor<LineItemAttributes.MembershipItemAttributes>? = null
    val addOnsAdapter: JsonAdapter<List<MembershipAddOnUserDetails>>
    val isAutoRenewAdapter: JsonAdapter<Boolean>
    val membershipPurchaseActionAdapter: JsonAdapter<MembershipPurchaseAction>
    val options: JsonReader.Options
    val renewAddOnsAdapter: JsonAdapter<List<String>>

    init {
        this.options = JsonReader.Options.of("membershipPurchaseAction", "isAutoRenew", "renewAddOns", "addOns")
        this.membershipPurchaseActionAdapter = moshi.adapter(MembershipPurchaseAction::class.java, emptySet(), "membershipPurchaseAction")
        this.isAutoRenewAdapter = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isAutoRenew")
        this.renewAddOnsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "renewAddOns")
        this.addOnsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, MembershipAddOnUserDetails::class.java), emptySet(), "addOns")
    }

    @Override

    override fun fromJson(reader: JsonReader): LineItemAttributes.MembershipItemAttributes {
        // Starts as false only as a placeholder for the case where the key is absent; bit 1 of the
        // mask then stays set, and the constructor applies its own default instead.
        var isAutoRenew: Boolean? = false
        reader.beginObject()
        var membershipPurchaseAction: MembershipPurchaseAction? = null
        var renewAddOns: List<String>? = null
        var addOns: List<MembershipAddOnUserDetails>? = null
        // Bits still set mark parameters that fall back to their defaults.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    membershipPurchaseAction = this.membershipPurchaseActionAdapter.fromJson(reader)
                    if (membershipPurchaseAction == null) {
                        throw Util.unexpectedNull("membershipPurchaseAction", "membershipPurchaseAction", reader)
                    }
                }
                1 -> {
                    isAutoRenew = isAutoRenewAdapter.fromJson(reader)
                    if (isAutoRenew == null) {
                        throw Util.unexpectedNull("isAutoRenew", "isAutoRenew", reader)
                    }
                    // Clears bit 1 (value 2); likewise -5 clears bit 2 (value 4) and -9 clears bit
                    // 3 (value 8), so with all three keys present -1 becomes -15.
                    i = i and -3
                }
                2 -> {
                    // Unlike the first two keys, a JSON null is accepted here and still clears the
                    // bit, so an explicit null is passed through rather than replaced by a
                    // default.
                    renewAddOns = renewAddOnsAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    addOns = addOnsAdapter.fromJson(reader)
                    i = i and -9
                }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
        reader.endObject()
        // Example: an object with only membershipPurchaseAction and isAutoRenew gives i = -1 and
        // -3 = -3, not -15, so the reflective path runs with mask -3 and renewAddOns and addOns
        // default.
        if (i == -15) {
            if (membershipPurchaseAction == null) {
                throw Util.missingProperty("membershipPurchaseAction", "membershipPurchaseAction", reader)
            }
            return LineItemAttributes.MembershipItemAttributes(membershipPurchaseAction, isAutoRenew as Boolean, renewAddOns, addOns)
        }
        var constructor2 = this.constructor
        if (constructor2 == null) {
            // The parameter types are the four properties followed by the Int mask and the marker
            // type Kotlin appends to defaults constructors; the marker is passed as null.
            constructor2 = LineItemAttributes.MembershipItemAttributes::class.java.getDeclaredConstructor(MembershipPurchaseAction::class.java, java.lang.Boolean.TYPE, MutableList::class.java, MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructor = constructor2
        }
        if (membershipPurchaseAction == null) {
            throw Util.missingProperty("membershipPurchaseAction", "membershipPurchaseAction", reader)
        }
        return constructor2.newInstance(membershipPurchaseAction, isAutoRenew, renewAddOns, addOns, Integer.valueOf(i), null)
    }

    @Override
    override fun toJson(writer: JsonWriter, value: LineItemAttributes.MembershipItemAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("membershipPurchaseAction")
        membershipPurchaseActionAdapter.toJson(writer, value.membershipPurchaseAction)
        writer.name("isAutoRenew")
        isAutoRenewAdapter.toJson(writer, value.isAutoRenew)
        writer.name("renewAddOns")
        renewAddOnsAdapter.toJson(writer, value.renewAddOns)
        writer.name("addOns")
        addOnsAdapter.toJson(writer, value.addOns)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return StringFormat.build(65, "GeneratedJsonAdapter(LineItemAttributes.MembershipItemAttributes)")
    }
}
