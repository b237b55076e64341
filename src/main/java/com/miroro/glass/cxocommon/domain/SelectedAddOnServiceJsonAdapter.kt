/*
 * Converts SelectedAddOnService to and from a JSON object with Moshi. fromJson reads names by
 * index from a fixed table into locals and clears one bit per property seen in an int mask. With
 * all twelve seen it calls the primary constructor; otherwise it calls Kotlin's defaults
 * constructor, found once by reflection and cached, so absent properties take the data class
 * defaults. Required properties use adapters whose null result throws, and optional ones pass null
 * through. toJson writes all twelve names in table order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectedAddOnServiceJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedAddOnService>() {

    /**
     * selectName returns each name's index in this list, so fromJson's case numbers and mask bits
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offerId",
        "quantity",
        "groupType",
        "isGiftEligible",
        "maxOrderAssociationQuantity",
        "error",
        "manufacturerName",
        "bundleComponent",
        "shortDescription",
        "linePrice",
        "serviceProviderName",
        "lineItemId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "offerId"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "quantity"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isGiftEligible"
    )

    /**
     * The boxed Double type lets this adapter return null; it serves both
     * maxOrderAssociationQuantity and linePrice.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "maxOrderAssociationQuantity"
    )

    private val errorAdapter: JsonAdapter<AddOnServiceError?> = moshi.adapter(
        AddOnServiceError::class.java,
        emptySet(),
        "error"
    )

    /**
     * It has the same String type as stringAdapter but is declared nullable; it serves
     * manufacturerName, shortDescription, serviceProviderName and lineItemId with no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "manufacturerName"
    )

    private val bundleComponentsAdapter: JsonAdapter<List<BundleComponent>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BundleComponent::class.java),
        emptySet(),
        "bundleComponent"
    )

    /**
     * Cached after the first lookup; concurrent first calls may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SelectedAddOnService>? = null

    override fun fromJson(reader: JsonReader): SelectedAddOnService {
        // Each property read clears its bit; any bit still set means that property takes its default value
        var mask = -1
        var offerId: String? = null
        var quantity = 0.0
        var groupType: String? = null
        var isGiftEligible = false
        var maxOrderAssociationQuantity: Double? = null
        var error: AddOnServiceError? = null
        var manufacturerName: String? = null
        var bundleComponent: List<BundleComponent>? = null
        var shortDescription: String? = null
        var linePrice: Double? = null
        var serviceProviderName: String? = null
        var lineItemId: String? = null
        reader.beginObject()

        // Unknown names are skipped with their values; a repeated name overwrites the earlier
        // value and clears the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For a required property, an explicit JSON null throws the exception built by
                // Util.unexpectedNull naming the property, instead of using the default.
                0 -> offerId = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "offerId",
                    "offerId",
                    reader
                ))
                    .also { mask = mask and (1.inv()) }

                1 -> quantity = (doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                ))
                    .also { mask = mask and (1 shl 1).inv() }

                2 -> groupType = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groupType",
                    "groupType",
                    reader
                ))
                    .also { mask = mask and (1 shl 2).inv() }

                3 -> isGiftEligible = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isGiftEligible",
                    "isGiftEligible",
                    reader
                ))
                    .also { mask = mask and (1 shl 3).inv() }

                // Optional properties clear their bit even on JSON null, so an explicit null is
                // kept rather than replaced by the default; here every optional default is null
                // anyway.
                4 -> maxOrderAssociationQuantity = nullableDoubleAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 4).inv() }

                5 -> error = errorAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 5).inv() }

                6 -> manufacturerName = nullableStringAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 6).inv() }

                7 -> bundleComponent = bundleComponentsAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 7).inv() }

                8 -> shortDescription = nullableStringAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 8).inv() }

                9 -> linePrice = nullableDoubleAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 9).inv() }

                10 -> serviceProviderName = nullableStringAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 10).inv() }

                11 -> lineItemId = nullableStringAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 11).inv() }
            }
        }
        reader.endObject()

        // -4096 is -1 with its twelve low bits cleared (0xFFFFF000), meaning every name was read.
        // offerId and groupType are then non-null because their bits clear only after a non-null
        // read.
        return if (mask == -4096) {
            SelectedAddOnService(
                offerId!!, quantity, groupType!!, isGiftEligible, maxOrderAssociationQuantity,
                error, manufacturerName, bundleComponent, shortDescription, linePrice,
                serviceProviderName, lineItemId
            )
        } else {
            // Nullable doubles are looked up as the boxed Double class and required ones as
            // primitive double, matching the constructor's declared types; the last two types are
            // the int mask and Kotlin's default-constructor marker.
            @Suppress("DEPRECATION") val localConstructor =
                constructorRef ?: SelectedAddOnService::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType,
                    AddOnServiceError::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Example: JSON with only offerId and quantity clears bits 0 and 1, giving mask -4
            // (0xFFFFFFFC). The constructor takes offerId and quantity from the JSON and uses
            // groupType "", isGiftEligible false and null for every other property; the final null
            // fills the marker parameter.
            @Suppress("DEPRECATION") localConstructor.newInstance(
                offerId,
                quantity,
                groupType,
                isGiftEligible,
                maxOrderAssociationQuantity,
                error,
                manufacturerName,
                bundleComponent,
                shortDescription,
                linePrice,
                serviceProviderName,
                lineItemId,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; otherwise the properties are written in
     * the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: SelectedAddOnService?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("groupType")
        stringAdapter.toJson(writer, value.groupType)
        writer.name("isGiftEligible")
        booleanAdapter.toJson(writer, value.isGiftEligible)
        writer.name("maxOrderAssociationQuantity")
        nullableDoubleAdapter.toJson(writer, value.maxOrderAssociationQuantity)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("manufacturerName")
        nullableStringAdapter.toJson(writer, value.manufacturerName)
        writer.name("bundleComponent")
        bundleComponentsAdapter.toJson(writer, value.bundleComponent)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value.shortDescription)
        writer.name("linePrice")
        nullableDoubleAdapter.toJson(writer, value.linePrice)
        writer.name("serviceProviderName")
        nullableStringAdapter.toJson(writer, value.serviceProviderName)
        writer.name("lineItemId")
        nullableStringAdapter.toJson(writer, value.lineItemId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is the exact length of the appended text.
        return StringBuilder(42).append("GeneratedJsonAdapter(SelectedAddOnService)").toString()
    }
}
