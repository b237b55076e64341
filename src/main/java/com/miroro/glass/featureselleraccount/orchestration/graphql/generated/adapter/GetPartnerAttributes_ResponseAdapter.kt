/*
 * Turns the JSON response of the GetPartnerAttributes query into nested data classes and back,
 * with one adapter object per level. Data holds get_partnerAttributes, which holds a nullable list
 * of Program entries, each with programName and status. Each fromJson pairs reader.selectName with
 * its RESPONSE_NAMES, so every matched field lands in a local that starts as null. Each toJson
 * writes the same names in the same order. The obj() wrapper handles the enclosing JSON object,
 * nullable() lets JSON null through, and list() handles arrays.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetPartnerAttributes

object GetPartnerAttributes_ResponseAdapter {
    object Data : Adapter<GetPartnerAttributes.Data> {
        /**
         * Position in this list is the index selectName returns, so 0 here means
         * get_partnerAttributes.
         */
        val RESPONSE_NAMES = listOf("get_partnerAttributes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerAttributes.Data {
            var getPartnerAttributes: GetPartnerAttributes.Get_partnerAttributes? = null
            // Any selectName result other than 0 ends the loop; if the field never appears,
            // get_partnerAttributes stays null in the returned Data.
            while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
            0 -> getPartnerAttributes = Get_partnerAttributes.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break }
            }
            return GetPartnerAttributes.Data(get_partnerAttributes = getPartnerAttributes)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerAttributes.Data) {
            writer.name("get_partnerAttributes")
            Get_partnerAttributes.obj().nullable().toJson(writer, customScalarAdapters, value.get_partnerAttributes)
        }
    }

    object Get_partnerAttributes : Adapter<GetPartnerAttributes.Get_partnerAttributes> {
        val RESPONSE_NAMES = listOf("programs")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerAttributes.Get_partnerAttributes {
            var programs: List<GetPartnerAttributes.Program?>? = null
            while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
            // Both the list and each element may be null, so a value such as
            // [{"programName":"A","status":null}, null] yields a list holding Program("A", null)
            // followed by null.
            0 -> programs = Program.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break }
            }
            return GetPartnerAttributes.Get_partnerAttributes(programs = programs)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerAttributes.Get_partnerAttributes) {
            writer.name("programs")
            Program.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.programs)
        }
    }

    object Program : Adapter<GetPartnerAttributes.Program> {
        /**
         * Index 0 fills programName and index 1 fills status in the loop below.
         */
        val RESPONSE_NAMES = listOf("programName", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPartnerAttributes.Program {
            var programName: String? = null
            var status: String? = null
            while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
            0 -> programName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break }
            }
            return GetPartnerAttributes.Program(programName = programName, status = status)
        }

        /**
         * Null properties are still written, as JSON null values, so the output always carries
         * both names.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPartnerAttributes.Program) {
            writer.name("programName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.programName)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        }
    }
}
