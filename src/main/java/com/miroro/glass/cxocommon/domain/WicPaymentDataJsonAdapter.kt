/*
 * Converts WicPaymentData to and from a JSON object for Moshi. fromJson gathers the three
 * properties in any order into locals, skipping unknown names, then builds the object.
 * preferenceId is required and the other two may be absent or null. toJson writes the fields in
 * the same order as the options list.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class WicPaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<WicPaymentData>() {

    /**
     * The order of these names fixes the indices that selectName returns in fromJson: 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "preferenceId",
        "issuedAgency",
        "fundsExpiry"
    )
    /**
     * This adapter is typed non-null, so fromJson checks its result for null itself.
     */
    private val preferenceIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(),
        "preferenceId"
    )
    /**
     * The fundsExpiry field also uses this adapter, since both fields are nullable strings.
     */
    private val issuedAgencyAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(),
        "issuedAgency"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "WicPaymentData" + ")"

    override fun fromJson(reader: JsonReader): WicPaymentData {
        var preferenceId: String? = null
        var issuedAgency: String? = null
        var fundsExpiry: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for preferenceId throws at once. A key that never appears
                // is caught after the loop instead.
                0 -> preferenceId =
                    preferenceIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "preferenceId",
                        "preferenceId",
                        reader
                    )

                1 -> issuedAgency = issuedAgencyAdapter.fromJson(reader)
                2 -> fundsExpiry = issuedAgencyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"issuedAgency":"X"} leaves preferenceId null, so missingProperty throws. The
        // other two fields accept null.
        return WicPaymentData(
            preferenceId = preferenceId ?: throw missingProperty(
                "preferenceId", "preferenceId",
                reader
            ),
            issuedAgency = issuedAgency,
            fundsExpiry = fundsExpiry
        )
    }

    /**
     * A null value is rejected; callers wanting null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WicPaymentData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().apply {
            name("preferenceId")
            preferenceIdAdapter.toJson(writer, value_.preferenceId)
            name("issuedAgency")
            issuedAgencyAdapter.toJson(writer, value_.issuedAgency)
            name("fundsExpiry")
            issuedAgencyAdapter.toJson(writer, value_.fundsExpiry)
        }.endObject()
    }
}
