/*
 * Converts PostPaidPlan objects to and from JSON objects with six keys. Each value goes to a Moshi
 * adapter that the constructor obtains once for that value's type. fromJson reads the keys in any
 * order into local variables and records in a bitmask which keys it saw. That mask decides between
 * a plain constructor call and a reflective call of PostPaidPlan's defaults constructor, whose
 * lookup is cached in constructorCache. toJson always writes all six keys in one fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PostPaidPlanJsonAdapter(moshi: Moshi) : JsonAdapter<PostPaidPlan>() {
    /**
     * The key order here fixes the indexes selectName returns: 0 is espOrderId through 5 is
     * devicePayment, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("espOrderId",
            "espOrderSummaryId", "isPostpaidExpired", "deviceDataPlan", "devicePlan",
            "devicePayment")

    /**
     * Shared by espOrderId and espOrderSummaryId; its results are never null-checked, so a JSON
     * null leaves the property null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "espOrderId")

    /**
     * Uses the boxed Boolean type so isPostpaidExpired can be read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isPostpaidExpired")

    private val deviceDataPlanAdapter: JsonAdapter<DeviceDataPlan> =
            moshi.adapter(DeviceDataPlan::class.java, emptySet(), "deviceDataPlan")

    private val devicePlanAdapter: JsonAdapter<DevicePlan> = moshi.adapter(DevicePlan::class.java,
            emptySet(), "devicePlan")

    /**
     * Built from the parameterized type List<PriceDetailRow>, so each element goes through the
     * PriceDetailRow adapter that Moshi supplies.
     */
    private val priceDetailRowListAdapter: JsonAdapter<List<PriceDetailRow>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PriceDetailRow::class.java), emptySet(),
            "devicePayment")

    /**
     * Filled on the first fromJson call that finds a key missing, and volatile so other threads
     * see the stored constructor; two threads may both do the lookup, and either stores the same
     * constructor.
     */
    @Volatile
    private var constructorCache: Constructor<PostPaidPlan>? = null

    public override fun fromJson(reader: JsonReader): PostPaidPlan? {
        var result: PostPaidPlan? = null
        // Starts with every bit set, and bit i is cleared when key i is read, so a set bit among
        // the low six means that property was absent from the JSON.
        var mask = -1
        reader.beginObject()

        var espOrderId: String? = null
var espOrderSummaryId: String? = null
var isPostpaidExpired: Boolean? = null
var deviceDataPlan: DeviceDataPlan? = null
var devicePlan: DevicePlan? = null
var devicePayment: List<PriceDetailRow>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Both the name and its value must be skipped so the reader is left on the next
                // name.
                reader.skipValue()
            }
            0 -> {
                espOrderId = stringAdapter.fromJson(reader)
                // The bit is cleared even when the value is null, so an explicit JSON null is kept
                // rather than replaced by a default; a repeated key just overwrites the variable.
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                espOrderSummaryId = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffffd.toInt()
            }
            2 -> {
                isPostpaidExpired = booleanAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                deviceDataPlan = deviceDataPlanAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
                devicePlan = devicePlanAdapter.fromJson(reader)
                mask = mask and 0xffffffef.toInt()
            }
            5 -> {
                devicePayment = priceDetailRowListAdapter.fromJson(reader)
                mask = mask and 0xffffffdf.toInt()
            }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, which is reached only when all six keys
        // appeared. Example: JSON with only espOrderId and devicePlan clears bits 0 and 4, giving
        // 0xffffffee, so the else branch runs.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = PostPaidPlan(espOrderId, espOrderSummaryId, isPostpaidExpired,
                    deviceDataPlan, devicePlan, devicePayment)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = constructorCache ?: PostPaidPlan::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    DeviceDataPlan::class.java, DevicePlan::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // The mask's set bits tell this constructor which arguments to ignore in favour of
            // defaults; the trailing null fills the marker parameter.
            result = localConstructor.newInstance(espOrderId,
                espOrderSummaryId,
                isPostpaidExpired,
                deviceDataPlan,
                devicePlan,
                devicePayment,
                mask,
                null)
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: PostPaidPlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("espOrderId")
        // Null properties still go to the nested adapters, which write JSON null; whether the name
        // stays in the output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.espOrderId)
        writer.name("espOrderSummaryId")
        stringAdapter.toJson(writer, value_.espOrderSummaryId)
        writer.name("isPostpaidExpired")
        booleanAdapter.toJson(writer, value_.isPostpaidExpired)
        writer.name("deviceDataPlan")
        deviceDataPlanAdapter.toJson(writer, value_.deviceDataPlan)
        writer.name("devicePlan")
        devicePlanAdapter.toJson(writer, value_.devicePlan)
        writer.name("devicePayment")
        priceDetailRowListAdapter.toJson(writer, value_.devicePayment)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PostPaidPlan").append(')') }
}
