/*
 * Converts PromotionMetaData to and from a JSON object with thirteen keys. fromJson reads each
 * recognised key into a nullable local and, after the object closes, passes all of them to the
 * primary constructor; because PromotionMetaData declares no defaults, no mask or reflective
 * constructor is involved. promotionId, label and displaySectionIds are required: an explicit JSON
 * null throws unexpectedNull during the loop, and an absent key throws missingProperty at
 * construction. The other ten properties are left null when absent. toJson writes every key in the
 * order of options.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import promotion.DisplaySectionId
import promotion.MatchType

public class PromotionMetaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionMetaData>() {
  /**
   * Positions in this list are the case numbers matched in fromJson, from 0 for promotionMessage
   * to 12 for displaySectionIds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promotionMessage", "promotionId", "popupMessage",
      "messageId", "lineItemId", "limitMessage", "instructions", "expiryDateMessage", "awardId",
      "promotionBadge", "match", "label", "displaySectionIds")

  /**
   * Shared by the eight nullable string properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "promotionMessage")

  /**
   * A separate String adapter for the non-null promotionId, whose null check is done in fromJson.
   */
  private val promotionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "promotionId")

  private val promotionBadgeAdapter: JsonAdapter<PromotionBadge?> =
      moshi.adapter(PromotionBadge::class.java, emptySet(), "promotionBadge")

  /**
   * How MatchType and DisplaySectionId values are encoded depends on the adapters this Moshi
   * instance supplies for those types.
   */
  private val matchAdapter: JsonAdapter<MatchType?> = moshi.adapter(MatchType::class.java,
      emptySet(), "match")

  private val labelAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "label")

  private val displaySectionIdsAdapter: JsonAdapter<List<DisplaySectionId>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DisplaySectionId::class.java),
      emptySet(), "displaySectionIds")

  override fun fromJson(reader: JsonReader): PromotionMetaData {
    // Locals start null, so after the loop a null means the key never appeared or carried JSON
    // null.
    var promotionMessage: String? = null
    var promotionId: String? = null
    var popupMessage: String? = null
    var messageId: String? = null
    var lineItemId: String? = null
    var limitMessage: String? = null
    var instructions: String? = null
    var expiryDateMessage: String? = null
    var awardId: String? = null
    var promotionBadge: PromotionBadge? = null
    var match: MatchType? = null
    var label: List<String>? = null
    var displaySectionIds: List<DisplaySectionId>? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promotionMessage = stringAdapter.fromJson(reader)
        1 -> {
            promotionId = promotionIdAdapter.fromJson(reader)
            // Rejects an explicit null at once, before the rest of the object is read.
            if (promotionId == null) {
                throw Util.unexpectedNull("promotionId", "promotionId", reader)
            }
        }
        2 -> popupMessage = stringAdapter.fromJson(reader)
        3 -> messageId = stringAdapter.fromJson(reader)
        4 -> lineItemId = stringAdapter.fromJson(reader)
        5 -> limitMessage = stringAdapter.fromJson(reader)
        6 -> instructions = stringAdapter.fromJson(reader)
        7 -> expiryDateMessage = stringAdapter.fromJson(reader)
        8 -> awardId = stringAdapter.fromJson(reader)
        9 -> promotionBadge = promotionBadgeAdapter.fromJson(reader)
        10 -> match = matchAdapter.fromJson(reader)
        11 -> {
            label = labelAdapter.fromJson(reader)
            if (label == null) {
                throw Util.unexpectedNull("label", "label", reader)
            }
        }
        12 -> {
            displaySectionIds = displaySectionIdsAdapter.fromJson(reader)
            if (displaySectionIds == null) {
                throw Util.unexpectedNull("displaySectionIds", "displaySectionIds",
                    reader)
            }
        }
        -1 -> {
          // Keys outside options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"promotionId":"p1","label":[]} arrives here with displaySectionIds still null, so
    // missingProperty is thrown for it even though the other two required keys were present.
    return PromotionMetaData(
        promotionMessage = promotionMessage,
        promotionId = promotionId ?: throw Util.missingProperty("promotionId",
            "promotionId", reader),
        popupMessage = popupMessage,
        messageId = messageId,
        lineItemId = lineItemId,
        limitMessage = limitMessage,
        instructions = instructions,
        expiryDateMessage = expiryDateMessage,
        awardId = awardId,
        promotionBadge = promotionBadge,
        match = match,
        label = label ?: throw Util.missingProperty("label", "label", reader),
        displaySectionIds = displaySectionIds ?:
            throw Util.missingProperty("displaySectionIds", "displaySectionIds",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionMetaData?) {
    // Writing a null value is refused; wrapping with nullSafe() lets callers emit JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("promotionMessage")
    stringAdapter.toJson(writer, value_.promotionMessage)
    writer.name("promotionId")
    promotionIdAdapter.toJson(writer, value_.promotionId)
    writer.name("popupMessage")
    stringAdapter.toJson(writer, value_.popupMessage)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("lineItemId")
    stringAdapter.toJson(writer, value_.lineItemId)
    writer.name("limitMessage")
    stringAdapter.toJson(writer, value_.limitMessage)
    writer.name("instructions")
    stringAdapter.toJson(writer, value_.instructions)
    writer.name("expiryDateMessage")
    stringAdapter.toJson(writer, value_.expiryDateMessage)
    writer.name("awardId")
    stringAdapter.toJson(writer, value_.awardId)
    writer.name("promotionBadge")
    promotionBadgeAdapter.toJson(writer, value_.promotionBadge)
    writer.name("match")
    matchAdapter.toJson(writer, value_.match)
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("displaySectionIds")
    displaySectionIdsAdapter.toJson(writer, value_.displaySectionIds)
    writer.endObject()
  }

  public override fun toString(): String = ("GeneratedJsonAdapter(" + "PromotionMetaData" + ")")
}
