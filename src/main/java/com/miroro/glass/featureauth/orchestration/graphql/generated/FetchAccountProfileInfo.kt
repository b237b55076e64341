package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.FetchAccountProfileInfo_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.FetchAccountProfileInfo_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.FetchAccountProfileInfoSelections

// This file was automatically generated

data class FetchAccountProfileInfo(
  val shouldFetchAddress: Boolean,
) : Query<FetchAccountProfileInfo.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchAccountProfileInfo_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FetchAccountProfileInfo_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
  )
    .selections(selections = FetchAccountProfileInfoSelections.__root)
    .build()

  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val profile: Profile,
    val addresses: List<Address>?,
  )

  data class Profile(
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val dob: String?,
    val emailAddress: String,
    val countryCallingCode: String?,
    val phoneNumber: String?,
    val isEmailValidated: Boolean,
    val isPhoneValidated: Boolean,
  )

  data class Address(
    val id: String,
    val addressLineOne: String,
    val addressLineTwo: String?,
    val state: String,
    val city: String,
    val postalCode: String,
    val isDefault: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "09bcc20035d0c5cb0e4738234896c042d53bfdc3864249b445c34ddeff7a62d6"

    /**
     * The raw GraphQL document, as sent with the request.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FetchAccountProfileInfo(\$shouldFetchAddress: Boolean!) { account { profile { fullName firstName lastName dob emailAddress countryCallingCode phoneNumber isEmailValidated isPhoneValidated } addresses @include(if: \$shouldFetchAddress) { id addressLineOne addressLineTwo state city postalCode isDefault } } }"

    const val OPERATION_NAME: String = "FetchAccountProfileInfo"
  }
}
