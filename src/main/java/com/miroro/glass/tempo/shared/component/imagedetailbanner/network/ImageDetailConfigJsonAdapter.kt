/*
 * Converts ImageDetailConfig to and from JSON through Moshi, handing each field to an adapter
 * fetched in the constructor. fromJson uses a bit mask to record which constructor parameters
 * appeared. If all of them did, it calls the plain constructor. Otherwise it calls Kotlin's
 * default-argument constructor, found by reflection and cached. athModule is not a constructor
 * parameter, so it is assigned after construction, and toJson writes all four keys in a fixed
 * order.
 */
package com.miroro.glass.tempo.shared.component.imagedetailbanner.network

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

public class ImageDetailConfigJsonAdapter : JsonAdapter<ImageDetailConfig> {
  @Volatile
  private var constructor: Constructor<ImageDetailConfig>? = null

  /**
   * Key order sets the indices selectName returns: 0 image, 1 imageDetailHeading, 2 subheading, 3
   * athModule.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", 
      "imageDetailHeading", "subheading", "athModule")

  private val imageAdapter: JsonAdapter<Image?>

  private val headingAdapter: JsonAdapter<ImageDetailHeading?>

  private val subheadingAdapter: JsonAdapter<String?>

  public constructor(moshi: Moshi) {
    imageAdapter = moshi.adapter(Image::class.java, emptySet(), "image")
    headingAdapter = moshi.adapter(ImageDetailHeading::class.java, emptySet(), "heading")
    subheadingAdapter = moshi.adapter(String::class.java, emptySet(), "subheading")
  }

  public override fun fromJson(reader: JsonReader): ImageDetailConfig? {
                       reader.beginObject()
                       var image: Image? = null
                       // Starts with every bit set, and reading key i clears bit i; a bit still
                       // set later tells the synthetic constructor to use that parameter's
                       // default.
                       var _mask0 = -1
                       var heading: ImageDetailHeading? = null
                       var subheading: String? = null
                       var isSet_athModule = false
                       var athModule: String? = null
                       while (reader.hasNext()) {
                         when (reader.selectName(options)) {
                           -1 -> {
                             // Unknown name, skip it.
                             reader.skipName()
                             reader.skipValue()
                           }
                           0 -> {
                             image = imageAdapter.fromJson(reader)
                             _mask0 = _mask0 and 0xfffffffe.toInt()
                           }
                           1 -> {
                             heading = headingAdapter.fromJson(reader)
                             _mask0 = _mask0 and 0xfffffffd.toInt()
                           }
                           2 -> {
                             subheading = subheadingAdapter.fromJson(reader)
                             _mask0 = _mask0 and 0xfffffffb.toInt()
                           }
                           3 -> {
                             // athModule has no constructor parameter, so a flag rather than the
                             // mask records that it was seen.
                             athModule = subheadingAdapter.fromJson(reader)
                             isSet_athModule = true
                           }
                         }
                       }
                       reader.endObject()
                       // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present.
                       // Example: JSON with only image and subheading leaves the mask at
                       // 0xfffffffa, with bit 1 still set, so heading takes its default.
                       val result: ImageDetailConfig = if (_mask0 == 0xfffffff8.toInt()) {
                         // All parameters with defaults are set, invoke the constructor directly
                         ImageDetailConfig(image, heading, subheading)
                       } else {
                         var localConstructor: Constructor<ImageDetailConfig>? = this.constructor
                         if (localConstructor == null) {
                           // The synthetic constructor takes the three arguments, the int mask and
                           // a marker parameter; once it is stored in the volatile field, later
                           // calls skip this lookup.
                           localConstructor = ImageDetailConfig::class.java.getDeclaredConstructor(
                               /* p1 = */ Image::class.java, 
                               /* p2 = */ ImageDetailHeading::class.java, 
                               /* p3 = */ String::class.java, 
                               /* p4 = */ Int::class.javaPrimitiveType, 
                               /* p5 = */ Util.DEFAULT_CONSTRUCTOR_MARKER)
                           this.constructor = localConstructor
                         }
                         // Call the synthetic constructor with the arguments and mask.
                         localConstructor.newInstance(image, heading, subheading, _mask0, null)
                       }
                       // Assigned only when the key appeared, so an absent key leaves the property
                       // as construction set it, while an explicit JSON null still assigns null.
                       if (isSet_athModule) {
                         result.athModule = athModule
                       }
                       return result
                   }

  public override fun toJson(writer: JsonWriter, value: ImageDetailConfig?) {
                       // A null top-level value is rejected here instead of being written as JSON
                       // null.
                       if (value == null) {
                           throw NullPointerException(
                               "value_ was null! Wrap in .nullSafe() to write nullable values.")
                       }
                       // Every key is named even when its value is null; whether null entries
                       // reach the output depends on the writer's serializeNulls setting.
                       writer.beginObject()
                       writer.name("image")
                       imageAdapter.toJson(writer, value.image)
                       writer.name("imageDetailHeading")
                       headingAdapter.toJson(writer, value.heading)
                       writer.name("subheading")
                       subheadingAdapter.toJson(writer, value.subheading)
                       writer.name("athModule")
                       subheadingAdapter.toJson(writer, value.athModule)
                       writer.endObject()
                   }

  public override fun toString(): String = StringFormat.build(39,
      "GeneratedJsonAdapter(ImageDetailConfig)")
}
