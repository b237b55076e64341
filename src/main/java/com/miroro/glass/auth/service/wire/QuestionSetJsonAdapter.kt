/*
 * Converts QuestionSet to and from a JSON object with one key, questions, and hands the list to a
 * List adapter whose elements go through Moshi's adapter for Question. fromJson ignores unknown
 * keys and throws when questions is null or absent. toJson rejects a null QuestionSet.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class QuestionSetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionSet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("questions")

  /**
   * The element type is Question rather than Question?, because Java reflection types carry no
   * Kotlin nullability.
   */
  private val questionsAdapter: JsonAdapter<List<Question?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java),
          emptySet(), "questions")

  override fun fromJson(reader: JsonReader): QuestionSet {
    var questions: List<Question?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> questions = questionsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("questions", "questions", reader)
      }
    }
    reader.endObject()
    return QuestionSet(questions ?: throw Util.missingProperty("questions",
        "questions", reader))
  }

  override fun toJson(writer: JsonWriter, value: QuestionSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questions")
    questionsAdapter.toJson(writer, value.questions)
    writer.endObject()
  }

  /**
   * 33 = 21 for the prefix + 11 for QuestionSet + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("QuestionSet").append(')')
  }
}
