/*
 * Converts Customer to and from a JSON object with seven keys, using Moshi adapters for strings, a
 * primitive boolean and a nullable boolean. fromJson stores each known key in a local and clears
 * that key's bit in an int mask. When every key was seen, it calls the ordinary constructor.
 * Otherwise it calls Kotlin's default-argument constructor, found by reflection and cached, so
 * missing keys take Customer's defaults. toJson writes all seven keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<Customer>() {
  /**
   * Key order here fixes the index selectName returns, and index n pairs with mask bit 1 shl n in
   * fromJson, so adding or reordering names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "phone", "email", "isGuest", "bagPreferenceSaved")

  /**
   * One String adapter is shared by all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGuest")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bagPreferenceSaved")

  /**
   * Holds the reflected defaults constructor after first use; volatile so a lookup done on one
   * thread is seen by others, and a race between first calls only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Customer>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Customer").append(')') }

  override fun fromJson(reader: JsonReader): Customer {
    reader.beginObject()
    // Starts with all bits set; each key read clears its bit, so a bit still set afterwards marks
    // that parameter as absent from the JSON.
    var mask = -1
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var email: String? = null
    // Placeholder only: when isGuest is absent its bit stays set and the constructor below
    // replaces this false with Customer's default.
    var isGuest: Boolean = false
    var bagPreferenceSaved: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field fails here with the exception from
          // Util.unexpectedNull instead of being treated as a missing key.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask = mask and 8.inv()
        }
        4 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask = mask and 16.inv()
        }
        5 -> {
          isGuest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGuest", "isGuest",
              reader)
          mask = mask and 32.inv()
        }
        6 -> {
          // Explicit null is accepted and kept: the bit is still cleared, so null is passed rather
          // than the default.
          bagPreferenceSaved = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
      }
    }
    reader.endObject()
    // -128 equals ~127, so bits 0 to 6 are all cleared, meaning all seven keys appeared. Example:
    // if email and isGuest are missing, bits 16 and 32 remain, mask is -80, and the reflective
    // path runs. A repeated key only clears the same bit again.
    return if (mask == -128) {
      // All parameters with defaults are set, invoke the constructor directly
      Customer(
        id = id as String,
        firstName = firstName as String,
        lastName = lastName as String,
        phone = phone as String,
        email = email as String,
        isGuest = isGuest,
        bagPreferenceSaved = bagPreferenceSaved
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Customer> = this.constructorRef ?:
          Customer::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the seven values in parameter order, then the mask, whose set bits make the
      // constructor ignore those placeholder values and use defaults, then a null marker.
      localConstructor.newInstance(
        id,
        firstName,
        lastName,
        phone,
        email,
        /* isGuest = */ isGuest,
        /* bagPreferenceSaved = */ bagPreferenceSaved,
        /* mask */ mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Customer?) {
    // A null Customer is refused here; wrapping this adapter with nullSafe() is what allows JSON
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, in the same order as options, whatever the Customer's
    // values are.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("isGuest")
    booleanAdapter.toJson(writer, value.isGuest)
    writer.name("bagPreferenceSaved")
    nullableBooleanAdapter.toJson(writer, value.bagPreferenceSaved)
    writer.endObject()
  }
}
