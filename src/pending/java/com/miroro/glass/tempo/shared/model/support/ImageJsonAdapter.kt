package com.miroro.glass.tempo.shared.model.support

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import androidx.annotation.Keep
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import logging.Logger3

/**
 * Not generated parser to manually read height and width from strings and check the image src
 */
@Keep
class ImageJsonAdapter : r_2<Image>() {

  /**
   * A separate plain instance, so ClickThrough parsing here does not use adapters registered on
   * the app's shared instance.
   */
  private val moshi: G_2 = G_2(G_2.a_2())

  override fun fromJson(reader: u_2): Image? {
    try {
      // Open the object
      reader.b()

      // JSON names differ from properties: height and width map to heightPx and widthPx.
      val opts = u_2.a_2.a(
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
      var heightPx: Int = 0
      var src: String? = null
      var widthPx: Int = 0
      var assetId: String? = null
      var assetName: String? = null
      var title: String? = null

      while (reader.hasNext()) {
        when (reader.v(opts)) {
          0 -> alt = reader.nextString()
          // A fresh adapter is looked up on every clickThrough field rather than cached.
          1 -> clickThrough =
              moshi.c<ClickThrough>(ClickThrough::class.java, emptySet(), null).fromJson(reader)
          // Dimensions arrive as strings; a non-numeric value such as "12px" becomes zero instead
          // of failing.
          2 -> heightPx = reader.nextString().toIntOrNull() ?: 0
          3 -> {
            val srcValue = reader.nextString()
            src = srcValue
            // Blank src is only logged; the Image is still built with that value.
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
      reader.m()
    }
  }

  override fun toJson(writer: C_2, value: Image?) {
    // Unlike the generated adapters, null is written as JSON null instead of throwing.
    if (value == null) {
      // Write a JSON null
      writer.p()
    } else {
      writer.b()

      writer.o("alt")
      writer.y(value.alt)

      writer.o("clickThrough")
      moshi.c<ClickThrough>(ClickThrough::class.java, emptySet(), null).toJson(writer, value.clickThrough)

      writer.o("height")
      // Written back as strings to mirror how fromJson reads height and width.
      writer.y(value.heightPx.toString())

      writer.o("src")
      writer.y(value.src)

      writer.o("width")
      writer.y(value.widthPx.toString())

      writer.o("assetId")
      writer.y(value.assetId)

      writer.o("assetName")
      writer.y(value.assetName)

      writer.o("title")
      writer.y(value.title)

      writer.n()
    }
  }

}
