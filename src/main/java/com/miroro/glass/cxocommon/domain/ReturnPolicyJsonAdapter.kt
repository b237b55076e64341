/*
 * Converts ReturnPolicy to and from JSON using five keys. fromJson rejects explicit nulls for the
 * booleans and strings, and accepts null or absence for returnWindow. It tracks in mask0 which of
 * the four defaulted keys appeared. When all four are present it calls the primary constructor.
 * Otherwise it uses the cached reflective defaults constructor, so missing fields get their
 * declared defaults of false or empty text. toJson writes all five keys in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ReturnPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnPolicy>() {
    /**
     * Positions match the when branches in fromJson, from returnable at 0 to returnPolicyCondition
     * at 4.
     */
    private final val options: JsonReader.Options = JsonReader.Options.of("returnable", "freeReturns", "returnWindow", "returnPolicyText", "returnPolicyCondition")
    /**
     * One boolean adapter and one string adapter each serve both fields of their type.
     */
    private final val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "returnable")
    private final val nullableReturnWindowAdapter: JsonAdapter<ReturnWindow?> = moshi.adapter(ReturnWindow::class.java, emptySet(), "returnWindow")
    private final val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "returnPolicyText")
    @Volatile private var constructorRef: Constructor<ReturnPolicy>? = null
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ReturnPolicy")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ReturnPolicy {
        // These starting values are placeholders. If a key is missing, the defaults constructor
        // ignores them because its mask bit is still set.
        var returnable: Boolean = false
        var freeReturns: Boolean = false
        var returnWindow: ReturnWindow? = null
        // Null here only marks that the key has not been read yet. The mask, not this null,
        // decides whether the default is used.
        var returnPolicyText: String? = null
        var returnPolicyCondition: String? = null
        // Each bit left set marks a parameter that takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than falling back to false; only an absent key
                    // gets the default.
                    returnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnable", "returnable", reader)
                    mask0 = mask0 and 0x0000000000000001.inv().toInt()
                }
                1 -> {
                    freeReturns = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeReturns", "freeReturns", reader)
                    mask0 = mask0 and 0x0000000000000002.inv().toInt()
                }
                // No mask bit is cleared because returnWindow has no default, so an absent key
                // simply leaves it null.
                2 -> returnWindow = nullableReturnWindowAdapter.fromJson(reader)
                3 -> {
                    returnPolicyText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnPolicyText", "returnPolicyText", reader)
                    mask0 = mask0 and 0x0000000000000008.inv().toInt()
                }
                4 -> {
                    returnPolicyCondition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnPolicyCondition", "returnPolicyCondition", reader)
                    mask0 = mask0 and 0x0000000000000010.inv().toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE4 has bits 0, 1, 3 and 4 cleared, one for each defaulted field; bit 2 belongs
        // to returnWindow and stays set. If returnPolicyText is missing, mask0 is 0xFFFFFFEC and
        // the else branch runs.
        return if (mask0 == 0xFFFFFFE4.toInt()) {
            // The !! below cannot fail, because bits 3 and 4 are only cleared after a non-null
            // string was assigned.
            ReturnPolicy(
                returnable = returnable,
                freeReturns = freeReturns,
                returnWindow = returnWindow,
                returnPolicyText = returnPolicyText!!,
                returnPolicyCondition = returnPolicyCondition!!,
            )
        }
        else {
            // Uses the synthetic defaults constructor so that missing values get their defaults
            val localConstructorRef = constructorRef
            // Looked up once. The parameter list is the five fields, then the Int mask, then the
            // marker type.
            val localConstructor = localConstructorRef ?: ReturnPolicy::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, ReturnWindow::class.java, String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Each set bit in mask0 makes the constructor substitute the default for that
            // argument.
            localConstructor.newInstance(returnable, freeReturns, returnWindow, returnPolicyText, returnPolicyCondition, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnable")
        booleanAdapter.toJson(writer, value_.returnable)
        writer.name("freeReturns")
        booleanAdapter.toJson(writer, value_.freeReturns)
        writer.name("returnWindow")
        // A null returnWindow goes through the nullable adapter and is written as JSON null.
        nullableReturnWindowAdapter.toJson(writer, value_.returnWindow)
        writer.name("returnPolicyText")
        stringAdapter.toJson(writer, value_.returnPolicyText)
        writer.name("returnPolicyCondition")
        stringAdapter.toJson(writer, value_.returnPolicyCondition)
        writer.endObject()
    }
}
