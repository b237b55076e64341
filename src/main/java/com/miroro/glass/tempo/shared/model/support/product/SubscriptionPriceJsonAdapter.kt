/*
 * Converts SubscriptionPrice to and from a JSON object with eleven fixed keys, using one Double
 * adapter and one String adapter from the supplied Moshi. fromJson stores each known key's value
 * and clears that key's bit in a mask. It then calls the primary constructor when all eleven keys
 * were read, or else the Kotlin defaults constructor, whose reflective handle is cached in
 * constructorRef. toJson writes all eleven keys back in options order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import text.StringFormat

import java.lang.reflect.Constructor

class SubscriptionPriceJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionPrice>() {
    /**
     * A name's position here is the index selectName returns, and that index picks both the branch
     * and the mask bit in fromJson, so reordering this list means renumbering both.
     */
    private val options = JsonReader.Options.of("duration", "durationUOM", "interestUOM", "intervalFrequency", "minPrice", "maxPrice", "percentageRate", "price", "priceString", "subscriptionString", "downPaymentString")
    /**
     * Shared by all five Double properties.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")
    /**
     * Shared by all six String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "durationUOM")
    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; concurrent
     * first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionPrice>? = null

    override fun fromJson(reader: JsonReader): SubscriptionPrice {
        reader.beginObject()
        var duration: Double? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        var durationUOM: String? = null
        var interestUOM: String? = null
        var intervalFrequency: String? = null
        var minPrice: Double? = null
        var maxPrice: Double? = null
        var percentageRate: Double? = null
        var price: Double? = null
        var priceString: String? = null
        var subscriptionString: String? = null
        var downPaymentString: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    duration = this.doubleAdapter.fromJson(reader)
                    // -2 is every bit except bit 0, so this clears bit 0; the later cases clear
                    // bits 1 to 10 the same way, each constant being the complement of a power of
                    // two.
                    mask = mask and -2
                }
                1 -> {
                    durationUOM = this.stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    interestUOM = this.stringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    intervalFrequency = this.stringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    minPrice = this.doubleAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    maxPrice = this.doubleAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    percentageRate = this.doubleAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    price = this.doubleAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    priceString = this.stringAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    subscriptionString = this.stringAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    downPaymentString = this.stringAdapter.fromJson(reader)
                    mask = mask and -1025
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with its low eleven bits cleared, so this holds only when every key was
        // read, even a key whose value was read as null. If only price was missing, bit 7 stays
        // set, mask is -1920, and the defaults path below runs.
        if (mask == -2048) {
            return SubscriptionPrice(duration, durationUOM, interestUOM, intervalFrequency, minPrice, maxPrice, percentageRate, price, priceString, subscriptionString, downPaymentString)
        }
        // Missing properties are filled in by the synthetic defaults constructor.
        var constructor = this.constructorRef
        if (constructor == null) {
            // The parameters are the eleven property types, followed by the Int mask and the
            // marker type that Kotlin appends to a constructor with default arguments.
            constructor = SubscriptionPrice::class.java.getDeclaredConstructor(Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // A set mask bit makes that constructor use the parameter's default, so the nulls passed
        // for missing keys are ignored; the last null fills the marker slot.
        return constructor.newInstance(duration, durationUOM, interestUOM, intervalFrequency, minPrice, maxPrice, percentageRate, price, priceString, subscriptionString, downPaymentString, mask, null)
    }

    override fun toJson(writer: JsonWriter, subscriptionPrice: SubscriptionPrice?) {
        // Null input throws here; wrap the adapter with nullSafe to write JSON null.
        if (subscriptionPrice == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        this.doubleAdapter.toJson(writer, subscriptionPrice.duration)
        writer.name("durationUOM")
        this.stringAdapter.toJson(writer, subscriptionPrice.durationUOM)
        writer.name("interestUOM")
        this.stringAdapter.toJson(writer, subscriptionPrice.interestUOM)
        writer.name("intervalFrequency")
        this.stringAdapter.toJson(writer, subscriptionPrice.intervalFrequency)
        writer.name("minPrice")
        this.doubleAdapter.toJson(writer, subscriptionPrice.minPrice)
        writer.name("maxPrice")
        this.doubleAdapter.toJson(writer, subscriptionPrice.maxPrice)
        writer.name("percentageRate")
        this.doubleAdapter.toJson(writer, subscriptionPrice.percentageRate)
        writer.name("price")
        this.doubleAdapter.toJson(writer, subscriptionPrice.price)
        writer.name("priceString")
        this.stringAdapter.toJson(writer, subscriptionPrice.priceString)
        writer.name("subscriptionString")
        this.stringAdapter.toJson(writer, subscriptionPrice.subscriptionString)
        writer.name("downPaymentString")
        this.stringAdapter.toJson(writer, subscriptionPrice.downPaymentString)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(39, "GeneratedJsonAdapter(SubscriptionPrice)")
    }
}
