/*
 * Converts EGiftCardDetails to and from JSON with Moshi. fromJson reads the three keys in any
 * order, rejects a JSON null for any of them, and tracks which were present in an int mask. With
 * all three present it calls the primary constructor; otherwise it calls a reflectively found
 * synthetic constructor that fills the missing ones with their defaults (an empty list and empty
 * strings). toJson always writes all three keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class EGiftCardDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<EGiftCardDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recipients", "senderName", "eGiftCardMessage")
    /**
     * Uses the parameterized List<Recipient> type so that Moshi returns a list adapter that hands
     * each element to the adapter for Recipient.
     */
    private val recipientsAdapter: JsonAdapter<List<Recipient>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Recipient::class.java), emptySet(), "recipients")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "senderName")
    @Volatile
    private var cachedConstructor: Constructor<EGiftCardDetails>? = null

    override fun fromJson(reader: JsonReader): EGiftCardDetails? {
        var i: Int

        reader.beginObject()
        var recipients: List<Recipient>? = null
        var senderName: String? = null
        var eGiftCardMessage: String? = null
        i = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recipients = this.recipientsAdapter.fromJson(reader)
                    if (recipients == null) {
                        throw Util.unexpectedNull("recipients", "recipients", reader)
                    }
                    // -2 is ~1 and clears bit 0 for recipients; senderName and eGiftCardMessage
                    // clear bits 1 and 2 with -3 and -5.
                    i = i and -2
                }
                1 -> {
                    senderName = this.stringAdapter.fromJson(reader)
                    if (senderName == null) {
                        throw Util.unexpectedNull("senderName", "senderName", reader)
                    }
                    i = i and -3
                }
                2 -> {
                    eGiftCardMessage = this.stringAdapter.fromJson(reader)
                    if (eGiftCardMessage == null) {
                        throw Util.unexpectedNull("eGiftCardMessage", "eGiftCardMessage", reader)
                    }
                    i = i and -5
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0-2 cleared, meaning every key was read. If only recipients came, i
        // is -2, bits 1 and 2 stay set, and the constructor defaults both strings to empty.
        return if (i == -8) {
            EGiftCardDetails(recipients!!, senderName!!, eGiftCardMessage!!)
        } else {
            val it = this.cachedConstructor ?: run {
                // The signature is the three property types, the int mask and the
                // DefaultConstructorMarker, matching the synthetic defaults constructor.
                EGiftCardDetails::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            }.also {
                // Runs on every call, storing the constructor again even when it was already
                // cached.
                this.cachedConstructor = it
            }
            val it2 = it.newInstance(recipients, senderName, eGiftCardMessage, i,  null)
            it2
        }
    }

    override fun toJson(writer: JsonWriter, value_: EGiftCardDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipients")
        this.recipientsAdapter.toJson(writer, value_.recipients)
        writer.name("senderName")
        this.stringAdapter.toJson(writer, value_.senderName)
        writer.name("eGiftCardMessage")
        this.stringAdapter.toJson(writer, value_.eGiftCardMessage)
        writer.endObject()
    }

    override fun toString(): String {
        // The 38 passed along is the label's character count.
        return StringFormat.build(38, "GeneratedJsonAdapter(EGiftCardDetails)")
    }
}
