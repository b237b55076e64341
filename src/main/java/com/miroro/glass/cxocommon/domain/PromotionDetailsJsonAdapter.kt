/*
 * Reads and writes PromotionDetails as a JSON object with seven named properties, handing each
 * value to an adapter taken from the Moshi instance at construction. fromJson walks the object
 * once, storing each recognised value in a local and clearing that property's bit in mask0. It
 * then builds the result either through the primary constructor or, when some key was absent,
 * through a reflective constructor that receives the mask. toJson writes the same seven names in
 * the order they appear in options.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import cxo.fulfillment.PromotionSubType
import java.lang.reflect.Constructor

public class PromotionDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionDetails>() {
  /**
   * Key order here fixes the indexes selectName returns in fromJson: 0 is name, through 6 for
   * promotionType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "promoId", "subType", "awards",
      "cashBackData", "minThresholdData", "promotionType")

  /**
   * Also serves promotionType, since both are nullable strings.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Kept apart from nameAdapter because promoId is non-null, and fromJson rejects a JSON null for
   * it instead of storing it.
   */
  private val promoIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promoId")

  private val subTypeAdapter: JsonAdapter<PromotionSubType?> = moshi.adapter(PromotionSubType::class.java,
      emptySet(), "subType")

  private val awardsAdapter: JsonAdapter<List<AwardsInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AwardsInfo::class.java),
      emptySet(), "awards")

  /**
   * Reused for minThresholdData, which has the same nullable PromotionInfoValue type.
   */
  private val cashBackDataAdapter: JsonAdapter<PromotionInfoValue?> =
      moshi.adapter(PromotionInfoValue::class.java, emptySet(), "cashBackData")

  /**
   * Looked up once and then reused. It is volatile so that a constructor stored by one thread is
   * seen by others, and two threads racing past the null check only repeat the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<PromotionDetails>? = null

  override fun fromJson(reader: JsonReader): PromotionDetails {
    var name: String? = null
    var promoId: String? = null
    var subType: PromotionSubType? = null
    var awards: List<AwardsInfo>? = null
    var cashBackData: PromotionInfoValue? = null
    var minThresholdData: PromotionInfoValue? = null
    var promotionType: String? = null
    // All bits start set, and each key read clears its own bit (name 0x1 up to promotionType
    // 0x40), so the bits still set mark properties the JSON left out.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            name = nameAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            promoId = promoIdAdapter.fromJson(reader)
            // An explicit JSON null for promoId or awards throws here, while the other five
            // properties accept null.
            if (promoId == null) {
                throw Util.unexpectedNull("promoId", "promoId", reader)
            }
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            subType = subTypeAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            awards = awardsAdapter.fromJson(reader)
            if (awards == null) {
                throw Util.unexpectedNull("awards", "awards", reader)
            }
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
            cashBackData = cashBackDataAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
            minThresholdData = cashBackDataAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
            promotionType = nameAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // selectName returns -1 for names not in options, so the name and its whole value are
          // skipped and unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven properties were read, so the primary constructor can be used directly.
    return if (mask0 == 0xffffff80.toInt()) {
      PromotionDetails(
          name = name,
          promoId = promoId!!,
          subType = subType,
          awards = awards!!,
          cashBackData = cashBackData,
          minThresholdData = minThresholdData,
          promotionType = promotionType
      )
    } else {
      // Example: JSON holding only promoId and awards clears bits 0x2 and 0x8, leaving mask0 =
      // 0xFFFFFFF5. The constructor taking that Int and the marker is then called, and the set
      // bits tell it which parameters to replace with their default values instead of the nulls
      // passed.
      val localConstructor: Constructor<PromotionDetails> = this.cachedConstructor ?: PromotionDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, PromotionSubType::class.java, List::class.java, PromotionInfoValue::class.java, PromotionInfoValue::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
        }
      // The trailing null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          name,
          promoId,
          subType,
          awards,
          cashBackData,
          minThresholdData,
          promotionType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionDetails?) {
    // A null value cannot be written as an object, so callers that need JSON null output must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("promoId")
    promoIdAdapter.toJson(writer, value_.promoId)
    writer.name("subType")
    subTypeAdapter.toJson(writer, value_.subType)
    writer.name("awards")
    awardsAdapter.toJson(writer, value_.awards)
    writer.name("cashBackData")
    cashBackDataAdapter.toJson(writer, value_.cashBackData)
    writer.name("minThresholdData")
    cashBackDataAdapter.toJson(writer, value_.minThresholdData)
    writer.name("promotionType")
    nameAdapter.toJson(writer, value_.promotionType)
    writer.endObject()
  }

  public override fun toString(): String = ("GeneratedJsonAdapter(" + "PromotionDetails" + ")")
}
