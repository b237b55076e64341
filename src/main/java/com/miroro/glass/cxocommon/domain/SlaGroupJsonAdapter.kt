/*
 * Reads and writes SlaGroup as JSON through Moshi, and fields of the same type share one adapter.
 * fromJson gathers values into locals and uses a bit mask to track which of the five defaulted
 * properties, i18nLabel onward, appeared. label, deliveryDate and sellerGroups must be present and
 * non-null, while warningLabel becomes null when absent. With all five defaulted properties
 * present, fromJson uses the primary constructor; otherwise it uses a cached reflective
 * constructor that applies the declared defaults for the absent ones.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import fulfillment.FulfillmentLabel
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SlaGroup].
 */
public class SlaGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlaGroup>() {
  /**
   * Each name's index is the value selectName returns and the mask bit for that property, so this
   * order must match the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("label", "deliveryDate", "warningLabel", "sellerGroups", "i18nLabel", "orderCutOffTime", "startTime", "endTime", "slaInMins")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val warningLabelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "warningLabel")

  private val sellerGroupsAdapter: JsonAdapter<List<SellerGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SellerGroup::class.java),
      emptySet(), "sellerGroups")

  private val i18nLabelAdapter: JsonAdapter<FulfillmentLabel?> =
      moshi.adapter(FulfillmentLabel::class.java, emptySet(), "i18nLabel")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so slaInMins can be read as null.
   */
  private val slaInMinsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "slaInMins")

  @Volatile
  private var constructorRef: Constructor<SlaGroup>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SlaGroup)"

  override fun fromJson(reader: JsonReader): SlaGroup {
    var label: String? = null
    var deliveryDate: String? = null
    var warningLabel: String? = null
    var sellerGroups: List<SellerGroup>? = null
    var i18nLabel: FulfillmentLabel? = null
    var orderCutOffTime: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var slaInMins: Int? = null
    // Only bits 4 to 8 are ever cleared, one for each defaulted property; bits 0 to 3 belong to
    // label, deliveryDate, warningLabel and sellerGroups, which have no defaults, and they stay
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Consume an unknown name and value
          reader.skipName()
          reader.skipValue()
        }
        // Required properties clear no mask bit; their presence is checked after the loop with
        // missingProperty.
        0 -> label =
            labelAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
        1 -> deliveryDate = labelAdapter.fromJson(reader) ?: throw unexpectedNull("deliveryDate",
            "deliveryDate", reader)
        2 -> warningLabel = warningLabelAdapter.fromJson(reader)
        3 -> sellerGroups = sellerGroupsAdapter.fromJson(reader)
            ?: throw unexpectedNull("sellerGroups", "sellerGroups", reader)
        4 -> {
          // An explicit JSON null stores null and clears bit 4, which overrides the UNKNOWN
          // default; an absent key leaves the bit set, so the default applies.
          i18nLabel = i18nLabelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          orderCutOffTime = labelAdapter.fromJson(reader) ?: throw
              unexpectedNull("orderCutOffTime", "orderCutOffTime", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          startTime = warningLabelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          endTime = warningLabelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          slaInMins = slaInMinsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {
          // Unknown name, skip
        }
      }
    }
    reader.endObject()
    // 0xfffffe0f has bits 4 to 8 clear and all other bits set, which means all five defaulted
    // names were read; orderCutOffTime!! is then non-null, because its read throws on null.
    return if (mask0 == 0xfffffe0f.toInt()) {
      SlaGroup(
          label = label ?: throw missingProperty("label", "label", reader),
          deliveryDate = deliveryDate ?: throw missingProperty("deliveryDate", "deliveryDate",
              reader),
          warningLabel = warningLabel,
          sellerGroups = sellerGroups ?: throw missingProperty("sellerGroups", "sellerGroups",
              reader),
          i18nLabel = i18nLabel,
          orderCutOffTime = orderCutOffTime!!,
          startTime = startTime,
          endTime = endTime,
          slaInMins = slaInMins
      )
    } else {
      // Example: a body without startTime, endTime and slaInMins clears only bits 4 and 5, giving
      // 0xffffffcf, so this path runs and those three take their null defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SlaGroup> = constructorRef ?: SlaGroup::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, FulfillmentLabel::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Missing required properties still throw here, before the reflective call; the mask and
      // null fill the trailing Int and DEFAULT_CONSTRUCTOR_MARKER parameters.
      localConstructor.newInstance(label ?: throw missingProperty("label", "label", reader),
          deliveryDate ?: throw missingProperty("deliveryDate", "deliveryDate", reader),
          warningLabel, sellerGroups ?: throw missingProperty("sellerGroups", "sellerGroups",
          reader), i18nLabel, orderCutOffTime, startTime, endTime, slaInMins, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SlaGroup?) {
    // Null values are rejected; wrap this adapter with nullSafe to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("deliveryDate")
    labelAdapter.toJson(writer, value_.deliveryDate)
    writer.name("warningLabel")
    warningLabelAdapter.toJson(writer, value_.warningLabel)
    writer.name("sellerGroups")
    sellerGroupsAdapter.toJson(writer, value_.sellerGroups)
    writer.name("i18nLabel")
    i18nLabelAdapter.toJson(writer, value_.i18nLabel)
    writer.name("orderCutOffTime")
    labelAdapter.toJson(writer, value_.orderCutOffTime)
    writer.name("startTime")
    warningLabelAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    warningLabelAdapter.toJson(writer, value_.endTime)
    writer.name("slaInMins")
    slaInMinsAdapter.toJson(writer, value_.slaInMins)
    writer.endObject()
  }
}
