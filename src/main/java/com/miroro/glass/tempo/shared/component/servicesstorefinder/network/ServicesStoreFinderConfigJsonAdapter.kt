/*
 * Moshi adapter for ServicesStoreFinderConfig that hands the nested card and bottom sheet objects
 * to their own adapters. fromJson records the three constructor fields in a bit mask and builds
 * the object directly or through the cached defaults constructor. Only then does it assign
 * athModule, which is not a constructor parameter. toJson writes all four keys, athModule
 * included, in the order of options.
 */
package com.miroro.glass.tempo.shared.component.servicesstorefinder.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServicesStoreFinderConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServicesStoreFinderConfig>() {

    /**
     * Index order matters here: selectName returns 0 to 3 in this order, and the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceType",
        "servicesStoreFinderCard",
        "servicesStoreFinderBottomSheet",
        "athModule"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceType")

    /**
     * Nested card objects go to whichever adapter Moshi supplies for ServicesStoreFinderCard.
     */
    private val cardAdapter: JsonAdapter<ServicesStoreFinderCard?> =
        moshi.adapter(ServicesStoreFinderCard::class.java, emptySet(), "card")

    private val bottomSheetAdapter: JsonAdapter<StoreSelectorBottomSheetOverride?> =
        moshi.adapter(StoreSelectorBottomSheetOverride::class.java, emptySet(), "bottomSheetOverride")

    @Volatile
    private var cachedConstructor: Constructor<ServicesStoreFinderConfig>? = null

    override fun fromJson(reader: JsonReader): ServicesStoreFinderConfig {
        var serviceType: String? = null
        var card: ServicesStoreFinderCard? = null
        var bottomSheetOverride: StoreSelectorBottomSheetOverride? = null
        var athModule: String? = null
        // True only if the athModule key appeared. If it appeared with a null value, null is
        // assigned.
        var set0 = false
        // Bits 0 to 2 map to serviceType, card and bottomSheetOverride, and each bit is cleared
        // when its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    card = cardAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bottomSheetOverride = bottomSheetAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    athModule = stringAdapter.fromJson(reader)
                    set0 = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -8, with the three low bits cleared. For example, if only serviceType and
        // card are present, the mask is -1 and ~1 and ~2 = 0xfffffffc, so bottomSheetOverride
        // takes its default through the reflective path.
        val result: ServicesStoreFinderConfig = if (mask0 == 0xfffffff8.toInt()) {
            ServicesStoreFinderConfig(
                serviceType = serviceType,
                card = card,
                bottomSheetOverride = bottomSheetOverride
            )
        } else {
            // The parameter types must match the data class constructor exactly, followed by the
            // Int mask and the marker class, or getDeclaredConstructor throws.
            val localConstructor = cachedConstructor ?: ServicesStoreFinderConfig::class.java.getDeclaredConstructor(
                String::class.java,
                ServicesStoreFinderCard::class.java,
                StoreSelectorBottomSheetOverride::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            localConstructor.newInstance(
                serviceType,
                card,
                bottomSheetOverride,
                mask0,
                null as Any?
            )
        }

        // athModule lives on the base model, not in the constructor
        if (set0) {
            result.athModule = athModule
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ServicesStoreFinderConfig?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // The output keys match those that fromJson reads, so a written object reads back with the
        // same values.
        writer.beginObject()
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("servicesStoreFinderCard")
        cardAdapter.toJson(writer, value.card)
        writer.name("servicesStoreFinderBottomSheet")
        bottomSheetAdapter.toJson(writer, value.bottomSheetOverride)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServicesStoreFinderConfig)"
}
