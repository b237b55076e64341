/*
 * Converts PharmacyPrescriptionDetails to and from JSON with Moshi, using per-field adapters
 * obtained once from the Moshi instance at construction. fromJson matches keys against a prebuilt
 * options table and records in a bitmask which of the eight fields were present. When every field
 * came in, it calls the plain constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection and cached. toJson writes all eight fields in declaration
 * order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PharmacyPrescriptionDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PharmacyPrescriptionDetails>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "pharmacyRefId", "storeId", "pickupDate", "availableUntilDate", "thumbnailUrl", "patientInfo",
      "coverageInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pickupDate")

  private val nullablePatientInfoAdapter: JsonAdapter<PatientInfo?> =
      moshi.adapter(PatientInfo::class.java, emptySet(), "patientInfo")

  private val listOfCoverageInfoAdapter: JsonAdapter<List<CoverageInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoverageInfo::class.java),
      emptySet(), "coverageInfo")

  @Volatile
  private var constructorRef: Constructor<PharmacyPrescriptionDetails>? = null

  /**
   * 49 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 27 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PharmacyPrescriptionDetails")
      append(')')
    }

  override fun fromJson(reader: JsonReader): PharmacyPrescriptionDetails {
    var name: String? = null
    var pharmacyRefId: String? = null
    // This 0 only matters when storeId is present; otherwise its bit stays set and the defaults
    // constructor uses the declared default instead.
    var storeId: Int? = 0
    var pickupDate: String? = null
    var availableUntilDate: String? = null
    var thumbnailUrl: String? = null
    var patientInfo: PatientInfo? = null
    var coverageInfo: List<CoverageInfo>? = null
    // All bits start set, and each field read clears its own bit, so a bit still set means that
    // parameter takes its constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Non-null fields reject an explicit JSON null through Util.unexpectedNull instead of
          // falling back to the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pharmacyRefId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pharmacyRefId", "pharmacyRefId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Nullable fields accept JSON null as a value, and reading it still clears the bit, so a
          // null counts as provided.
          pickupDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          availableUntilDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          patientInfo = nullablePatientInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          coverageInfo = listOfCoverageInfoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("coverageInfo", "coverageInfo", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 through 7 are all cleared, that is, every key was seen. For example,
    // a missing thumbnailUrl leaves bit 5 set, so mask0 is 0xffffff20 and the else branch runs.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters of the primary constructor are provided
      @Suppress("UNCHECKED_CAST")
      PharmacyPrescriptionDetails(
        name = name as String,
        pharmacyRefId = pharmacyRefId as String,
        storeId = storeId as Int,
        pickupDate = pickupDate,
        availableUntilDate = availableUntilDate,
        thumbnailUrl = thumbnailUrl,
        patientInfo = patientInfo,
        coverageInfo = coverageInfo as List<CoverageInfo>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PharmacyPrescriptionDetails> =
          this.constructorRef ?: PharmacyPrescriptionDetails::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, PatientInfo::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow declaration order, then the mask, then null for the marker parameter.
      // With mask 0xffffff20, thumbnailUrl gets its default null and the other fields take the
      // values read.
      localConstructor.newInstance(
          name,
          pharmacyRefId,
          storeId,
          pickupDate,
          availableUntilDate,
          thumbnailUrl,
          patientInfo,
          coverageInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PharmacyPrescriptionDetails?) {
    if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every key is written, whichever ones fromJson happened to see.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("pharmacyRefId")
    stringAdapter.toJson(writer, value_.pharmacyRefId)
    writer.name("storeId")
    intAdapter.toJson(writer, value_.storeId)
    writer.name("pickupDate")
    nullableStringAdapter.toJson(writer, value_.pickupDate)
    writer.name("availableUntilDate")
    nullableStringAdapter.toJson(writer, value_.availableUntilDate)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("patientInfo")
    nullablePatientInfoAdapter.toJson(writer, value_.patientInfo)
    writer.name("coverageInfo")
    listOfCoverageInfoAdapter.toJson(writer, value_.coverageInfo)
    writer.endObject()
  }
}
