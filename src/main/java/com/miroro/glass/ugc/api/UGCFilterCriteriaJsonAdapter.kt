/*
 * Converts UGCFilterCriteria to and from a JSON object with Moshi. Reading matches each name
 * against a fixed options list and passes the value to one of several per-type delegate adapters
 * built from the Moshi instance. It also clears one mask bit for each property it finds. If every
 * property appeared, the constructor is called directly. Otherwise a cached reflective handle to
 * Kotlin's default-argument constructor is used, so missing properties take their declared
 * defaults. Writing always emits all fourteen names in one fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON Converter for data class UGCFilterCriteria
 */
public class UGCFilterCriteriaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UGCFilterCriteria>() {
  /**
   * The position of each name is the index that selectName returns, the case number in fromJson,
   * and the mask bit that case clears (index n clears bit 1 shl n). Reordering or inserting names
   * without changing the when branches to match would send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aspectId", "orderEndDate",
      "orderStartDate", "rating", "reviewAttributes", "reviewSubmissionEndDate",
      "reviewSubmissionStartDate", "searchText", "sellerId", "isFilterApplied", "isSortApplied",
      "sortString", "isNeedToUpdateUI", "conditionTypeCodes")

  /**
   * Uses the boxed Int type, so aspectId may be null; fromJson accepts a JSON null for it without
   * throwing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "aspectId")

  /**
   * This single adapter serves every String property, not only orderEndDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderEndDate")

  /**
   * Has the same element type as conditionTypeCodesAdapter but is a separate instance. The
   * difference is that fromJson rejects a null rating and accepts a null conditionTypeCodes.
   */
  private val ratingAdapter: JsonAdapter<List<Int?>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "rating")

  private val reviewAttributesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "_reviewAttributes")

  /**
   * Built for primitive boolean and shared by all three flag properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFilterApplied")

  private val conditionTypeCodesAdapter: JsonAdapter<List<Int?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "conditionTypeCodes")

  /**
   * Found on the first read that lacks some property and then reused. Concurrent first calls may
   * each do the lookup and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UGCFilterCriteria>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(UGCFilterCriteria)"

  public override fun fromJson(reader: JsonReader): UGCFilterCriteria {
    var aspectId: Int? = null
    var orderEndDate: String? = null
    var orderStartDate: String? = null
    var rating: List<Int?>? = null
    var reviewAttributes: List<String>? = null
    var reviewSubmissionEndDate: String? = null
    var reviewSubmissionStartDate: String? = null
    var searchText: String? = null
    var sellerId: String? = null
    // The false starting values are placeholders. While a property's mask bit is still set, the
    // default-argument constructor ignores the passed value and uses the declared default.
    var isFilterApplied: Boolean? = false
    var isSortApplied: Boolean? = false
    var sortString: String? = null
    var isNeedToUpdateUI: Boolean? = false
    var conditionTypeCodes: List<Int?>? = null
    // Each cleared bit marks a property read from JSON; set bits let the constructor use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and the value of that name is skipped
      // unread.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          aspectId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // A JSON null here, as for every other non-null property, throws from
          // Util.unexpectedNull. The error carries the property name and the JSON name.
          orderEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderEndDate",
              "orderEndDate", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          orderStartDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStartDate",
              "orderStartDate", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          rating = ratingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // The Kotlin property is _reviewAttributes while the JSON name is reviewAttributes, so
          // the error names both. toJson writes the value back under reviewAttributes.
          reviewAttributes = reviewAttributesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("_reviewAttributes", "reviewAttributes", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          reviewSubmissionEndDate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reviewSubmissionEndDate",
              "reviewSubmissionEndDate", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          reviewSubmissionStartDate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reviewSubmissionStartDate",
              "reviewSubmissionStartDate", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          searchText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("searchText", "searchText", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          sellerId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sellerId", "sellerId", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          isFilterApplied = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterApplied", "isFilterApplied", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          isSortApplied = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSortApplied", "isSortApplied", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          sortString = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sortString", "sortString", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          isNeedToUpdateUI = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isNeedToUpdateUI", "isNeedToUpdateUI", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          // Unlike most properties, a JSON null is kept as null here, so the mask bit is cleared
          // and the constructor receives null rather than the default.
          conditionTypeCodes = conditionTypeCodesAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
      }
    }
    reader.endObject()
    // All fourteen properties were present in the JSON.
    if (mask0 == -16384) {
      // With all fourteen names read, bits 0 to 13 are cleared, and -1 with those bits cleared is
      // -16384. The casts restore the non-null types that the earlier null checks guarantee.
      return UGCFilterCriteria(
          aspectId = aspectId,
          orderEndDate = orderEndDate as String,
          orderStartDate = orderStartDate as String,
          rating = rating as List<Int>,
          _reviewAttributes = reviewAttributes as List<String>,
          reviewSubmissionEndDate = reviewSubmissionEndDate as String,
          reviewSubmissionStartDate = reviewSubmissionStartDate as String,
          searchText = searchText as String,
          sellerId = sellerId as String,
          isFilterApplied = isFilterApplied as Boolean,
          isSortApplied = isSortApplied as Boolean,
          sortString = sortString as String,
          isNeedToUpdateUI = isNeedToUpdateUI as Boolean,
          conditionTypeCodes = conditionTypeCodes
      )
    }
    // The parameter types must match the primary constructor in order, followed by the Int mask
    // and the marker. Example: if only aspectId and searchText were present, mask0 is -1 minus 0x1
    // minus 0x80, which is -130, so the other twelve properties take their defaults.
    val localConstructor: Constructor<UGCFilterCriteria> = this.constructorRef ?:
        UGCFilterCriteria::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, List::class.java, List::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The argument order must match the parameter list looked up above. The final null fills the
    // marker parameter.
    return localConstructor.newInstance(
        aspectId,
        orderEndDate,
        orderStartDate,
        rating,
        reviewAttributes,
        reviewSubmissionEndDate,
        reviewSubmissionStartDate,
        searchText,
        sellerId,
        isFilterApplied,
        isSortApplied,
        sortString,
        isNeedToUpdateUI,
        conditionTypeCodes,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: UGCFilterCriteria?) {
    if (value == null) {
      // Null values are rejected here; callers that need to write null must use the nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same order as the options list.
    writer.beginObject()
    writer.name("aspectId")
    integerAdapter.toJson(writer, value.aspectId)
    writer.name("orderEndDate")
    stringAdapter.toJson(writer, value.orderEndDate)
    writer.name("orderStartDate")
    stringAdapter.toJson(writer, value.orderStartDate)
    writer.name("rating")
    ratingAdapter.toJson(writer, value.rating)
    writer.name("reviewAttributes")
    reviewAttributesAdapter.toJson(writer, value._reviewAttributes)
    writer.name("reviewSubmissionEndDate")
    stringAdapter.toJson(writer, value.reviewSubmissionEndDate)
    writer.name("reviewSubmissionStartDate")
    stringAdapter.toJson(writer, value.reviewSubmissionStartDate)
    writer.name("searchText")
    stringAdapter.toJson(writer, value.searchText)
    writer.name("sellerId")
    stringAdapter.toJson(writer, value.sellerId)
    writer.name("isFilterApplied")
    booleanAdapter.toJson(writer, value.isFilterApplied)
    writer.name("isSortApplied")
    booleanAdapter.toJson(writer, value.isSortApplied)
    writer.name("sortString")
    stringAdapter.toJson(writer, value.sortString)
    writer.name("isNeedToUpdateUI")
    booleanAdapter.toJson(writer, value.isNeedToUpdateUI)
    writer.name("conditionTypeCodes")
    conditionTypeCodesAdapter.toJson(writer, value.conditionTypeCodes)
    writer.endObject()
  }
}
