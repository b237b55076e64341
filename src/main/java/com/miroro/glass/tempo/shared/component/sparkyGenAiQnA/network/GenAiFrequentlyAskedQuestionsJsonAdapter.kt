/*
 * Converts GenAiFrequentlyAskedQuestions to and from a JSON object with the keys error and
 * questions. Each value goes through a child adapter taken from the supplied Moshi instance.
 * fromJson reads the names in any order and records in a bitmask which of the two keys appeared.
 * It then builds the object through the plain constructor when both keys were seen, or otherwise
 * through a reflectively looked-up constructor that also takes the mask. toJson writes both keys
 * back in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class GenAiFrequentlyAskedQuestionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GenAiFrequentlyAskedQuestions>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, so reordering this
     * list means reordering the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("error", "questions")
    private val errorAdapter: JsonAdapter<GenAiQnAError?> =
        moshi.adapter(
            GenAiQnAError::class.java, emptySet(), "error")
    /**
     * Reads the questions array element by element into a list of GenAiQuestion.
     */
    private val questionsAdapter: JsonAdapter<List<GenAiQuestion>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                GenAiQuestion::class.java
            ), emptySet(), "_questions"
        )

    @Volatile
    private var constructorCache:
            Constructor<GenAiFrequentlyAskedQuestions>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GenAiFrequentlyAskedQuestions"})"
    override fun fromJson(reader: JsonReader): GenAiFrequentlyAskedQuestions {
        var _questions: List<GenAiQuestion>? = null
        reader.beginObject()
        var error: GenAiQnAError? = null
        // All bits start set. Reading error clears bit 0 and reading questions clears bit 1, so
        // when both keys are present the mask ends as 0xfffffffc.
        var _set__questions: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = errorAdapter.fromJson(reader)
                    _set__questions = _set__questions and 0xfffffffe.toInt()
                }
                1 -> {
                    _questions = questionsAdapter.fromJson(reader)
                    _set__questions = _set__questions and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was present: call the primary constructor, otherwise the defaults constructor
        return if (_set__questions == 0xfffffffc.toInt()) {
            GenAiFrequentlyAskedQuestions(
                error = error,
                _questions = _questions
            )
        } else {
            // If two threads race here, the lookup just runs twice. Parameters whose mask bit is
            // still set take their declared defaults.
            val localConstructor: Constructor<GenAiFrequentlyAskedQuestions>? = constructorCache
            ?: GenAiFrequentlyAskedQuestions::class.java.getDeclaredConstructor(GenAiQnAError::class.java,
                                                                                List::class.java,
                                                                                Int::class.javaPrimitiveType,
                                                                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it}
            localConstructor!!.newInstance(error,
                                           _questions,
                                           _set__questions,
                                           null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GenAiFrequentlyAskedQuestions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("questions")
        questionsAdapter.toJson(writer, value_._questions)
        writer.endObject()
    }
}
