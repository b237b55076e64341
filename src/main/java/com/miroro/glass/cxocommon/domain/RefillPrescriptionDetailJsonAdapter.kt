/*
 * Converts RefillPrescriptionDetail to and from JSON objects using Moshi, handing each field to a
 * per-type adapter obtained from the supplied Moshi instance. fromJson accepts keys in any order
 * by matching them against a fixed name list, skips unknown keys, and records in a bit mask
 * whether fillEligibility was present. When it is absent, the object is built through a reflected
 * defaults constructor that is looked up once and cached, so the class's own default for that
 * field applies. toJson writes all thirteen fields in one fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import cxo.fulfillment.RefillType
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "UncheckedCast")
public class RefillPrescriptionDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefillPrescriptionDetail>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branches in fromJson; reordering this list would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("petName", "prescribedQuantity",
      "prescriptionId", "rxStoreId", "petId", "clinicName", "prescriberClinicId", "prescriberName",
      "refillsLeft", "refillStatus", "isUnverifiedVet", "phone", "fillEligibility")

  /**
   * A single adapter serves all eight string fields, and the results go into nullable locals that
   * are passed on without any null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "petName")

  /**
   * Uses the boxed Integer type so that the three integer fields can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "prescribedQuantity")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnverifiedVet")

  private val fillEligibilityAdapter: JsonAdapter<RefillType> =
      moshi.adapter(RefillType::class.java, emptySet(), "fillEligibility")

  /**
   * Caches the reflected defaults constructor after its first lookup; it is volatile so a cached
   * value written by one thread is visible to others, and concurrent first calls each look up the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RefillPrescriptionDetail>? = null

  /**
   * The capacity of 46 is the exact length of the result: 21 characters of prefix, 24 of the class
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RefillPrescriptionDetail").append(')') }

  public override fun fromJson(reader: JsonReader): RefillPrescriptionDetail {
    var petName: String? = null
    var prescribedQuantity: Int? = null
    var prescriptionId: Int? = null
    var rxStoreId: String? = null
    var petId: String? = null
    var clinicName: String? = null
    var prescriberClinicId: String? = null
    var prescriberName: String? = null
    var refillsLeft: Int? = null
    var refillStatus: String? = null
    var isUnverifiedVet: Boolean? = null
    var phone: String? = null
    var fillEligibility: RefillType? = null
    // Starts with every bit set, meaning every parameter takes its default; bit 12 (0x1000)
    // belongs to fillEligibility, the thirteenth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key that is not in options.
      when (reader.selectName(options)) {
        0 -> petName = stringAdapter.fromJson(reader)
        1 -> prescribedQuantity = nullableIntAdapter.fromJson(reader)
        2 -> prescriptionId = nullableIntAdapter.fromJson(reader)
        3 -> rxStoreId = stringAdapter.fromJson(reader)
        4 -> petId = stringAdapter.fromJson(reader)
        5 -> clinicName = stringAdapter.fromJson(reader)
        6 -> prescriberClinicId = stringAdapter.fromJson(reader)
        7 -> prescriberName = stringAdapter.fromJson(reader)
        8 -> refillsLeft = nullableIntAdapter.fromJson(reader)
        9 -> refillStatus = stringAdapter.fromJson(reader)
        10 -> isUnverifiedVet = nullableBooleanAdapter.fromJson(reader)
        11 -> phone = stringAdapter.fromJson(reader)
        12 -> {
          fillEligibility = fillEligibilityAdapter.fromJson(reader)
          // Clears the default-value bit of fillEligibility
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Discards both the unknown key and its whole value, including any nested arrays or
          // objects, so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals -4097 only when the fillEligibility branch ran; a repeated key clears the same
    // bit again and the last value wins, while other absent fields simply stay null.
    if (mask0 == 0xffffefff.toInt()) {
      return RefillPrescriptionDetail(
          petName = petName,
          prescribedQuantity = prescribedQuantity,
          prescriptionId = prescriptionId,
          rxStoreId = rxStoreId,
          petId = petId,
          clinicName = clinicName,
          prescriberClinicId = prescriberClinicId,
          prescriberName = prescriberName,
          refillsLeft = refillsLeft,
          refillStatus = refillStatus,
          isUnverifiedVet = isUnverifiedVet,
          phone = phone,
          fillEligibility = fillEligibility
      )
    } else {
      // fillEligibility was absent: the synthetic defaults constructor applies its default value
      val localConstructor: Constructor<RefillPrescriptionDetail> = this.constructorRef ?:
          RefillPrescriptionDetail::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          String::class.java, RefillType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here mask0 is still -1, so bit 12 is set and the constructor ignores the null
      // fillEligibility argument in favour of its default.
      return localConstructor.newInstance(
          petName,
          prescribedQuantity,
          prescriptionId,
          rxStoreId,
          petId,
          clinicName,
          prescriberClinicId,
          prescriberName,
          refillsLeft,
          refillStatus,
          isUnverifiedVet,
          phone,
          fillEligibility,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null field values are still passed to their adapters; whether they appear in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RefillPrescriptionDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("petName")
    stringAdapter.toJson(writer, value_.petName)

    writer.name("prescribedQuantity")
    nullableIntAdapter.toJson(writer, value_.prescribedQuantity)

    writer.name("prescriptionId")
    nullableIntAdapter.toJson(writer, value_.prescriptionId)

    writer.name("rxStoreId")
    stringAdapter.toJson(writer, value_.rxStoreId)

    writer.name("petId")
    stringAdapter.toJson(writer, value_.petId)

    writer.name("clinicName")
    stringAdapter.toJson(writer, value_.clinicName)

    writer.name("prescriberClinicId")
    stringAdapter.toJson(writer, value_.prescriberClinicId)

    writer.name("prescriberName")
    stringAdapter.toJson(writer, value_.prescriberName)

    writer.name("refillsLeft")
    nullableIntAdapter.toJson(writer, value_.refillsLeft)

    writer.name("refillStatus")
    stringAdapter.toJson(writer, value_.refillStatus)

    writer.name("isUnverifiedVet")
    nullableBooleanAdapter.toJson(writer, value_.isUnverifiedVet)

    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)

    writer.name("fillEligibility")
    fillEligibilityAdapter.toJson(writer, value_.fillEligibility)

    writer.endObject()
  }
}
