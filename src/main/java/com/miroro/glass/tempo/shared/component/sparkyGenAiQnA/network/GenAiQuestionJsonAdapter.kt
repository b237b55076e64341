/*
 * Maps GenAiQuestion to and from a JSON object of six optional string fields, all decoded and
 * encoded by a single String adapter. fromJson collects each recognised key into a local variable
 * and clears one mask bit per key. After endObject it builds the object directly when all six keys
 * were seen, or otherwise through a cached reflective constructor that fills in defaults for the
 * rest. The JSON key questionId is held in the local questionId and passed to the _questionId
 * property, and toJson writes it back under questionId.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class GenAiQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<GenAiQuestion>() {
    /**
     * A name's position in this list gives its branch number in fromJson and the mask bit that
     * branch clears, from answer at bit 0 through athAsset at bit 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("answer",
                             "question",
                             "questionId",
                             "requestId",
                             "source",
                             "athAsset")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "answer")

    @Volatile
    private var constructorCache: Constructor<GenAiQuestion>? = null
    override fun toString(): String = "GeneratedJsonAdapter(${"GenAiQuestion"})"
    override fun fromJson(reader: JsonReader): GenAiQuestion {
        var athAsset: String? = null
        var source: String? = null
        var questionId: String? = null
        var question: String? = null
        reader.beginObject()
        var requestId: String? = null
        var answer: String? = null
        // The six low bits track the six keys, and 0xffffffc0 is -1 with all six cleared. A
        // repeated key clears the same bit again, and the last value wins.
        var _set_: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped without changing the mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answer = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xfffffffe.toInt()
                }
                1 -> {
                    question = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xfffffffd.toInt()
                }
                2 -> {
                    questionId = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xfffffffb.toInt()
                }
                3 -> {
                    requestId = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xfffffff7.toInt()
                }
                4 -> {
                    source = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xffffffef.toInt()
                }
                5 -> {
                    athAsset = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was present: call the primary constructor, otherwise the defaults constructor
        return if (_set_ == 0xffffffc0.toInt()) {
            GenAiQuestion(answer = answer,
                          question = question,
                          _questionId = questionId,
                          requestId = requestId,
                          source = source,
                          athAsset = athAsset)
        } else {
            // Example: JSON with only answer and source clears bits 0 and 4, giving 0xffffffee, so
            // this path runs. Here question, questionId, requestId and athAsset take their
            // declared null defaults. The constructor is looked up once and kept in the volatile
            // field.
            val localConstructor: Constructor<GenAiQuestion>? = constructorCache
            ?: GenAiQuestion::class.java.getDeclaredConstructor(String::class.java,
                                                                String::class.java,
                                                                String::class.java,
                                                                String::class.java,
                                                                String::class.java,
                                                                String::class.java,
                                                                Int::class.javaPrimitiveType,
                                                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it}
            // The argument order must match the declared parameter order, followed by the mask and
            // a null marker slot.
            localConstructor!!.newInstance(answer,
                                           question,
                                           questionId,
                                           requestId,
                                           source,
                                           athAsset,
                                           _set_,
                                           null)
        }
    }

    /**
     * Writes all six keys in a fixed order, whichever of them were present when the object was
     * read.
     */
    override fun toJson(writer: JsonWriter, value_: GenAiQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        // The property _questionId goes back out under the JSON name questionId.
        writer.name("questionId")
        stringAdapter.toJson(writer, value_._questionId)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("athAsset")
        stringAdapter.toJson(writer, value_.athAsset)
        writer.endObject()
    }
}
