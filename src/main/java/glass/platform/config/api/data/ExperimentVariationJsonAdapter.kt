/*
 * Reads and writes ExperimentVariation as a JSON object through Moshi, handing each property to a
 * per-type adapter built once from the Moshi instance. fromJson matches keys against a fixed
 * options table and records in a bitmask which of the three properties it saw. It then calls
 * either the plain constructor or Kotlin's default-filling constructor, so that absent keys get
 * the class defaults. That second constructor is found by reflection on first need and cached in a
 * volatile field.
 */
package glass.platform.config.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExperimentVariationJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentVariation>() {

    // Synthetic constructor that fills in default values, looked up on first use
    @Volatile
    private var constructorRef: Constructor<ExperimentVariation>? = null

    /**
     * The order here fixes the index selectName returns, so the branches in fromJson must stay in
     * step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "experiment_spec", "variation_specs", "experiment_count"
    )

    private val experimentSpecAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "experimentSpec")
    private val variationSpecsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "variationSpecs"
    )
    private val experimentCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "experimentCount")

    override fun toJson(writer: JsonWriter, value: ExperimentVariation?) {
        // Keys are written in a fixed order, and all three are written for every call.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("experiment_spec")
        experimentSpecAdapter.toJson(writer, value.experimentSpec)
        writer.name("variation_specs")
        variationSpecsAdapter.toJson(writer, value.variationSpecs)
        writer.name("experiment_count")
        experimentCountAdapter.toJson(writer, value.experimentCount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExperimentVariation {
        var experimentSpec: String? = null
        var variationSpecs: List<String>? = null
        var experimentCount: Int = 0
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    experimentSpec = experimentSpecAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    variationSpecs = variationSpecsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit JSON null for the count fails here because the Int property
                    // cannot hold it. A missing key instead keeps the default zero.
                    experimentCount = experimentCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("experimentCount", "experiment_count", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all three bits cleared the mask is -1 and not 7, which is -8. Every value then came
        // from the JSON, so the primary constructor needs no defaults.
        if (mask == -8) {
            return ExperimentVariation(
                experimentSpec = experimentSpec,
                variationSpecs = variationSpecs,
                experimentCount = experimentCount
            )
        }
        // The parameters are the three properties, then the mask int, then the marker that
        // Kotlin's default-argument constructor takes.
        val constructor = constructorRef
            ?: ExperimentVariation::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits tell the constructor which defaults to apply. With only experiment_count
        // present the mask is -5, so experimentSpec and variationSpecs take their defaults.
        return constructor.newInstance(experimentSpec, variationSpecs, experimentCount, mask, null)
    }

    /**
     * The buffer is sized to the exact 41 characters of the label.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ExperimentVariation)") }
}
