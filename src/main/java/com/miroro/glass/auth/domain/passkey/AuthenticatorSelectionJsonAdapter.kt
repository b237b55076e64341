/*
 * Converts AuthenticatorSelection to and from a JSON object whose keys match its three properties.
 * fromJson reads keys in any order and records in a bitmask which properties appeared. It then
 * calls either the primary constructor or the Kotlin defaults constructor, which is found by
 * reflection and cached. toJson always writes all three names in a fixed order.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class AuthenticatorSelectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticatorSelection>() {
  /**
   * selectName returns a key's index in this list, so indices 0 to 2 must stay in the same order
   * as the constructor parameters and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userVerification", "residentKey",
      "authenticatorAttachment"
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userVerification")

  @Volatile
  private var cachedConstructor: Constructor<AuthenticatorSelection>? = null

  override fun fromJson(reader: JsonReader): AuthenticatorSelection {
    var localUserVerification: String? = null
    var localResidentKey: String? = null
    var localAuthenticatorAttachment: String? = null
    // All bits start set, and bit i is cleared when property i is read; a bit left set tells the
    // defaults constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localUserVerification = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          localResidentKey = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          localAuthenticatorAttachment = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, so all three keys were present; reading only residentKey
    // leaves mask at -3, and the reflective path then fills the other two with their null
    // defaults.
    return if (mask == -8) {
      AuthenticatorSelection(localUserVerification, localResidentKey, localAuthenticatorAttachment)
    } else {
      val localConstructor = cachedConstructor ?: run {
        val constructor =
            AuthenticatorSelection::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        cachedConstructor = constructor
        constructor
      }
      localConstructor.newInstance(localUserVerification, localResidentKey,
          localAuthenticatorAttachment, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthenticatorSelection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userVerification")
    stringAdapter.toJson(writer, value.userVerification)
    writer.name("residentKey")
    stringAdapter.toJson(writer, value.residentKey)
    writer.name("authenticatorAttachment")
    stringAdapter.toJson(writer, value.authenticatorAttachment)
    writer.endObject()
  }

  override fun toString(): String = StringFormat.build(44, "GeneratedJsonAdapter(AuthenticatorSelection)")
}
