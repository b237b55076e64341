/*
 * Converts ShippingStrategy objects to and from JSON with Moshi, passing each property to a
 * per-type adapter that is obtained once from the Moshi instance in the constructor. fromJson
 * matches names against a fixed option list and reads the values into locals. It also records in a
 * bit mask which of the thirteen properties appeared. When every property appeared it calls the
 * primary constructor directly; otherwise it calls, through reflection, the constructor that takes
 * the mask, so omitted properties get their defaults. toJson writes every property back under the
 * same names.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import cxo.fulfillment.FulfillmentDayOfWeek
import cxo.fulfillment.I18nLabel
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ShippingStrategy].
 */
public class ShippingStrategyJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingStrategy>() {
   /**
    * The position of each name here is the index that selectName returns, so this order must match
    * the branches of the when in fromJson, and bit n of the mask belongs to the name at index n.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("itemIds",
       "isSelected", "strategy", "label", "i18nLabel", "uniqueDays", "startDate", "endDate",
       "suppress", "preferredDeliveryDay", "suggestedDeliveryDay", "preferredDeliveryDates",
       "deliveryDates")

  private val itemIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "itemIds")

  /**
   * Boolean::class.java is the primitive boolean type, and this one adapter also reads and writes
   * suppress.
   */
  private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  /**
   * The same String adapter also serves label, startDate and endDate, and each of those rejects a
   * JSON null in fromJson.
   */
  private val strategyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "strategy")

  private val i18nLabelAdapter: JsonAdapter<I18nLabel?> =
      moshi.adapter(I18nLabel::class.java, emptySet(), "i18nLabel")

  private val uniqueDaysAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uniqueDays")

  private val preferredDeliveryDayAdapter: JsonAdapter<FulfillmentDayOfWeek?> =
      moshi.adapter(FulfillmentDayOfWeek::class.java, emptySet(), "preferredDeliveryDay")

  /**
   * Used only for preferredDeliveryDates, which may be null, unlike itemIds, whose read throws on
   * null.
   */
  private val preferredDeliveryDatesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "preferredDeliveryDates")

  private val deliveryDatesAdapter: JsonAdapter<List<ShippingStrategyDeliveryDate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingStrategyDeliveryDate::class.java),
      emptySet(), "deliveryDates")

  /**
   * Filled on the first call that needs the fallback path and reused afterwards; volatile so other
   * threads see the stored reference, and concurrent first calls just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingStrategy>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ShippingStrategy)"

  override fun fromJson(reader: JsonReader): ShippingStrategy {
    var itemIds: List<String>? = null
    // isSelected and suppress start as false rather than null because the reflective lookup below
    // declares primitive boolean parameters, and newInstance cannot unbox null into them.
    var isSelected: Boolean? = false
    var strategy: String? = null
    var uniqueDays: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var suppress: Boolean? = false
    var preferredDeliveryDay: FulfillmentDayOfWeek? = null
    var suggestedDeliveryDay: FulfillmentDayOfWeek? = null
    var preferredDeliveryDates: List<String>? = null
    var deliveryDates: List<ShippingStrategyDeliveryDate>? = null

    var i18nLabel: I18nLabel? = null
    // All 32 bits start set, and each recognized property clears the bit for its option index,
    // whether or not the value read was null.
    var mask0 = -1
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name matches no option, so both the name and its whole value,
      // including nested objects or arrays, are skipped to keep the reader aligned.
      when (reader.selectName(options)) {
        -1 -> {
          // Consume an unknown name and value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws instead of being stored, so a cleared bit 0 guarantees that itemIds
          // is non-null; the other throwing branches give the same guarantee.
          itemIds = itemIdsAdapter.fromJson(reader) ?: throw unexpectedNull("itemIds", "itemIds",
              reader)
          // 0xfffffffe is every bit except bit 0, so this clears only the itemIds bit, and each
          // later branch clears the bit that matches its index.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isSelected = isSelectedAdapter.fromJson(reader) ?: throw
              unexpectedNull("isSelected", "isSelected", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          strategy = strategyAdapter.fromJson(reader) ?: throw unexpectedNull("strategy",
              "strategy", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          label =
              strategyAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null is accepted and still clears bit 4, so an explicit null replaces the
          // default while an absent key keeps it.
          i18nLabel = i18nLabelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          uniqueDays = uniqueDaysAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          startDate = strategyAdapter.fromJson(reader) ?: throw unexpectedNull("startDate",
              "startDate", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          endDate = strategyAdapter.fromJson(reader) ?: throw unexpectedNull("endDate", "endDate",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          suppress = isSelectedAdapter.fromJson(reader) ?: throw unexpectedNull("suppress",
              "suppress", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          preferredDeliveryDay = preferredDeliveryDayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // suggestedDeliveryDay shares the FulfillmentDayOfWeek adapter and, like
          // preferredDeliveryDay, may be null.
          suggestedDeliveryDay = preferredDeliveryDayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          preferredDeliveryDates = preferredDeliveryDatesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          deliveryDates = deliveryDatesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        else -> {
          // Unknown name, skip
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has bits 0 through 12 clear, which happens only when all thirteen names were
    // read, so the !! calls below cannot fail: every non-null property throws on null when it is
    // read.
    return if (mask0 == 0xffffe000.toInt()) {
      ShippingStrategy(
          itemIds = itemIds!!,
          isSelected = isSelected!!,
          strategy = strategy!!,
          label = label!!,
          i18nLabel = i18nLabel,
          uniqueDays = uniqueDays,
          startDate = startDate!!,
          endDate = endDate!!,
          suppress = suppress!!,
          preferredDeliveryDay = preferredDeliveryDay,
          suggestedDeliveryDay = suggestedDeliveryDay,
          preferredDeliveryDates = preferredDeliveryDates,
          deliveryDates = deliveryDates
      )
    } else {
      // Example: a body with only itemIds and strategy gives mask0 = 0xfffffffa (bits 0 and 2
      // cleared), so this path runs, and the set bits 1 and 3 to 12 make the constructor use
      // defaults for the other eleven parameters.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShippingStrategy> = constructorRef ?: ShippingStrategy::class.java.getDeclaredConstructor(List::class.java, Boolean::class.java, String::class.java, String::class.java, I18nLabel::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.java, FulfillmentDayOfWeek::class.java, FulfillmentDayOfWeek::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask and null fill the Int and DEFAULT_CONSTRUCTOR_MARKER parameters that come after
      // the thirteen properties; an argument whose bit is set is ignored and its default is used.
      localConstructor.newInstance(itemIds, isSelected, strategy, label, i18nLabel, uniqueDays,
          startDate, endDate, suppress, preferredDeliveryDay, suggestedDeliveryDay,
          preferredDeliveryDates, deliveryDates, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShippingStrategy?) {
    // Callers that need to write a null value must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as the option list, and the nullable ones go
    // through adapters that accept null.
    writer.beginObject()
    writer.name("itemIds")
    itemIdsAdapter.toJson(writer, value_.itemIds)
    writer.name("isSelected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.name("strategy")
    strategyAdapter.toJson(writer, value_.strategy)
    writer.name("label")
    strategyAdapter.toJson(writer, value_.label)
    writer.name("i18nLabel")
    i18nLabelAdapter.toJson(writer, value_.i18nLabel)
    writer.name("uniqueDays")
    uniqueDaysAdapter.toJson(writer, value_.uniqueDays)
    writer.name("startDate")
    strategyAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    strategyAdapter.toJson(writer, value_.endDate)
    writer.name("suppress")
    isSelectedAdapter.toJson(writer, value_.suppress)
    writer.name("preferredDeliveryDay")
    preferredDeliveryDayAdapter.toJson(writer, value_.preferredDeliveryDay)
    writer.name("suggestedDeliveryDay")
    preferredDeliveryDayAdapter.toJson(writer, value_.suggestedDeliveryDay)
    writer.name("preferredDeliveryDates")
    preferredDeliveryDatesAdapter.toJson(writer, value_.preferredDeliveryDates)
    writer.name("deliveryDates")
    deliveryDatesAdapter.toJson(writer, value_.deliveryDates)
    writer.endObject()
  }
}
