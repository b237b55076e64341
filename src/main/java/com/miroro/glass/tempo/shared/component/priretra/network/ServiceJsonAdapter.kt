/*
 * Converts Service to and from a JSON object with Moshi, handing cardImage to an Image adapter and
 * cardName to a String adapter. Parsing records which of the two keys appeared in a bitmask. It
 * then uses that mask to choose between the direct constructor and a cached defaults constructor.
 * Writing emits both keys in order and throws on a null Service.
 */
package com.miroro.glass.tempo.shared.component.priretra.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class ServiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Service>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardImage", "cardName")

  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "cardImage")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cardName")

  @Volatile
  private var constructorRef: Constructor<Service>? = null

  override fun fromJson(reader: JsonReader): Service? {
    var cardImage: Image? = null
    var cardName: String? = null
    // Bit 0 stands for cardImage and bit 1 for cardName; a bit clears when its key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardImage = imageAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          cardName = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when both keys were present; a body with just cardName leaves mask at 0xfffffffe
    // and falls through.
    if (mask == 0xfffffffc.toInt()) {
      return Service(
          cardImage = cardImage,
          cardName = cardName
      )
    }
    // The reflective lookup runs once and is stored in constructorRef; threads racing on the first
    // call may each perform it.
    var localConstructor: Constructor<Service>? = constructorRef
    if (localConstructor == null) {
      localConstructor = Service::class.java.getDeclaredConstructor(Image::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        cardImage,
        cardName,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Service?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardImage")
    imageAdapter.toJson(writer, value.cardImage)
    writer.name("cardName")
    stringAdapter.toJson(writer, value.cardName)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Service").append(')') }
}
