/*
 * Maps Rewards to and from a JSON object with ten optional keys, using the JSON names rewardAmt
 * and state for the rewardAmount and _state properties. fromJson reads the keys in any order
 * through String, Boolean, Int and Double adapters from the Moshi instance. It skips unknown keys
 * and clears one mask bit per key seen. When all ten keys were seen the plain constructor runs;
 * otherwise a reflectively found constructor, cached in a volatile field, fills the missing
 * properties from their null defaults. toJson writes all ten keys in declaration order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RewardsJsonAdapter(moshi: Moshi) : JsonAdapter<Rewards>() {
    /**
     * Index i here is branch i in fromJson and bit i of mask_. Adding a key means adding a branch,
     * a bit and a constructor parameter together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cbOffer", "description", "eligible", "expiry", "minQuantity", "promotionId", "rewardAmt", "selectionToken", "state", "term")

    /**
     * One String adapter is shared by all seven String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "cbOffer")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "eligible")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "minQuantity")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet<Annotation>(), "rewardAmount")

    /**
     * Filled on the first read that lacks any key and reused after that. It is volatile so the
     * stored constructor is visible across threads.
     */
    @Volatile
    private var constructorCache: Constructor<Rewards>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Rewards)"

    override fun fromJson(reader: JsonReader): Rewards {
        var cbOffer: String? = null
        var description: String? = null
        var eligible: Boolean? = null
        var expiry: String? = null
        var minQuantity: Int? = null
        var promotionId: String? = null
        var rewardAmount: Double? = null
        var selectionToken: String? = null
        var state: String? = null
        var term: String? = null
        // Bits 0 to 9 each stay set until their key is read, and bits above 9 are never touched.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cbOffer = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffe.toInt()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffd.toInt()
                }
                2 -> {
                    eligible = booleanAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffb.toInt()
                }
                3 -> {
                    expiry = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffff7.toInt()
                }
                4 -> {
                    minQuantity = integerAdapter.fromJson(reader)
                    mask_ = mask_ and 0xffffffef.toInt()
                }
                5 -> {
                    promotionId = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xffffffdf.toInt()
                }
                6 -> {
                    rewardAmount = doubleAdapter.fromJson(reader)
                    mask_ = mask_ and 0xffffffbf.toInt()
                }
                7 -> {
                    selectionToken = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xffffff7f.toInt()
                }
                8 -> {
                    // The JSON key state is stored in the _state property, whose text Rewards
                    // turns into stateEnum.
                    state = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffeff.toInt()
                }
                9 -> {
                    term = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has the low ten bits cleared, meaning every key was present. Example: a
        // payload with only eligible and rewardAmt clears bits 2 and 6, giving 0xffffffbb. Eight
        // bits are still set, so eight properties take their null defaults.
        if (mask_ == 0xfffffc00.toInt()) {
            return Rewards(
                    cbOffer = cbOffer,
                    description = description,
                    eligible = eligible,
                    expiry = expiry,
                    minQuantity = minQuantity,
                    promotionId = promotionId,
                    rewardAmount = rewardAmount,
                    selectionToken = selectionToken,
                    _state = state,
                    term = term)
        } else {
            val localConstructor: Constructor<Rewards>? = constructorCache
            val constructor: Constructor<Rewards> = localConstructor ?:
                    Rewards::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                            String::class.java, Double::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            // The argument order must match the parameter types given to getDeclaredConstructor:
            // the ten properties, then mask_, then null for the marker slot.
            return constructor.newInstance(cbOffer, description, eligible, expiry, minQuantity, promotionId,
                    rewardAmount, selectionToken, state, term, mask_, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Rewards?) {
        // A null input is refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cbOffer")
        stringAdapter.toJson(writer, value_.cbOffer)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("eligible")
        booleanAdapter.toJson(writer, value_.eligible)
        writer.name("expiry")
        stringAdapter.toJson(writer, value_.expiry)
        writer.name("minQuantity")
        integerAdapter.toJson(writer, value_.minQuantity)
        writer.name("promotionId")
        stringAdapter.toJson(writer, value_.promotionId)
        // Written under rewardAmt, the same key fromJson reads, so a round trip keeps the value.
        writer.name("rewardAmt")
        doubleAdapter.toJson(writer, value_.rewardAmount)
        writer.name("selectionToken")
        stringAdapter.toJson(writer, value_.selectionToken)
        writer.name("state")
        stringAdapter.toJson(writer, value_._state)
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
