/*
 * Converts EGiftCardDetails to and from JSON with Moshi. fromJson reads the keys into local
 * variables and tracks in a bit mask which defaulted parameters were absent. If all of them were
 * present, it calls the primary constructor. Otherwise it calls the default-arguments constructor,
 * which it finds by reflection once and caches. toJson always writes all three keys, including a
 * null message.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class EGiftCardDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<EGiftCardDetails>() {

    /**
     * Each name's position is the branch index in fromJson, so this order must match the when.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("recipients", "senderName", "giftCardMessage")

    val recipientsAdapter: JsonAdapter<List<EGiftCardRecipient>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EGiftCardRecipient::class.java), emptySet(), "recipients")

    val senderNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "senderName")

    val giftCardMessageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "giftCardMessage")

    /**
     * The cached constructor is volatile, so other threads see it once it is set. If two threads
     * start at the same time, each may look it up, and both store the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<EGiftCardDetails>? = null

    override fun fromJson(reader: JsonReader): EGiftCardDetails {
        var recipients: List<EGiftCardRecipient>? = null
        var senderName: String? = null
        var giftCardMessage: String? = null
        // Every bit starts set, meaning "use the default". Bit 2 (value 4) belongs to
        // giftCardMessage, the third parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The required fields reject an explicit JSON null here. A missing key is
                    // caught later by missingProperty.
                    recipients = recipientsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipients", "recipients", reader)
                }
                1 -> {
                    senderName = senderNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("senderName", "senderName", reader)
                }
                2 -> {
                    giftCardMessage = giftCardMessageAdapter.fromJson(reader)
                    // Clearing bit 2 turns -1 into -5. This happens even when the JSON value is
                    // null, because an explicit null still counts as present and the message stays
                    // null.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Only giftCardMessage has a default, so -5 means it was read. For example, JSON without
        // giftCardMessage leaves the mask at -1 and takes the else branch.
        return if (mask == -5) {
            // Every property with a default value was read, so the primary constructor can be called directly
            EGiftCardDetails(
                recipients = recipients ?: throw Util.missingProperty("recipients", "recipients", reader),
                senderName = senderName ?: throw Util.missingProperty("senderName", "senderName", reader),
                giftCardMessage = giftCardMessage
            )
        } else {
            // Some defaulted properties are missing: use the default-arguments constructor with the mask of absent properties
            val localConstructor: Constructor<EGiftCardDetails> = constructorRef
                ?: EGiftCardDetails::class.java.getDeclaredConstructor(List::class.java, String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            // The mask tells the constructor which parameters to fill from their defaults, and the
            // trailing null is the marker argument. The required fields are checked here as well.
            localConstructor.newInstance(recipients ?: throw Util.missingProperty("recipients", "recipients", reader), senderName ?: throw Util.missingProperty("senderName", "senderName", reader), giftCardMessage, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EGiftCardDetails?) {
        if (value == null) {
            // Null is rejected, so a nullable field needs this adapter wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("recipients")
            recipientsAdapter.toJson(writer, value.recipients)
            writer.name("senderName")
            senderNameAdapter.toJson(writer, value.senderName)
            writer.name("giftCardMessage")
            giftCardMessageAdapter.toJson(writer, value.giftCardMessage)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return StringFormat.build(38, "GeneratedJsonAdapter(EGiftCardDetails)")
    }
}
