/*
 * Reads and writes the GetProfileDetails response, where Data wraps a get_myProfile object of five
 * nullable string fields. Data.fromJson delegates to Get_myProfile through obj() without
 * nullable(), so the profile object itself must be present in the JSON. Its own fields may each be
 * missing or null. Each toJson mirrors fromJson, writing the names in the order of RESPONSE_NAMES.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetProfileDetails

object GetProfileDetails_ResponseAdapter {
    object Data : Adapter<GetProfileDetails.Data> {
        val RESPONSE_NAMES = listOf("get_myProfile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileDetails.Data {
            var getMyProfile: GetProfileDetails.Get_myProfile? = null
            while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
            0 -> getMyProfile = Get_myProfile.obj().fromJson(reader, customScalarAdapters)
            else -> break }
            }
            // If the loop ends without reading get_myProfile, the local is still null and !!
            // throws NullPointerException instead of building a Data.
            return GetProfileDetails.Data(get_myProfile = getMyProfile!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfileDetails.Data) {
            writer.name("get_myProfile")
            Get_myProfile.obj().toJson(writer, customScalarAdapters, value.get_myProfile)
        }
    }

    object Get_myProfile : Adapter<GetProfileDetails.Get_myProfile> {
        /**
         * Indices 0 through 4 in the when below follow this order, so reordering the list without
         * the branches would put values into the wrong fields.
         */
        val RESPONSE_NAMES = listOf("firstName", "lastName", "profilePictureURL", "loginId", "phoneNumber")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileDetails.Get_myProfile {
            var firstName: String? = null
            var lastName: String? = null
            var profilePictureURL: String? = null
            var loginId: String? = null
            var phoneNumber: String? = null
            // Fields can arrive in any order, and each match overwrites its local. A name the
            // response lacks leaves its local null, so a profile with only firstName gives null
            // for the other four.
            while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
            0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> profilePictureURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> loginId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break }
            }
            return GetProfileDetails.Get_myProfile(firstName = firstName, lastName = lastName,
                    profilePictureURL = profilePictureURL, loginId = loginId, phoneNumber = phoneNumber)
        }

        /**
         * Null values are written as JSON null, so all five names always appear in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfileDetails.Get_myProfile) {
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("profilePictureURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePictureURL)
            writer.name("loginId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginId)
            writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        }
    }
}
