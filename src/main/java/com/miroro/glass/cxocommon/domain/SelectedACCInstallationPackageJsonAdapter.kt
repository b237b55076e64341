/*
 * Converts SelectedACCInstallationPackage to and from a JSON object with Moshi, reusing one
 * adapter per value type that the constructor obtains from the given Moshi instance. fromJson
 * matches each name against a fixed options table, stores the value in a local and clears that
 * property's bit in an int mask. When every property was seen it calls the primary constructor;
 * otherwise it finds Kotlin's defaults constructor once by reflection, caches it, and passes the
 * mask so absent properties get their defaults. toJson writes all eight properties in a fixed
 * order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SelectedACCInstallationPackageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectedACCInstallationPackage>() {

    /**
     * Each name's position here is the index selectName returns, so the case numbers in fromJson
     * and the bit each case clears follow this order; reordering only this list would put values
     * into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offerId",
        "quantity",
        "groupType",
        "name",
        "pricePerTire",
        "linePrice",
        "bundleComponent",
        "isExplicitPackageSelection"
    )

    /**
     * One adapter serves offerId, groupType and name; the name argument only labels it with the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "offerId"
    )

    /**
     * One primitive double adapter serves quantity, pricePerTire and linePrice.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "quantity"
    )

    private val bundleComponentsAdapter: JsonAdapter<List<BundleComponent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BundleComponent::class.java),
        emptySet(),
        "bundleComponent"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isExplicitPackageSelection"
    )

    /**
     * Filled on the first fromJson call that needs defaults; if two threads race, each looks it up
     * and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SelectedACCInstallationPackage>? = null

    override fun fromJson(reader: JsonReader): SelectedACCInstallationPackage {
        // Each property read clears its bit; any bit still set means that property takes its default value
        var mask = -1
        // A required string still null after the loop means its name never appeared, and the mask
        // records that.
        var offerId: String? = null
        var quantity = 0.0
        var groupType: String? = null
        var name: String? = null
        var pricePerTire = 0.0
        var linePrice = 0.0
        var bundleComponent: List<BundleComponent>? = null
        var isExplicitPackageSelection = false
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values; a repeated name is
            // read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For a required property, an explicit JSON null throws the exception built by
                // Util.unexpectedNull naming the property, rather than falling back to a default.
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

                3 -> name = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                ))
                    .also { mask = mask and (1 shl 3).inv() }

                4 -> pricePerTire = (doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pricePerTire",
                    "pricePerTire",
                    reader
                ))
                    .also { mask = mask and (1 shl 4).inv() }

                5 -> linePrice = (doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "linePrice",
                    "linePrice",
                    reader
                ))
                    .also { mask = mask and (1 shl 5).inv() }

                // Only bundleComponent accepts JSON null; it is stored as null and its bit is
                // still cleared.
                6 -> bundleComponent = bundleComponentsAdapter.fromJson(reader)
                    .also { mask = mask and (1 shl 6).inv() }

                7 -> isExplicitPackageSelection =
                    (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isExplicitPackageSelection",
                        "isExplicitPackageSelection",
                        reader
                    )).also { mask = mask and (1 shl 7).inv() }
            }
        }
        reader.endObject()

        // Clearing all eight low bits of -1 leaves -256 (0xFFFFFF00), so this branch means every
        // property was present; the non-null assertions hold because a required bit is cleared
        // only after a non-null read.
        return if (mask == -256) {
            SelectedACCInstallationPackage(
                offerId!!, quantity, groupType!!, name!!, pricePerTire,
                linePrice, bundleComponent, isExplicitPackageSelection
            )
        } else {
            // These types must match the defaults constructor exactly: the eight properties, then
            // the int mask and the marker type. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            @Suppress("DEPRECATION")
            val localConstructor = constructorRef ?: SelectedACCInstallationPackage::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }

            // Example: JSON without linePrice and bundleComponent leaves bits 5 and 6 set, so the
            // mask is -256 + 32 + 64 = -160, and the constructor uses defaults for those two; the
            // trailing null fills the marker parameter.
            @Suppress("DEPRECATION")
            localConstructor.newInstance(
                offerId,
                quantity,
                groupType,
                name,
                pricePerTire,
                linePrice,
                bundleComponent,
                isExplicitPackageSelection,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws because this adapter is not null-safe; otherwise every property is
     * written, including a null bundleComponent.
     */
    override fun toJson(writer: JsonWriter, value: SelectedACCInstallationPackage?) {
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
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pricePerTire")
        doubleAdapter.toJson(writer, value.pricePerTire)
        writer.name("linePrice")
        doubleAdapter.toJson(writer, value.linePrice)
        writer.name("bundleComponent")
        bundleComponentsAdapter.toJson(writer, value.bundleComponent)
        writer.name("isExplicitPackageSelection")
        booleanAdapter.toJson(writer, value.isExplicitPackageSelection)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 52 is the exact length of the appended text.
        return StringBuilder(52)
            .append("GeneratedJsonAdapter(SelectedACCInstallationPackage)").toString()
    }
}
