/*
 * Converts RXDetails to and from a JSON object with four keys. fromJson collects values in
 * nullable locals while walking the object and skips unknown keys. Afterwards it requires
 * profileId, prescriptionId and isPrescriptionRequired to have been seen; itemRXType may be absent
 * or null. No RXDetails parameter has a default, so the constructor is always called directly,
 * without reflection. toJson passes every property to its adapter, itemRXType included when null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.ItemRXType

internal class RXDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RXDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profileId",
        "prescriptionId",
        "isPrescriptionRequired",
        "itemRXType"
    )

    /**
     * Serves both string keys, profileId and prescriptionId.
     */
    private val profileIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "profileId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPrescriptionRequired")

    private val itemRXTypeAdapter: JsonAdapter<ItemRXType?> =
        moshi.adapter(ItemRXType::class.java, emptySet(), "itemRXType")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("RXDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): RXDetails {
        reader.beginObject()

        var profileId: String? = null
        var prescriptionId: String? = null
        var isPrescriptionRequired: Boolean? = null
        var itemRXType: ItemRXType? = null

        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with JSON null throws unexpectedNull at once, while a key that
                    // never appears is caught after endObject by missingProperty, so the two
                    // errors tell these cases apart.
                    profileId = profileIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profileId", "profileId", reader)
                }

                1 -> {
                    prescriptionId = profileIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prescriptionId", "prescriptionId", reader)
                }

                2 -> {
                    isPrescriptionRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPrescriptionRequired",
                            "isPrescriptionRequired",
                            reader
                        )
                }

                3 -> {
                    // No null check: a JSON null leaves itemRXType null, the same as leaving the
                    // key out.
                    itemRXType = itemRXTypeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Each check throws if its key never appeared; past them the locals are smart-cast to
        // non-null, so the constructor call below needs no !!.
        profileId
            ?: throw Util.missingProperty("profileId", "profileId", reader)
        prescriptionId
            ?: throw Util.missingProperty("prescriptionId", "prescriptionId", reader)
        isPrescriptionRequired
            ?: throw Util.missingProperty("isPrescriptionRequired", "isPrescriptionRequired", reader)

        return RXDetails(
            profileId,
            prescriptionId,
            isPrescriptionRequired,
            itemRXType
        )
    }

    override fun toJson(writer: JsonWriter, value: RXDetails?) {
        val localValue = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("profileId")
        profileIdAdapter.toJson(writer, localValue.profileId)

        writer.name("prescriptionId")
        profileIdAdapter.toJson(writer, localValue.prescriptionId)

        writer.name("isPrescriptionRequired")
        booleanAdapter.toJson(writer, localValue.isPrescriptionRequired)

        writer.name("itemRXType")
        itemRXTypeAdapter.toJson(writer, localValue.itemRXType)

        writer.endObject()
    }
}
