/*
 * Reads and writes AddOnServiceGroup as JSON the same way: keys map through a fixed table to eight
 * locals, each hit clears one mask bit, and the mask decides between the direct constructor and a
 * cached reflective default-argument one. The nested services array goes through a list adapter
 * that hands each element to Moshi's adapter for AddOnServiceData.
 */
package com.miroro.glass.tempo.shared.model.support.product.addOnService

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddOnServiceGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddOnServiceGroup>() {
  /**
   * This order fixes the selectName indices 0 to 7 used by the when branches and mask bits; the
   * JSON key groupType fills _groupType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupType", "groupTitle",
      "assetUrl", "shortDescription", "services", "longDescription", "groupModuleTitle",
      "groupModuleSubTitle")

  /**
   * Shared by all seven string properties, including _groupType.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "_groupType")

  /**
   * The parameterized List<AddOnServiceData> type makes Moshi build a collection adapter whose
   * elements use the AddOnServiceData adapter.
   */
  private val servicesAdapter: JsonAdapter<List<AddOnServiceData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddOnServiceData::class.java),
      emptySet(), "services")

  /**
   * Caches the default-argument constructor; volatile so a lookup by one thread is visible to the
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<AddOnServiceGroup>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AddOnServiceGroup)"

  override fun fromJson(reader: JsonReader): AddOnServiceGroup {
    reader.beginObject()
    // Each bit still set marks a property absent from the JSON, left to its default.
    var mask: Int = -1
    var _groupType: String? = null
    var groupTitle: String? = null
    var assetUrl: String? = null
    var shortDescription: String? = null
    var services: List<AddOnServiceData>? = null
    var longDescription: String? = null
    var groupModuleTitle: String? = null
    var groupModuleSubTitle: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Only the raw string is stored; the enum-typed groupType is derived by the model and
          // never decoded here.
          _groupType = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          groupTitle = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          assetUrl = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          shortDescription = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          services = servicesAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          longDescription = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          groupModuleTitle = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          groupModuleSubTitle = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all eight low bits of -1 gives -256; JSON with only groupType and services leaves
    // -1 & ~1 & ~0x10 = -18, which takes the reflective path.
    return if (mask == -256) {
      AddOnServiceGroup(
          _groupType = _groupType,
          groupTitle = groupTitle,
          assetUrl = assetUrl,
          shortDescription = shortDescription,
          services = services,
          longDescription = longDescription,
          groupModuleTitle = groupModuleTitle,
          groupModuleSubTitle = groupModuleSubTitle
      )
    } else {
      // Eight property types, then the Int mask and DefaultConstructorMarker, give the shape of
      // Kotlin's synthetic default-argument constructor.
      val localConstructor: Constructor<AddOnServiceGroup> = constructorRef ?: AddOnServiceGroup::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(_groupType, groupTitle, assetUrl, shortDescription, services,
          longDescription, groupModuleTitle, groupModuleSubTitle, mask, null)
    }
  }

  /**
   * Writes eight names; the lazy groupType is not written, so a round trip keeps only the raw
   * string.
   */
  override fun toJson(writer: JsonWriter, value_: AddOnServiceGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupType")
    stringAdapter.toJson(writer, value_._groupType)
    writer.name("groupTitle")
    stringAdapter.toJson(writer, value_.groupTitle)
    writer.name("assetUrl")
    stringAdapter.toJson(writer, value_.assetUrl)
    writer.name("shortDescription")
    stringAdapter.toJson(writer, value_.shortDescription)
    writer.name("services")
    servicesAdapter.toJson(writer, value_.services)
    writer.name("longDescription")
    stringAdapter.toJson(writer, value_.longDescription)
    writer.name("groupModuleTitle")
    stringAdapter.toJson(writer, value_.groupModuleTitle)
    writer.name("groupModuleSubTitle")
    stringAdapter.toJson(writer, value_.groupModuleSubTitle)
    writer.endObject()
  }
}
