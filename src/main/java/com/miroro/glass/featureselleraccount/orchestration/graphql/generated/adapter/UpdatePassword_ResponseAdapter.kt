/*
 * Converts the UpdatePassword mutation's response between JSON and data classes. Data holds a
 * nullable update_myProfile_password object whose only field is a nullable status string.
 * Data.fromJson hands the nested object to Update_myProfile_password via obj().nullable(), and
 * each toJson writes back the same single field name.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdatePassword

object UpdatePassword_ResponseAdapter {
    object Data : Adapter<UpdatePassword.Data> {
        val RESPONSE_NAMES = listOf("update_myProfile_password")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePassword.Data {
            var updateMyProfilePassword: UpdatePassword.Update_myProfile_password? = null
            while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
            // Because of the nullable() wrapper, a JSON null for this field yields a null property
            // rather than an error, and a missing field leaves it null as well.
            0 -> updateMyProfilePassword = Update_myProfile_password.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break }
            }
            return UpdatePassword.Data(update_myProfile_password = updateMyProfilePassword)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePassword.Data) {
            writer.name("update_myProfile_password")
            Update_myProfile_password.obj().nullable().toJson(writer, customScalarAdapters, value.update_myProfile_password)
        }
    }

    object Update_myProfile_password : Adapter<UpdatePassword.Update_myProfile_password> {
        val RESPONSE_NAMES = listOf("status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePassword.Update_myProfile_password {
            var status: String? = null
            // The loop ends on any selectName result other than 0, so status stays null unless the
            // "status" name was matched.
            while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
            0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break }
            }
            return UpdatePassword.Update_myProfile_password(status = status)
        }

        /**
         * A null status is written as JSON null, keeping the "status" name in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePassword.Update_myProfile_password) {
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        }
    }
}
