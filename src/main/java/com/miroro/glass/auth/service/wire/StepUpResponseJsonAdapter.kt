/*
 * Converts StepUpResponse to and from JSON with Moshi, handing the challenge string and the
 * viewData object to adapters taken from the Moshi instance. fromJson accepts keys in any order
 * and drops unknown ones. It records in a bit mask whether challenge was seen, so that an absent
 * challenge can fall back to the class default through a reflective constructor that is looked up
 * once and then cached.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StepUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StepUpResponse>() {

  val options: JsonReader.Options =
      JsonReader.Options.of("challenge", "viewData")

  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "challenge")

  val viewDataStepUpAdapter: JsonAdapter<ViewDataStepUp> =
      moshi.adapter(ViewDataStepUp::class.java, emptySet(), "viewData")

  @Volatile
  var constructorRef: Constructor<StepUpResponse>? = null

  override fun toString(): String = StringFormat.build(36, "GeneratedJsonAdapter(StepUpResponse)")

  override fun fromJson(reader: JsonReader): StepUpResponse {
    var challenge: String? = null
    var viewData: ViewDataStepUp? = null
    // Bit 0 stays set while challenge is absent. Reading challenge clears it, turning -1 into -2,
    // which is every bit but bit 0.
    var mask = -1
    var constructorSentinel: DefaultConstructorMarker? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume a name it fails to match, so skipName must run before
          // skipValue discards the value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          challenge = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }

        1 -> {
          viewData = viewDataStepUpAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "viewData", "viewData", reader
          )
        }
      }
    }
    reader.endObject()
    // A mask of -2 means the challenge key was present, even as JSON null, so the plain
    // constructor is used. Otherwise the mask tells the defaults constructor to apply challenge's
    // default of null.
    return if (mask == -2) {
      if (viewData == null) {
        throw Util.missingProperty("viewData", "viewData", reader)
      } else {
        StepUpResponse(challenge, viewData)
      }
    } else {
      // Looked up on first use and stored in constructorRef, so later calls skip the reflection.
      val localConstructor: Constructor<StepUpResponse> = constructorRef ?: StepUpResponse::class.java.getDeclaredConstructor(
          String::class.java, ViewDataStepUp::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }

      // A missing viewData fails here too, because it has no default to fall back on.
      localConstructor.newInstance(
          challenge, viewData ?: throw Util.missingProperty("viewData", "viewData", reader), mask, constructorSentinel
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StepUpResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenge")
    nullableStringAdapter.toJson(writer, value.challenge)
    writer.name("viewData")
    viewDataStepUpAdapter.toJson(writer, value.viewData)
    writer.endObject()
  }
}
