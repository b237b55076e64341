/*
 * Reads and writes IdentityPayload as a JSON object with the keys operation, personName, dob,
 * phoneNumber and postalAddress. fromJson gathers each key into a local and throws on an explicit
 * null for every key except dob. It then picks one of two constructors: the direct one when dob
 * appeared, or a reflective defaults constructor, cached in constructorRef, when it did not.
 * toJson writes all five keys in a fixed order and reuses operationAdapter for phoneNumber,
 * because both are plain strings.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import glass.platform.auth.api.PersonName
import glass.platform.auth.api.PostalAddress
import java.lang.reflect.Constructor

internal class IdentityPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdentityPayload>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson depend on 0 =
   * operation through 4 = postalAddress.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operation", "personName", "dob",
      "phoneNumber", "postalAddress")

  private val operationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operation")

  private val personNameAdapter: JsonAdapter<PersonName> =
      moshi.adapter(PersonName::class.java, emptySet(), "personName")

  private val dobAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dob")

  private val postalAddressAdapter: JsonAdapter<PostalAddress> =
      moshi.adapter(PostalAddress::class.java, emptySet(), "postalAddress")

  /**
   * Set on the first fromJson call that lacks dob; concurrent first calls may each look the
   * constructor up and each store the same one.
   */
  @Volatile
  private var constructorRef: Constructor<IdentityPayload>? = null

  override fun fromJson(reader: JsonReader): IdentityPayload {
    var operation: String? = null
    var personName: PersonName? = null
    var dob: String? = null
    var phoneNumber: String? = null
    var postalAddress: PostalAddress? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    // mask0 starts with every bit set and only bit 2 (dob) is ever cleared, so after the loop it
    // is either -1 or -5.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> operation = operationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("operation", "operation", reader)
        1 -> personName = personNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("personName", "personName", reader)
        // dob alone may be null: an explicit JSON null is stored as null and still clears bit 2,
        // so the direct constructor gets null rather than the default.
        2 -> {
          dob = dobAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> phoneNumber = operationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        4 -> postalAddress = postalAddressAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("postalAddress", "postalAddress", reader)
      }
    }
    reader.endObject()
    // Example: with dob present, mask0 = -1 and ~4 = -5, which equals (1 shl 2).inv(), so the
    // plain constructor is used; with dob absent, mask0 stays -1 and control falls through.
    if (mask0 == (1 shl 2).inv()) {
      return IdentityPayload(
          operation ?: throw Util.missingProperty("operation", "operation", reader),
          personName ?: throw Util.missingProperty("personName", "personName", reader), dob,
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          postalAddress
              ?: throw Util.missingProperty("postalAddress", "postalAddress", reader)
      )
    }
    // Missing defaulted parameters are filled in by the synthetic defaults constructor
    val localConstructor: Constructor<IdentityPayload> = this.constructorRef
        ?: IdentityPayload::class.java.getDeclaredConstructor(String::class.java,
            PersonName::class.java, String::class.java, String::class.java,
            PostalAddress::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bit 2 is still set in mask0, which tells the defaults constructor to use dob's default, and
    // the trailing null fills the marker parameter; absent required keys still throw first.
    return localConstructor.newInstance(
        operation ?: throw Util.missingProperty("operation", "operation", reader),
        personName ?: throw Util.missingProperty("personName", "personName", reader), dob,
        phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        postalAddress
            ?: throw Util.missingProperty("postalAddress", "postalAddress", reader),
        mask0, null
    )
  }

  override fun toJson(writer: JsonWriter, value: IdentityPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operation")
    operationAdapter.toJson(writer, value.operation)
    writer.name("personName")
    personNameAdapter.toJson(writer, value.personName)
    writer.name("dob")
    dobAdapter.toJson(writer, value.dob)
    writer.name("phoneNumber")
    operationAdapter.toJson(writer, value.phoneNumber)
    writer.name("postalAddress")
    postalAddressAdapter.toJson(writer, value.postalAddress)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for IdentityPayload and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("IdentityPayload").append(')')
  }
}
