/*
 * Converts SellerCarrier to and from a JSON object with the keys name, code and boldedNorriMex,
 * and hands each value to an adapter taken from the Moshi instance. fromJson records in a bit mask
 * which keys it has seen. When all three keys appear, it calls the primary constructor. Otherwise
 * it calls the Kotlin default-argument constructor through reflection, so that absent keys take
 * their declared defaults. toJson writes all three keys every time, null values included.
 */
package com.miroro.glass.seller.orders.ui.dravatix.model

import android.text.SpannableString
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SellerCarrierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerCarrier>() {
  public override fun toString(): String = "GeneratedJsonAdapter(SellerCarrier)"

  /**
   * selectName returns a matched key's position in this list, and the when branches in fromJson
   * depend on that; reordering these names would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code",
      "boldedNorriMex")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "name")

  private val spannableStringAdapter: JsonAdapter<SpannableString?> =
      moshi.adapter(SpannableString::class.java, setOf(), "boldedNorriMex")

  /**
   * Volatile lets a constructor found on one thread be seen by the others; if two threads race,
   * the lookup is simply done twice.
   */
  @Volatile
  private var constructorRef: Constructor<SellerCarrier>? = null

  override fun fromJson(reader: JsonReader): SellerCarrier {
    var result0: String? = null
    var result1: String? = null
    var result2: SpannableString? = null
    // Each bit starts set and is cleared when its field appears in the JSON; bits 0 to 2 track
    // name, code and boldedNorriMex.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          result2 = spannableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -8 is -1 with bits 0 to 2 cleared, so every key was present; JSON with only name leaves the
    // mask at -2 and takes the reflective path.
    return if (mask == -8) {
      SellerCarrier(
          name = result0,
          code = result1,
          boldedNorriMex = result2
      )
    } else {
      var constructor: Constructor<SellerCarrier>? = constructorRef
      if (constructor == null) {
        constructor = SellerCarrier::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, SpannableString::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
      }

      // Each bit still set tells this constructor to use that parameter's default instead of the
      // passed value; the trailing null fills the marker parameter.
      constructor.newInstance(
          result0,
          result1,
          result2,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SellerCarrier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("code")
    stringAdapter.toJson(writer, value_.code)

    writer.name("boldedNorriMex")
    spannableStringAdapter.toJson(writer, value_.boldedNorriMex)

    writer.endObject()
  }
}
