/*
 * Converts AddOnServiceGroup objects to and from JSON objects through Moshi. Each property is
 * handled by an adapter that is looked up once from the Moshi instance at construction. fromJson
 * matches names against a fixed options table and records in a bit mask which defaulted parameters
 * were present. It then builds the object either through the primary constructor or through a
 * defaults constructor found by reflection and cached. toJson writes all eight properties in a
 * fixed order.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.AddOnServiceGroupType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddOnServiceGroupJsonAdapter(moshi: Moshi) : JsonAdapter<AddOnServiceGroup>() {
  /**
   * Looked up only on the first object that lacks a defaulted property. It is volatile so other
   * threads see the cached reference, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddOnServiceGroup>? = null

  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupType", "groupTitle", "assetUrl",
      "shortDescription", "services", "unavailabilityReason", "secondaryAssetUrl", "groupModuleTitle")

  private val groupTypeAdapter: JsonAdapter<AddOnServiceGroupType> =
      moshi.adapter(AddOnServiceGroupType::class.java, emptySet(), "groupType")

  private val groupTitleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "groupTitle")

  /**
   * This one adapter serves every nullable String property, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "assetUrl")

  private val servicesAdapter: JsonAdapter<List<AddOnServiceData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddOnServiceData::class.java),
      emptySet(), "services")

  override fun fromJson(reader: JsonReader): AddOnServiceGroup {
    var groupType: AddOnServiceGroupType? = null
    var groupTitle: String? = null
    var assetUrl: String? = null
    var shortDescription: String? = null
    var services: List<AddOnServiceData>? = null
    var unavailabilityReason: String? = null
    var secondaryAssetUrl: String? = null
    var groupModuleTitle: String? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Bit n of mask0 stands for the nth constructor parameter. Only groupType, groupTitle and
      // the last three properties ever have their bits cleared, so assetUrl, shortDescription and
      // services are never marked as read.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property is rejected here rather than treated as
          // absent.
          groupType = groupTypeAdapter.fromJson(reader) ?: throw unexpectedNull("groupType",
              "groupType", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          groupTitle = groupTitleAdapter.fromJson(reader) ?: throw unexpectedNull("groupTitle",
              "groupTitle", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> assetUrl = stringAdapter.fromJson(reader)
        3 -> shortDescription = stringAdapter.fromJson(reader)
        // services has no mask bit, so its absence is caught only after the loop, by
        // missingProperty on either constructor path.
        4 -> services = servicesAdapter.fromJson(reader) ?: throw unexpectedNull("services",
            "services", reader)
        5 -> {
          unavailabilityReason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          secondaryAssetUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          groupModuleTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -228 is -1 with bits 0x1, 0x2, 0x20, 0x40 and 0x80 cleared (1 + 2 + 32 + 64 + 128 = 227).
    // That means all five defaulted properties were present, which is why the casts of groupType
    // and groupTitle to non-null types hold.
    if (mask0 == -228) {
      // Every parameter with a default value was read, so the primary constructor is used.
      return AddOnServiceGroup(
          groupType = groupType as AddOnServiceGroupType,
          groupTitle = groupTitle as String,
          assetUrl = assetUrl,
          shortDescription = shortDescription,
          services = services ?: throw missingProperty("services", "services", reader),
          unavailabilityReason = unavailabilityReason,
          secondaryAssetUrl = secondaryAssetUrl,
          groupModuleTitle = groupModuleTitle
      )
    } else {
      // The synthetic defaults constructor fills in the parameters that were not read.
      val localConstructor: Constructor<AddOnServiceGroup> = this.constructorRef
          ?: AddOnServiceGroup::class.java.getDeclaredConstructor(AddOnServiceGroupType::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the constructor which arguments to replace with defaults, so
      // the nulls passed for an unread groupType or groupTitle are not used. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          groupType,
          groupTitle,
          assetUrl,
          shortDescription,
          services ?: throw missingProperty("services", "services", reader),
          unavailabilityReason,
          secondaryAssetUrl,
          groupModuleTitle,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddOnServiceGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupType")
    groupTypeAdapter.toJson(writer, value_.groupType)
    writer.name("groupTitle")
    groupTitleAdapter.toJson(writer, value_.groupTitle)
    writer.name("assetUrl")
    stringAdapter.toJson(writer, value_.assetUrl)
    writer.name("shortDescription")
    stringAdapter.toJson(writer, value_.shortDescription)
    writer.name("services")
    servicesAdapter.toJson(writer, value_.services)
    writer.name("unavailabilityReason")
    stringAdapter.toJson(writer, value_.unavailabilityReason)
    writer.name("secondaryAssetUrl")
    stringAdapter.toJson(writer, value_.secondaryAssetUrl)
    writer.name("groupModuleTitle")
    stringAdapter.toJson(writer, value_.groupModuleTitle)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(AddOnServiceGroup): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddOnServiceGroup").append(')') }
}
