/*
 * Reads and writes Recipient as a JSON object with keys email and quantity. fromJson records in
 * mask0 which keys were read. With both it calls the Recipient constructor directly. Otherwise it
 * passes the mask to Kotlin's default-argument constructor, so missing keys take their declared
 * defaults. That constructor is looked up by reflection once and kept in constructorRef.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RecipientJsonAdapter(moshi: Moshi) : JsonAdapter<Recipient>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "quantity")
    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<Recipient>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("Recipient").append(')')
    }

    override fun fromJson(reader: JsonReader): Recipient {
        // A set bit marks a parameter that still needs its default value
        var mask0 = -1
        reader.beginObject()

        var email: String? = null
        // When the key is absent its mask bit stays set, and the default-argument constructor uses
        // the declared default instead of this 0.
        var quantity: Int? = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        reader.endObject()

        // Example: reading only email leaves mask0 at -1 and ~1 = -2, so the reflective path runs
        // with bit 1 set and quantity falls back to 0.
        return if (mask0 == -4) {
            Recipient(email!!, quantity!!)
        } else {
            // Defaults are applied through the synthetic constructor that takes the mask
            val localConstructor = constructorRef ?: run {
                val c = Recipient::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = c
                c
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(email, quantity, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Recipient?) {
        val rec = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, rec.email)
        writer.name("quantity")
        // Boxed, because the adapter is typed for Int objects.
        quantityAdapter.toJson(writer, Integer.valueOf(rec.quantity))
        writer.endObject()
    }
}
