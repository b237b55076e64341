/*
 * Converts GenAIItemQAConfig to and from a JSON object with Moshi. fromJson walks the object's
 * keys, decodes strings with one shared adapter and the FAQ section with its own adapter, and
 * clears one mask bit per constructor parameter found. If all eight were found, it calls the
 * primary constructor. Otherwise it calls a reflective defaults constructor, found once and
 * cached, with the mask deciding which defaults apply. toJson writes all eight fields back under
 * the same key names.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenAIItemQAConfigJsonAdapter(moshi: Moshi) : JsonAdapter<GenAIItemQAConfig>() {

    @Volatile
    private var constructorRef: Constructor<GenAIItemQAConfig>? = null

    /**
     * The positions here, 0 to 7, are the values selectName returns. They must line up with the
     * when branches and with the mask bits 1 << index.
     */
    private val options = JsonReader.Options.of(
        "type",
        "athModule",
        "headingText",
        "maxQuestions",
        "backgroundColor",
        "searchPlaceHolder",
        "shouldCheckItemSummaryAvailability",
        "frequentlyAskedQuestions"
    )

    /**
     * Shared by all seven string keys.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    /**
     * Reads the nested frequentlyAskedQuestions object through that class's own adapter.
     */
    private val frequentlyAskedQuestionsAdapter = moshi.adapter<GenAiFrequentlyAskedQuestions>(
        GenAiFrequentlyAskedQuestions::class.java,
        emptySet(),
        "frequentlyAskedQuestions"
    )

    override fun fromJson(reader: JsonReader): GenAIItemQAConfig? {
        reader.beginObject()

        var _type: String? = null
        var _athModule: String? = null
        var _headingText: String? = null
        var _maxQuestions: String? = null
        var _backgroundColor: String? = null
        var _searchPlaceHolder: String? = null
        var _shouldCheckItemSummaryAvailability: String? = null
        var _frequentlyAskedQuestions: GenAiFrequentlyAskedQuestions? = null
        // A cleared bit marks a constructor parameter that was read; set bits fall back to defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch stores the value and clears bit 1 << index. A null JSON value still
                // counts as present, and a later duplicate key replaces the earlier value.
                0 -> {
                    _type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    _athModule = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    _headingText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    _maxQuestions = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    _backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    _searchPlaceHolder = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                // The flag stays raw text here. GenAIItemQAConfig turns it into a Boolean later.
                6 -> {
                    _shouldCheckItemSummaryAvailability = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    _frequentlyAskedQuestions = frequentlyAskedQuestionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }

        reader.endObject()

        // -256 is -1 with bits 0–7 cleared, meaning all eight keys were read. Example: a payload
        // with only type and headingText leaves -1 & ~1 & ~4 = -6, which fails this check.
        if (mask0 == -256) {
            return GenAIItemQAConfig(
                type = _type,
                athModule = _athModule,
                headingText = _headingText,
                _maxQuestions = _maxQuestions,
                backgroundColor = _backgroundColor,
                searchPlaceHolder = _searchPlaceHolder,
                _shouldCheckItemSummaryAvailability = _shouldCheckItemSummaryAvailability,
                frequentlyAskedQuestions = _frequentlyAskedQuestions
            )
        }

        // Parameter types must match the constructor in order: eight fields, then the int mask and
        // the marker. A mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor = this.constructorRef ?: GenAIItemQAConfig::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            GenAiFrequentlyAskedQuestions::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The final null fills the marker slot. Set mask bits make the constructor use defaults
        // for those positions and ignore the null values passed in.
        return localConstructor.newInstance(
            _type,
            _athModule,
            _headingText,
            _maxQuestions,
            _backgroundColor,
            _searchPlaceHolder,
            _shouldCheckItemSummaryAvailability,
            _frequentlyAskedQuestions,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: GenAIItemQAConfig?) {
        // Callers needing to write null must wrap the adapter with nullSafe().
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        // The raw _maxQuestions and _shouldCheckItemSummaryAvailability strings are written rather
        // than derived values, so the input text round-trips unchanged.
        with(writer) {
            name("type")
            stringAdapter.toJson(writer, value.type)
            name("athModule")
            stringAdapter.toJson(writer, value.athModule)
            name("headingText")
            stringAdapter.toJson(writer, value.headingText)
            name("maxQuestions")
            stringAdapter.toJson(writer, value._maxQuestions)
            name("backgroundColor")
            stringAdapter.toJson(writer, value.backgroundColor)
            name("searchPlaceHolder")
            stringAdapter.toJson(writer, value.searchPlaceHolder)
            name("shouldCheckItemSummaryAvailability")
            stringAdapter.toJson(writer, value._shouldCheckItemSummaryAvailability)
            name("frequentlyAskedQuestions")
            frequentlyAskedQuestionsAdapter.toJson(writer, value.frequentlyAskedQuestions)
        }

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GenAIItemQAConfig" + ")"
}
