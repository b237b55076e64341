/*
 * Converts ReviewSummary to and from JSON objects with Moshi. fromJson matches each key to its
 * index in options. It reads both text fields through one shared String adapter and the aspect
 * list through a List adapter, and skips unknown keys. It records the keys it read in a bit mask,
 * which chooses between the primary constructor and a reflective constructor that fills absent
 * properties with their defaults. toJson always writes all three keys.
 */
package com.miroro.glass.ugc.api

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat

class ReviewSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewSummary>() {
    @JvmField
    val options: Options = Options.of("summary", "summaryTitle", "summaryAspects")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "summary")

    @JvmField
    val summaryAspectsAdapter: JsonAdapter<List<SummaryAspect>> = moshi.adapter(Types.newParameterizedType(List::class.java, SummaryAspect::class.java), emptySet(), "summaryAspects")

    @Volatile
    @JvmField
    var constructorRef: Constructor<ReviewSummary>? = null

    override fun toString(): String = StringFormat.build(35, "GeneratedJsonAdapter(ReviewSummary)")

    override fun fromJson(reader: JsonReader): ReviewSummary {
        reader.beginObject()
        var summary: String? = null
        var summaryTitle: String? = null
        var summaryAspects: List<SummaryAspect>? = null
        // Every bit starts set, and each key read clears its own bit, so a bit still set
        // afterwards marks a property to default.
        var mask = -1
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; that key is
            // skipped along with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    summary = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, and summaryTitle does the same, while
                    // summaryAspects accepts null.
                    if (summary == null) {
                        throw Util.unexpectedNull("summary", "summary", reader)
                    }
                    mask = mask and 1.inv() // 0xFFFFFFFE
                }
                1 -> {
                    summaryTitle = stringAdapter.fromJson(reader)
                    if (summaryTitle == null) {
                        throw Util.unexpectedNull("summaryTitle", "summaryTitle", reader)
                    }
                    mask = mask and 2.inv() // 0xFFFFFFFD
                }
                2 -> {
                    summaryAspects = this.summaryAspectsAdapter.fromJson(reader)
                    mask = mask and 4.inv() // 0xFFFFFFFB
                }
            }
        }
        reader.endObject()
        // All three properties present: call the primary constructor, else the synthetic defaults constructor
        val instance = if (mask == -8) {
            ReviewSummary(summary!!, summaryTitle!!, summaryAspects)
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // These types match the Kotlin synthetic default-arguments constructor: the three
                // properties, an int mask of which to default, and the marker class.
                val paramTypes = arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructor = ReviewSummary::class.java.getDeclaredConstructor(*paramTypes)
                // Cached so later decodes skip the reflective lookup; volatile makes the stored
                // reference visible across threads.
                this.constructorRef = constructor
            }
            // The mask is passed unchanged, and null fills the marker parameter.
            constructor!!.newInstance(summary, summaryTitle, summaryAspects, mask, null)
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value: ReviewSummary?) {
        if (value == null) {
            // Only non-null values are written; nullable output needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        this.stringAdapter.toJson(writer, value.summary)
        writer.name("summaryTitle")
        this.stringAdapter.toJson(writer, value.summaryTitle)
        writer.name("summaryAspects")
        this.summaryAspectsAdapter.toJson(writer, value.summaryAspects)
        writer.endObject()
    }
}
