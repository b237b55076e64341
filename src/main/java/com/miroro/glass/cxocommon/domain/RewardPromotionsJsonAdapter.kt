/*
 * Converts RewardPromotions to and from JSON with Moshi. fromJson reads keys in any order through
 * per-type adapters and marks in a bitmask which of the seven fields appeared. It then builds the
 * object with the primary constructor or, when some are missing, with a constructor found by
 * reflection that fills in defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import fulfillment.RewardPromotionSubtype
import fulfillment.RewardPromotionType
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RewardPromotionsJsonAdapter(moshi: Moshi) : JsonAdapter<RewardPromotions>() {
  /**
   * Each name's index here is both the case number matched in fromJson and the mask bit it clears,
   * so this order must match the cases and the constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "cashback",
      "strikeOut", "description", "cashBackData", "bannerType")

  private val typeAdapter: JsonAdapter<RewardPromotionType?> =
      moshi.adapter(RewardPromotionType::class.java, emptySet(), "type")

  private val subtypeAdapter: JsonAdapter<RewardPromotionSubtype?> =
      moshi.adapter(RewardPromotionSubtype::class.java, emptySet(), "subtype")

  /**
   * Also used for strikeOut, which has the same Price type, as stringAdapter serves both
   * description and bannerType.
   */
  private val cashbackAdapter: JsonAdapter<Price?> =
      moshi.adapter(Price::class.java, emptySet(), "cashback")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val cashBackDataAdapter: JsonAdapter<PromotionsCashBackData?> =
      moshi.adapter(PromotionsCashBackData::class.java, emptySet(), "cashBackData")

  /**
   * Caches the constructor that fills in defaults after its first lookup by reflection; it is
   * volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<RewardPromotions>? = null

  override fun fromJson(reader: JsonReader): RewardPromotions {
    var type: RewardPromotionType? = null
    var subtype: RewardPromotionSubtype? = null
    var cashback: Price? = null
    var strikeOut: Price? = null
    var description: String? = null
    var cashBackData: PromotionsCashBackData? = null
    var bannerType: String? = null
    // Every bit starts set, meaning use the default. Reading field i clears bit i even when the
    // JSON value is null, so an explicit null overrides a default such as UNKNOWN.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          subtype = subtypeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          cashback = cashbackAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          strikeOut = cashbackAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          cashBackData = cashBackDataAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          bannerType = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // All seven low bits cleared means every field was present, so no defaults are needed.
    if (mask == 0xffffff80.toInt()) {

      return RewardPromotions(
              type,
              subtype,
              cashback,
              strikeOut,
              description,
              cashBackData,
              bannerType)
    } else {
      // If only cashback was read, mask is 0xfffffffb: bits 0 and 1 stay set, so type and subtype
      // get UNKNOWN, and the other missing fields get their null defaults.
      val localConstructor: Constructor<RewardPromotions>? = constructorRef
      val constructor =
        localConstructor
            ?: RewardPromotions::class.java.getDeclaredConstructor(RewardPromotionType::class.java, RewardPromotionSubtype::class.java,
                    Price::class.java, Price::class.java, String::class.java,
                    PromotionsCashBackData::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .also { constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter.
      return constructor.newInstance(type,
              subtype,
              cashback,
              strikeOut,
              description, cashBackData,
              bannerType, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RewardPromotions?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)

    writer.name("subtype")
    subtypeAdapter.toJson(writer, value.subtype)

    writer.name("cashback")
    cashbackAdapter.toJson(writer, value.cashback)

    writer.name("strikeOut")
    cashbackAdapter.toJson(writer, value.strikeOut)

    writer.name("description")
    stringAdapter.toJson(writer, value.description)

    writer.name("cashBackData")
    cashBackDataAdapter.toJson(writer, value.cashBackData)

    writer.name("bannerType")
    stringAdapter.toJson(writer, value.bannerType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RewardPromotions)"
}
