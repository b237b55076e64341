/*
 * Reads and writes AddOnService as a JSON object with Moshi, using the same scheme as the group
 * adapter. Per-property adapters are resolved at construction, and fromJson matches names against
 * a table. A mask of defaulted parameters then chooses between the primary constructor and a
 * cached reflective defaults constructor. The groups property goes through a list adapter, so
 * nested group objects are converted by the adapter Moshi supplies for AddOnServiceGroup.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.AddOnServiceType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddOnServiceJsonAdapter(moshi: Moshi) : JsonAdapter<AddOnService>() {
  @Volatile
  private var constructorRef: Constructor<AddOnService>? = null

  /**
   * Indices 0 to 3 of this table are the branch numbers in fromJson, so the two must stay in the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceType", "serviceTitle",
      "serviceSubTitle", "groups")

  private val serviceTypeAdapter: JsonAdapter<AddOnServiceType> =
      moshi.adapter(AddOnServiceType::class.java, emptySet(), "serviceType")

  private val serviceTitleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "serviceTitle")

  private val serviceSubTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceSubTitle")

  private val groupsAdapter: JsonAdapter<List<AddOnServiceGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddOnServiceGroup::class.java),
      emptySet(), "groups")

  override fun fromJson(reader: JsonReader): AddOnService {
    var serviceType: AddOnServiceType? = null
    var serviceTitle: String? = null
    var serviceSubTitle: String? = null
    var groups: List<AddOnServiceGroup>? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Only serviceType (0x1) and groups (0x8) are defaulted, so only those bits are ever
      // cleared. serviceTitle is required, and serviceSubTitle has no bit.
      when (reader.selectName(options)) {
        0 -> {
          serviceType = serviceTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
              "serviceType", "serviceType", reader)
          mask0 = mask0 and 0x1.inv()
        }
        // A missing serviceTitle is not detected here but after the loop, by missingProperty on
        // either constructor path.
        1 -> serviceTitle = serviceTitleAdapter.fromJson(reader) ?: throw unexpectedNull(
            "serviceTitle", "serviceTitle", reader)
        2 -> serviceSubTitle = serviceSubTitleAdapter.fromJson(reader)
        3 -> {
          groups = groupsAdapter.fromJson(reader) ?: throw unexpectedNull("groups", "groups",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -10 is -1 minus 0x1 and 0x8 (1 + 8 = 9). Both defaulted properties were read, so the casts
    // to non-null types hold.
    if (mask0 == -10) {
      // Every parameter with a default value was read, so the primary constructor is used.
      return AddOnService(
          serviceType = serviceType as AddOnServiceType,
          serviceTitle = serviceTitle ?: throw missingProperty("serviceTitle", "serviceTitle", reader),
          serviceSubTitle = serviceSubTitle,
          groups = groups as List<AddOnServiceGroup>
      )
    } else {
      // The synthetic defaults constructor fills in the parameters that were not read.
      val localConstructor: Constructor<AddOnService> = this.constructorRef
          ?: AddOnService::class.java.getDeclaredConstructor(AddOnServiceType::class.java,
              String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // serviceType and groups may still be null here, but their set mask bits make the
      // constructor substitute defaults for them.
      return localConstructor.newInstance(
          serviceType,
          serviceTitle ?: throw missingProperty("serviceTitle", "serviceTitle", reader),
          serviceSubTitle,
          groups,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddOnService?) {
    // Writing a null value throws unless this adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value_.serviceType)
    writer.name("serviceTitle")
    serviceTitleAdapter.toJson(writer, value_.serviceTitle)
    writer.name("serviceSubTitle")
    serviceSubTitleAdapter.toJson(writer, value_.serviceSubTitle)
    writer.name("groups")
    groupsAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }

  /**
   * 34 is the length of GeneratedJsonAdapter(AddOnService): 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AddOnService").append(')') }
}
