/*
 * Hand-written adapter for Image. It reads height and width as strings, turns unparseable values
 * into 0 and logs a warning when src is blank. Nested clickThrough values go through an adapter
 * from a private default Moshi instance. toJson writes the same names fromJson reads and writes
 * the dimensions as strings.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import androidx.annotation.Keep
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import logging.Logger3

/**
 * Not generated parser to manually read height and width from strings and check the image src
 */
@Keep
class ImageJsonAdapter : JsonAdapter<Image>() {

  /**
   * Built with no added adapters, so the ClickThrough adapter comes only from what this default
   * instance can resolve.
   */
  private val moshi: Moshi = Moshi.Builder().build()

  override fun fromJson(reader: JsonReader): Image? {
    try {
      // Open the object
      reader.beginObject()

      // The wire names height and width map to heightPx and widthPx, and the index order here
      // drives the when branches below.
      val opts = JsonReader.Options.of(
          "alt",
          "clickThrough",
          "height",
          "src",
          "width",
          "assetId",
          "assetName",
          "title"
      )

      var alt: String? = null
      var clickThrough: ClickThrough? = null
      // Zero is what a missing height or width leaves in the Image.
      var heightPx: Int = 0
      var src: String? = null
      var widthPx: Int = 0
      var assetId: String? = null
      var assetName: String? = null
      var title: String? = null

      while (reader.hasNext()) {
        when (reader.selectName(opts)) {
          0 -> alt = reader.nextString()
          1 -> clickThrough =
              moshi.adapter<ClickThrough>(ClickThrough::class.java, emptySet(), null).fromJson(reader)
          // nextString also accepts a JSON number as text: "120" or 120 gives 120, while "auto"
          // gives 0.
          2 -> heightPx = reader.nextString().toIntOrNull() ?: 0
          3 -> {
            val srcValue = reader.nextString()
            src = srcValue
            // A blank src is still stored; the warning is the only effect.
            if (srcValue.isNullOrBlank()) {
              Logger3.warn(
                  "ImageJsonAdapter",
                  "Invalid tempo data for Image object: src string should not be empty",
                  null
              )
            }
          }
          4 -> widthPx = reader.nextString().toIntOrNull() ?: 0
          5 -> assetId = reader.nextString()
          6 -> assetName = reader.nextString()
          7 -> title = reader.nextString()
          else -> reader.skipValue()
        }
      }

      return Image(
          alt = alt,
          clickThrough = clickThrough,
          heightPx = heightPx,
          src = src,
          widthPx = widthPx,
          assetId = assetId,
          assetName = assetName,
          title = title
      )

    } finally {
      // Close the object
      reader.endObject()
    }
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      // Write a JSON null
      writer.nullValue()
    } else {
      writer.beginObject()

      writer.name("alt")
      writer.value(value.alt)

      writer.name("clickThrough")
      moshi.adapter<ClickThrough>(ClickThrough::class.java, emptySet(), null).toJson(writer, value.clickThrough)

      writer.name("height")
      // Dimensions are written as strings, the form that fromJson parses with toIntOrNull.
      writer.value(value.heightPx.toString())

      writer.name("src")
      writer.value(value.src)

      writer.name("width")
      writer.value(value.widthPx.toString())

      writer.name("assetId")
      writer.value(value.assetId)

      writer.name("assetName")
      writer.value(value.assetName)

      writer.name("title")
      writer.value(value.title)

      writer.endObject()
    }
  }

}
