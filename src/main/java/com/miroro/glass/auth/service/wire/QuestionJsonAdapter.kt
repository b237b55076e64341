/*
 * Converts Question to and from JSON with the keys questionText and questionChoices. fromJson
 * records in bit 0 of mask0 whether questionText appeared. If it did, the public constructor is
 * called; otherwise a cached reflective constructor supplies the default for questionText.
 * questionChoices must be present and non-null, while questionText may be null.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question>() {
  private val options: JsonReader.Options = JsonReader.Options.of("questionText", "questionChoices")

  private val questionTextAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "questionText")

  /**
   * The parameterized List<String> type makes Moshi return a list adapter that reads each element
   * with its String adapter.
   */
  private val questionChoicesAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "questionChoices"
  )

  @Volatile
  private var constructorRef: Constructor<Question>? = null

  override fun fromJson(reader: JsonReader): Question {
    var questionText: String? = null
    var questionChoices: List<String>? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    // Only bit 0 (questionText) is tracked, so -1 after the loop means the key never appeared.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null questionText is kept and clears bit 0, giving the same null as the
          // default but through the direct constructor.
          questionText = questionTextAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> questionChoices = questionChoicesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("questionChoices", "questionChoices", reader)
      }
    }
    reader.endObject()
    // Example: with questionText present, -1 and ~1 = -2, which matches (1 shl 0).inv(), so
    // Question is built directly; if it is absent, mask0 stays -1 and the reflective path runs.
    if (mask0 == (1 shl 0).inv()) {
      return Question(questionText, questionChoices ?: throw
          Util.missingProperty("questionChoices", "questionChoices", reader))
    }
    // Missing defaulted parameters are filled in by the synthetic defaults constructor
    val localConstructor: Constructor<Question> = this.constructorRef
        ?: Question::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Bit 0 is still set, so the defaults constructor uses questionText's default; the final null
    // is the marker argument.
    return localConstructor.newInstance(questionText, questionChoices ?: throw
        Util.missingProperty("questionChoices", "questionChoices", reader), mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Question?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionText")
    questionTextAdapter.toJson(writer, value.questionText)
    writer.name("questionChoices")
    questionChoicesAdapter.toJson(writer, value.questionChoices)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Question").append(')')
  }
}
