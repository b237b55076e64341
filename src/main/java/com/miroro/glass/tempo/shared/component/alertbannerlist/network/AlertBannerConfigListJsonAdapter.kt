/*
 * Converts AlertBannerConfigList to and from JSON for Moshi. fromJson reads the AlertBannerList
 * array through the adapter Moshi resolves for a List of AlertBannerConfig, so each element is
 * parsed by that element's adapter. It reads athModule as a separate property. A one-bit mask
 * records whether the list key appeared and chooses between the primary constructor and the cached
 * reflective defaults constructor. toJson writes the unfiltered _alertBannerList.
 */
package com.miroro.glass.tempo.shared.component.alertbannerlist.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AlertBannerConfigListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlertBannerConfigList>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AlertBannerList",
        "athModule",
    )
    /**
     * The declared type allows null elements; dropping them is left to nonNullAlertBannerList on
     * the model.
     */
    private val nullableListOfNullableAlertBannerConfigAdapter:
            JsonAdapter<List<AlertBannerConfig?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AlertBannerConfig::class.java,
            ),
            emptySet(),
            "_alertBannerList",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "athModule")
    @Volatile
    private var constructorRef: Constructor<AlertBannerConfigList>? = null

    override fun fromJson(reader: JsonReader): AlertBannerConfigList {
        var alertBannerList: List<AlertBannerConfig?>? = null
        var athModule: String? = null
        var athModuleSet = false
        // Only bit 0 is used, for the AlertBannerList key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alertBannerList =
                            nullableListOfNullableAlertBannerConfigAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    athModule = nullableStringAdapter.fromJson(reader)
                    // Tracked separately so that a missing athModule key leaves the constructed
                    // value untouched.
                    athModuleSet = true
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the list key was present, even if its value was
        // an explicit null.
        if (mask == 0xfffffffe.toInt()) {
            return AlertBannerConfigList(
                alertBannerList,
            ).also {
                if (athModuleSet) {
                    it.athModule = athModule
                }
            }
        } else {
            // When the key is missing, mask stays -1 and this constructor gives _alertBannerList
            // its default of null.
            val localConstructor: Constructor<AlertBannerConfigList> =
                this.constructorRef ?:
                    AlertBannerConfigList::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            val result = localConstructor.newInstance(
                alertBannerList,
                mask,
                null,
            )
            if (athModuleSet) {
                result.athModule = athModule
            }
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlertBannerConfigList?) {
        if (value_ == null) {
            // Passing null throws; wrap the adapter with nullSafe to allow null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AlertBannerList")
        // Serialises the raw list, not the filtered nonNullAlertBannerList.
        nullableListOfNullableAlertBannerConfigAdapter.toJson(writer, value_._alertBannerList)
        writer.name("athModule")
        nullableStringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AlertBannerConfigList").append(')')
    }
}
