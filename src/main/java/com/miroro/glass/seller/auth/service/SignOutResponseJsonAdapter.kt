/*
 * Reads and writes SignOutResponse as a JSON object with one optional boolean key, isLoggedOut.
 * fromJson records in a bit mask whether the key appeared and uses it to choose between the plain
 * constructor and a cached reflective one that applies the Kotlin default.
 */
package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignOutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignOutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isLoggedOut")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLoggedOut")

  @Volatile
  private var constructorRef: Constructor<SignOutResponse>? = null

  public override fun fromJson(reader: JsonReader): SignOutResponse {
    var isLoggedOut: Boolean? = null
    // All bits start set; bit 0 is cleared once isLoggedOut is read, even when its value is JSON
    // null, so an explicit null and a missing key stay distinct.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isLoggedOut = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key present the mask is 0xfffffffe (-2) and the plain constructor runs; with it
    // absent the mask stays -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      SignOutResponse(
          isLoggedOut = isLoggedOut
      )
    } else {
      // The Kotlin default-argument constructor takes the values, the mask whose set bits mark
      // parameters to default, and a marker; it is looked up once and kept in the volatile field.
      val constructorRef = constructorRef ?:
          SignOutResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      constructorRef.newInstance(
          isLoggedOut,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SignOutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isLoggedOut")
    booleanAdapter.toJson(writer, value_.isLoggedOut)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SignOutResponse").append(')') }
}
