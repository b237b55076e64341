/*
 * Maps ReviewAndRatingCountAsStringModel to and from a flat JSON object of eight string fields.
 * One shared String adapter handles every field, since all eight have the same type. The options
 * table gives each key an index from 0 to 7, which the when in fromJson routes to a local
 * variable. Reading starts every field at null and overwrites only those present. Writing emits
 * all eight keys in table order, so the output field order is always the same.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat

public class ReviewAndRatingCountAsStringModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewAndRatingCountAsStringModel>() {
  /**
   * Indexes follow this order; for example, "totalReviewsCountAsString" is 6 and lands in the
   * seventh local. When adding a count, keep the names, the when branches and toJson in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ratingValueOneCountAsString", "ratingValueTwoCountAsString",
      "ratingValueThreeCountAsString", "ratingValueFourCountAsString",
      "ratingValueFiveCountAsString", "reviewsWithTextCountAsString",
      "totalReviewsCountAsString", "filteredReviewsCountAsString")

  /**
   * The "ratingValueOneCountAsString" label is only the name given at creation; the same adapter
   * reads and writes all eight fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ratingValueOneCountAsString")

  public override fun fromJson(reader: JsonReader): ReviewAndRatingCountAsStringModel? {
    var ratingValueOneCountAsString: String? = null
    var ratingValueTwoCountAsString: String? = null
    var ratingValueThreeCountAsString: String? = null
    var ratingValueFourCountAsString: String? = null
    var ratingValueFiveCountAsString: String? = null
    var reviewsWithTextCountAsString: String? = null
    var totalReviewsCountAsString: String? = null
    var filteredReviewsCountAsString: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is read each time, so the last value wins; a JSON null yields
      // a null field.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> ratingValueOneCountAsString = stringAdapter.fromJson(reader)
        1 -> ratingValueTwoCountAsString = stringAdapter.fromJson(reader)
        2 -> ratingValueThreeCountAsString = stringAdapter.fromJson(reader)
        3 -> ratingValueFourCountAsString = stringAdapter.fromJson(reader)
        4 -> ratingValueFiveCountAsString = stringAdapter.fromJson(reader)
        5 -> reviewsWithTextCountAsString = stringAdapter.fromJson(reader)
        6 -> totalReviewsCountAsString = stringAdapter.fromJson(reader)
        7 -> filteredReviewsCountAsString = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReviewAndRatingCountAsStringModel(
        ratingValueOneCountAsString = ratingValueOneCountAsString,
        ratingValueTwoCountAsString = ratingValueTwoCountAsString,
        ratingValueThreeCountAsString = ratingValueThreeCountAsString,
        ratingValueFourCountAsString = ratingValueFourCountAsString,
        ratingValueFiveCountAsString = ratingValueFiveCountAsString,
        reviewsWithTextCountAsString = reviewsWithTextCountAsString,
        totalReviewsCountAsString = totalReviewsCountAsString,
        filteredReviewsCountAsString = filteredReviewsCountAsString
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewAndRatingCountAsStringModel?) {
    // Writing a null model throws at once, before beginObject, so nothing partial reaches the
    // writer.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratingValueOneCountAsString")
    stringAdapter.toJson(writer, value_.ratingValueOneCountAsString)
    writer.name("ratingValueTwoCountAsString")
    stringAdapter.toJson(writer, value_.ratingValueTwoCountAsString)
    writer.name("ratingValueThreeCountAsString")
    stringAdapter.toJson(writer, value_.ratingValueThreeCountAsString)
    writer.name("ratingValueFourCountAsString")
    stringAdapter.toJson(writer, value_.ratingValueFourCountAsString)
    writer.name("ratingValueFiveCountAsString")
    stringAdapter.toJson(writer, value_.ratingValueFiveCountAsString)
    writer.name("reviewsWithTextCountAsString")
    stringAdapter.toJson(writer, value_.reviewsWithTextCountAsString)
    writer.name("totalReviewsCountAsString")
    stringAdapter.toJson(writer, value_.totalReviewsCountAsString)
    writer.name("filteredReviewsCountAsString")
    stringAdapter.toJson(writer, value_.filteredReviewsCountAsString)
    writer.endObject()
  }

  /**
   * The 55 equals the character count of the text: 20 for GeneratedJsonAdapter, 33 for the class
   * name and 2 for the parentheses.
   */
  public override fun toString(): String = StringFormat.build(55,
      "GeneratedJsonAdapter(ReviewAndRatingCountAsStringModel)")
}
