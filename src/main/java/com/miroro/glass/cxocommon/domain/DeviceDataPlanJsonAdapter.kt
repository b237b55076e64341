/*
 * Reads and writes DeviceDataPlan as a JSON object through Moshi, and all six properties have
 * defaults. fromJson marks each name it sees as a cleared bit in mask0. If any name is missing, it
 * builds the object through Kotlin's synthetic defaults constructor, found reflectively and cached
 * in constructorRef; otherwise it calls the constructor directly. The two list properties use
 * parameterized adapters built with Types.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import cxo.fulfillment.PlanType

import java.lang.reflect.Constructor

internal class DeviceDataPlanJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDataPlan>() {

  private val options: JsonReader.Options = JsonReader.Options.of("carrierName", "activationFee",
      "expiryTime", "agreements", "planType", "planDetails")

  private val carrierNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrierName")

  private val activationFeeAdapter: JsonAdapter<PriceDetailRow?> =
      moshi.adapter(PriceDetailRow::class.java, emptySet(), "activationFee")

  /**
   * A JSON null for the whole list is rejected in fromJson, but a missing list falls back to
   * emptyList().
   */
  private val agreementsAdapter: JsonAdapter<List<Agreement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Agreement::class.java),
      emptySet(), "agreements")

  private val planTypeAdapter: JsonAdapter<PlanType?> = moshi.adapter(PlanType::class.java,
      emptySet(), "planType")

  /**
   * The element type is given as PriceDetail, because a reflected Java type carries no Kotlin
   * nullability.
   */
  private val planDetailsAdapter: JsonAdapter<List<PriceDetail?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceDetail::class.java),
      emptySet(), "planDetails")

  /**
   * The field is volatile, so a constructor stored by one thread is visible to later reads on
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceDataPlan>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("DeviceDataPlan").append(')')
  }

  override fun fromJson(reader: JsonReader): DeviceDataPlan {
    var carrierName: String? = null
    var activationFee: PriceDetailRow? = null
    var expiryTime: String? = null
    var agreements: List<Agreement>? = null
    var planType: PlanType? = null
    var planDetails: List<PriceDetail?>? = null
    // Bits 0x01 through 0x20 stand for the six properties in declaration order. A read clears the
    // matching bit even when the value read is null.
    var mask0 = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            carrierName = carrierNameAdapter.fromJson(this)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            activationFee = activationFeeAdapter.fromJson(this)
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            // expiryTime shares the nullable String adapter used for carrierName.
            expiryTime = carrierNameAdapter.fromJson(this)
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            agreements = agreementsAdapter.fromJson(this)
                ?: throw unexpectedNull("agreements", "agreements", this)
            mask0 = mask0 and 8.inv()
          }
          4 -> {
            planType = planTypeAdapter.fromJson(this)
            mask0 = mask0 and 0x10.inv()
          }
          5 -> {
            planDetails = planDetailsAdapter.fromJson(this)
                ?: throw unexpectedNull("planDetails", "planDetails", this)
            mask0 = mask0 and 0x20.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // 0xffffffc0 means the low six bits are cleared, so both list casts hold, because a null list
    // throws before its bit clears. For example, JSON with only carrierName and planType gives
    // 0xffffffee. That leaves activationFee, expiryTime, agreements and planDetails to their
    // defaults.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly
      DeviceDataPlan(
          carrierName = carrierName,
          activationFee = activationFee,
          expiryTime = expiryTime,
          agreements = agreements as List<Agreement>,
          planType = planType,
          planDetails = planDetails as List<PriceDetail?>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          DeviceDataPlan::class.java.getDeclaredConstructor(String::class.java,
          PriceDetailRow::class.java, String::class.java, List::class.java,
          PlanType::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup must match the synthetic constructor exactly: the six property types, an
          // int mask and the marker class.
          this.constructorRef = it
        }
      // Properties whose bits are still set are replaced by defaults, and the trailing null fills
      // the marker.
      localConstructor.newInstance(
          carrierName,
          activationFee,
          expiryTime,
          agreements,
          planType,
          planDetails,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceDataPlan?): Unit = writer.run {
    // Null values are refused here, so callers wanting null output wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("carrierName")
    carrierNameAdapter.toJson(this, value.carrierName)
    name("activationFee")
    activationFeeAdapter.toJson(this, value.activationFee)
    name("expiryTime")
    carrierNameAdapter.toJson(this, value.expiryTime)
    name("agreements")
    agreementsAdapter.toJson(this, value.agreements)
    name("planType")
    planTypeAdapter.toJson(this, value.planType)
    name("planDetails")
    planDetailsAdapter.toJson(this, value.planDetails)
    endObject()
  }
}
