/*
 * Converts SessionStateRequest to and from a JSON object with six keys: the five identity keys
 * plus meta, which goes to Moshi's MetaData adapter. fromJson throws on an explicit null for every
 * key except dob, and after the loop it throws for any absent required key. Bit 2 of mask0 records
 * whether dob appeared. If it did, the public constructor is used; otherwise a reflective
 * constructor cached in constructorRef fills in dob's default. toJson writes all six keys in a
 * fixed order.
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

internal class SessionStateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionStateRequest>() {
  /**
   * The position in this list is the index selectName returns, matching branches 0 to 5 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operation", "personName", "dob",
      "phoneNumber", "postalAddress", "meta")

  /**
   * Shared by operation and phoneNumber, which are both non-null strings.
   */
  private val operationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operation")

  private val personNameAdapter: JsonAdapter<PersonName> =
      moshi.adapter(PersonName::class.java, emptySet(), "personName")

  private val dobAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dob")

  private val postalAddressAdapter: JsonAdapter<PostalAddress> =
      moshi.adapter(PostalAddress::class.java, emptySet(), "postalAddress")

  private val metaAdapter: JsonAdapter<MetaData> = moshi.adapter(MetaData::class.java, emptySet(),
      "meta")

  /**
   * Set on the first fromJson call that lacks dob; concurrent first calls may each look it up and
   * each store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SessionStateRequest>? = null

  override fun fromJson(reader: JsonReader): SessionStateRequest {
    var operation: String? = null
    var personName: PersonName? = null
    var dob: String? = null
    var phoneNumber: String? = null
    var postalAddress: PostalAddress? = null
    var meta: MetaData? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    // Of the six parameters only dob (bit 2) ever clears a bit, so mask0 ends as -1 or -5.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> operation = operationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("operation", "operation", reader)
        1 -> personName = personNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("personName", "personName", reader)
        2 -> {
          // An explicit null dob is accepted and clears bit 2, so null reaches the direct
          // constructor instead of the default.
          dob = dobAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> phoneNumber = operationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        4 -> postalAddress = postalAddressAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("postalAddress", "postalAddress", reader)
        // meta is read as a nested object by the MetaData adapter. An explicit null is rejected
        // here, and a missing referenceId inside it is reported by that adapter.
        5 -> meta = metaAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("meta", "meta", reader)
      }
    }
    reader.endObject()
    // Example: a body with dob gives -1 and ~4 = -5, which equals (1 shl 2).inv(); a body without
    // dob leaves -1 and falls through.
    if (mask0 == (1 shl 2).inv()) {
      return SessionStateRequest(
          operation ?: throw Util.missingProperty("operation", "operation", reader),
          personName ?: throw Util.missingProperty("personName", "personName", reader), dob,
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          postalAddress ?: throw Util.missingProperty("postalAddress", "postalAddress",
      reader),
          meta ?: throw Util.missingProperty("meta", "meta", reader)
      )
    }
    // Missing defaulted parameters are filled in by the synthetic defaults constructor
    val localConstructor: Constructor<SessionStateRequest> = this.constructorRef
        ?: SessionStateRequest::class.java.getDeclaredConstructor(String::class.java,
            PersonName::class.java, String::class.java, String::class.java,
            PostalAddress::class.java, MetaData::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The argument order must match the getDeclaredConstructor signature above: the six fields,
    // then mask0, then null for the marker parameter.
    return localConstructor.newInstance(
        operation ?: throw Util.missingProperty("operation", "operation", reader),
        personName ?: throw Util.missingProperty("personName", "personName", reader), dob,
        phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        postalAddress ?: throw Util.missingProperty("postalAddress", "postalAddress",
    reader),
        meta ?: throw Util.missingProperty("meta", "meta", reader),
        mask0, null
    )
  }

  override fun toJson(writer: JsonWriter, value: SessionStateRequest?) {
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
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  /**
   * 41 = 21 for the prefix + 19 for SessionStateRequest + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SessionStateRequest").append(')')
  }
}
