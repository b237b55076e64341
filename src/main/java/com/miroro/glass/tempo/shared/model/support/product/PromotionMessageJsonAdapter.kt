/*
 * Converts PromotionMessage to and from JSON objects with Moshi, using one nullable String adapter
 * for all eleven keys and skipping unknown keys. fromJson collects each value into a local and
 * clears that key's bit in an int mask. If every key appeared it calls the primary constructor;
 * otherwise a defaults constructor found by reflection and cached in a volatile field lets absent
 * keys take their declared defaults. toJson writes the same JSON names it reads, so "type" and
 * "badgeStyleId" round-trip to typeString and badgeStyleIdString.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class PromotionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionMessage>() {

    /**
     * Each when branch in fromJson is keyed by a name's index here, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "message", "specialMessage", "popupMessage", "expiryDateMessage", "limitMessage", 
        "bundledDisplayName", "badgeTitle", "badgeBackgroundColor", "badgeTextColor", "badgeStyleId"
    )

    /**
     * Every property is a nullable String, so this one adapter serves all eleven keys; the
     * "typeString" argument names only the first.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "typeString")

    /**
     * Set by the first fromJson call that lacks some key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionMessage>? = null

    override fun fromJson(reader: JsonReader): PromotionMessage {
        reader.beginObject()

        var type: String? = null
        var message: String? = null
        var specialMessage: String? = null
        var popupMessage: String? = null
        var expiryDateMessage: String? = null
        var limitMessage: String? = null
        var bundledDisplayName: String? = null
        var badgeTitle: String? = null
        var badgeBackgroundColor: String? = null
        var badgeTextColor: String? = null
        var badgeStyleIdString: String? = null
        // Starts with every bit set; reading key index i clears bit i, so only the bits of absent
        // keys stay set.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null stores null, the same as the declared default, but still clears
                    // the bit, so an explicit null and an absent key differ only in which
                    // constructor path runs.
                    type = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    specialMessage = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    popupMessage = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    expiryDateMessage = stringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    limitMessage = stringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    bundledDisplayName = stringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    badgeTitle = stringAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    badgeBackgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    badgeTextColor = stringAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    badgeStyleIdString = stringAdapter.fromJson(reader)
                    mask = mask and (1024.inv())
                }
            }
        }
        reader.endObject()

        // -2048 has exactly bits 0 to 10 clear, meaning all eleven keys were read;
        // {"message":"Hi"} gives mask = -1 and not 2 = -3, which takes the reflective path.
        return if (mask == -2048) {
            PromotionMessage(type, message, specialMessage, popupMessage, expiryDateMessage, limitMessage, 
                bundledDisplayName, badgeTitle, badgeBackgroundColor, badgeTextColor, badgeStyleIdString)
        } else {
            // Adding a property to PromotionMessage requires a type here, an argument below and a
            // key in options.
            val ctor = constructorRef ?: PromotionMessage::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, 
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, 
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Bits still set in mask tell the constructor which arguments to replace with
            // defaults; the trailing null fills the marker slot.
            ctor.newInstance(type, message, specialMessage, popupMessage, expiryDateMessage, limitMessage, 
                bundledDisplayName, badgeTitle, badgeBackgroundColor, badgeTextColor, badgeStyleIdString, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromotionMessage?) {
        // A null value throws instead of writing JSON null; use nullSafe() for nullable output.
        val promotionMessage = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, promotionMessage.typeString)
        writer.name("message")
        stringAdapter.toJson(writer, promotionMessage.message)
        writer.name("specialMessage")
        stringAdapter.toJson(writer, promotionMessage.specialMessage)
        writer.name("popupMessage")
        stringAdapter.toJson(writer, promotionMessage.popupMessage)
        writer.name("expiryDateMessage")
        stringAdapter.toJson(writer, promotionMessage.expiryDateMessage)
        writer.name("limitMessage")
        stringAdapter.toJson(writer, promotionMessage.limitMessage)
        writer.name("bundledDisplayName")
        stringAdapter.toJson(writer, promotionMessage.bundledDisplayName)
        writer.name("badgeTitle")
        stringAdapter.toJson(writer, promotionMessage.badgeTitle)
        writer.name("badgeBackgroundColor")
        stringAdapter.toJson(writer, promotionMessage.badgeBackgroundColor)
        writer.name("badgeTextColor")
        stringAdapter.toJson(writer, promotionMessage.badgeTextColor)
        writer.name("badgeStyleId")
        // The lazy enum views on PromotionMessage are not written; only their source strings are.
        stringAdapter.toJson(writer, promotionMessage.badgeStyleIdString)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(38, "GeneratedJsonAdapter(PromotionMessage)")
    }
}
