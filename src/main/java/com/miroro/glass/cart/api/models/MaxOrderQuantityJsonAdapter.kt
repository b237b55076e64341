/*
 * Converts MaxOrderQuantity to and from a JSON object with integer keys pickup,
 * unscheduledDelivery and delivery. fromJson fills locals while recording in a bit mask which keys
 * appeared. It then uses the primary constructor when all three were present, or a reflected
 * defaults constructor otherwise. toJson always writes all three keys in that order. The reflected
 * constructor is looked up once and cached for later calls.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaxOrderQuantityJsonAdapter(moshi: Moshi) : JsonAdapter<MaxOrderQuantity>() {
    /**
     * Option indexes 0 to 2 match the when branches in fromJson, so reordering these names means
     * reordering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pickup", "unscheduledDelivery", "delivery")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pickup")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing here
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MaxOrderQuantity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MaxOrderQuantity)"

    override fun fromJson(reader: JsonReader): MaxOrderQuantity {
        var pickup: Int? = 0
        var unscheduledDelivery: Int? = 0
        var delivery: Int? = 0
        // Every bit starts set and is cleared when its key is read: bit 0 is pickup, bit 1 is
        // unscheduledDelivery, bit 2 is delivery.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pickup = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickup", "pickup", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    unscheduledDelivery = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unscheduledDelivery", "unscheduledDelivery", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    delivery = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        return if (mask0 == -8) {
            MaxOrderQuantity(
                pickup as Int,
                unscheduledDelivery as Int,
                delivery as Int
            )
        } else {
            val ctor = constructorRef ?: MaxOrderQuantity::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            
            // Bits still set in mask0 tell this constructor which parameters take their declared
            // defaults; for input {"pickup":5}, mask0 is -2, so the two unread zeros passed here
            // are not used.
            ctor.newInstance(pickup, unscheduledDelivery, delivery, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaxOrderQuantity?) {
        val v = value_ ?: throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pickup")
        intAdapter.toJson(writer, v.pickup)
        writer.name("unscheduledDelivery")
        intAdapter.toJson(writer, v.unscheduledDelivery)
        writer.name("delivery")
        intAdapter.toJson(writer, v.delivery)
        writer.endObject()
    }
}
