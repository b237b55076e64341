/*
 * Converts Fitments to and from a JSON object with ten keys, each handed to a typed adapter taken
 * from the Moshi instance at construction. toJson writes every key in a fixed order. fromJson
 * matches keys by index, keeps each value in a local and records in a bit mask which keys
 * appeared. If any key was missing, it builds the object through the Kotlin constructor that takes
 * that mask, looked up once by reflection and kept in a field shared across calls, so absent
 * properties get their declared defaults.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class FitmentsJsonAdapter(moshi: Moshi) : JsonAdapter<Fitments>() {

    /**
     * The order of these strings fixes the index selectName returns, and index i clears bit i of
     * the mask, so reordering them means moving the matching when branches and mask values too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "partTypeIDs", "result", "labels", "savedVehicle", "fitmentForms", "redirectUrl",
        "isNarrowSearch", "fitmentOptionalFields", "fitmentType", "isPeakPerformanceMode"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "partTypeIDs"
    )

    private val nullableFitmentResultAdapter: JsonAdapter<FitmentResult?> = moshi.adapter(
        FitmentResult::class.java, emptySet(), "result"
    )

    private val nullableTempoFitmentLabelsAdapter: JsonAdapter<TempoFitmentLabels?> = moshi.adapter(
        TempoFitmentLabels::class.java, emptySet(), "labels"
    )

    private val nullableFitmentVehicleAdapter: JsonAdapter<FitmentVehicle?> = moshi.adapter(
        FitmentVehicle::class.java, emptySet(), "savedVehicle"
    )

    private val nullableListOfFitmentFormAdapter: JsonAdapter<List<FitmentForm>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FitmentForm::class.java), emptySet(), "fitmentForms"
    )

    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(
        CallToAction::class.java, emptySet(), "redirectUrl"
    )

    /**
     * Shared by isNarrowSearch and isPeakPerformanceMode; the object type lets a JSON null be read
     * and written, which a primitive boolean cannot hold.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isNarrowSearch"
    )

    private val nullableListOfTempoFitmentFieldAdapter: JsonAdapter<List<TempoFitmentField>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TempoFitmentField::class.java
            ), emptySet(), "fitmentOptionalFields"
        )

    /**
     * The third argument names the property _fitmentType, while the JSON key read and written for
     * it is fitmentType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "_fitmentType"
    )

    /**
     * Volatile makes a constructor stored by one thread visible to others; two threads racing may
     * both look it up and store the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<Fitments>? = null
    override fun toJson(writer: JsonWriter, value_: Fitments?) {
        var value_ = value_
        // A null Fitments throws instead of becoming JSON null; callers needing null support use
        // nullSafe, as the message says.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Null properties are still passed to their adapters; whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("partTypeIDs")
        nullableListOfStringAdapter.toJson(writer, value_.partTypeIDs)
        writer.name("result")
        nullableFitmentResultAdapter.toJson(writer, value_.result)
        writer.name("labels")
        nullableTempoFitmentLabelsAdapter.toJson(writer, value_.labels)
        writer.name("savedVehicle")
        nullableFitmentVehicleAdapter.toJson(writer, value_.savedVehicle)
        writer.name("fitmentForms")
        nullableListOfFitmentFormAdapter.toJson(writer, value_.fitmentForms)
        writer.name("redirectUrl")
        nullableCallToActionAdapter.toJson(writer, value_.redirectUrl)
        writer.name("isNarrowSearch")
        nullableBooleanAdapter.toJson(writer, value_.isNarrowSearch)
        writer.name("fitmentOptionalFields")
        nullableListOfTempoFitmentFieldAdapter.toJson(writer, value_.fitmentOptionalFields)
        writer.name("fitmentType")
        nullableStringAdapter.toJson(writer, value_._fitmentType)
        writer.name("isPeakPerformanceMode")
        nullableBooleanAdapter.toJson(writer, value_.isPeakPerformanceMode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Fitments? {
        var reader = reader
        // beginObject throws when the next token is not an object, including JSON null, so reading
        // a nullable value also needs nullSafe.
        reader.beginObject()
        // -1 has all bits set, and each key found clears its bit. A key given as JSON null still
        // clears it, so the explicit null overrides any default. A repeated key is read again and
        // the last value wins.
        var localMask = -1
        var partTypeIDs: List<String>? = null
        var result: FitmentResult? = null
        var labels: TempoFitmentLabels? = null
        var savedVehicle: FitmentVehicle? = null
        var fitmentForms: List<FitmentForm>? = null
        var redirectUrl: CallToAction? = null
        var isNarrowSearch: Boolean? = null
        var fitmentOptionalFields: List<TempoFitmentField>? = null
        var fitmentType: String? = null
        var isPeakPerformanceMode: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    partTypeIDs = nullableListOfStringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    result = nullableFitmentResultAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    labels = nullableTempoFitmentLabelsAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    savedVehicle = nullableFitmentVehicleAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    fitmentForms = nullableListOfFitmentFormAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
                5 -> {
                    redirectUrl = nullableCallToActionAdapter.fromJson(reader)
                    localMask = localMask and 32.inv()
                }
                6 -> {
                    isNarrowSearch = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 64.inv()
                }
                7 -> {
                    fitmentOptionalFields =
                        nullableListOfTempoFitmentFieldAdapter.fromJson(reader)
                    localMask = localMask and 128.inv()
                }
                8 -> {
                    fitmentType = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 256.inv()
                }
                9 -> {
                    isPeakPerformanceMode = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 512.inv()
                }
            }
        }
        reader.endObject()
        // All ten bits cleared means every property was present, so no defaults are needed
        return if (localMask == 1023.inv()) {
            Fitments(
                partTypeIDs, result, labels, savedVehicle, fitmentForms,
                redirectUrl,
                isNarrowSearch, fitmentOptionalFields, fitmentType,
                isPeakPerformanceMode
            )
        } else {
            // Example: if only result and labels appeared, the mask is ~6, so bits 0 and 3 to 9
            // stay set and those eight properties take their declared defaults while the two
            // values read are kept.
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // Parameters follow the property order, then an int for the mask and a marker
                // type; the three List entries erase to the same class, so only position tells
                // them apart.
                localConstructor = Fitments::class.java.getDeclaredConstructor(
                    List::class.java,
                    FitmentResult::class.java,
                    TempoFitmentLabels::class.java,
                    FitmentVehicle::class.java,
                    List::class.java,
                    CallToAction::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = localConstructor
            }

            // The trailing null fills the marker parameter, which carries no value.
            localConstructor.newInstance(
                partTypeIDs,
                result,
                labels,
                savedVehicle,
                fitmentForms,
                redirectUrl,
                isNarrowSearch,
                fitmentOptionalFields,
                fitmentType,
                isPeakPerformanceMode,
                localMask,
                null
            )
        }
    }

    /**
     * Returns the adapter's label as produced by StringFormat.build.
     */
    override fun toString(): String {
        return StringFormat.build(30, "GeneratedJsonAdapter(Fitments)")
    }
}
