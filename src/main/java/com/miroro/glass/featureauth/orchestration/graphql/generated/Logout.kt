package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.Logout_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.LogoutSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLogoutErrorCode

// This file was automatically generated

class Logout : Mutation<Logout.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Logout declares no variables, so the request's variables object stays empty.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

  override fun adapter(): Adapter<Data> = Logout_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  )
    .selections(selections = LogoutSelections.__root)
    .build()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val logout: Logout?,
  ) : Mutation.Data

  data class Logout(
    val errors: List<Error>,
    val success: Boolean,
  )

  data class Error(
    val code: IdentityLogoutErrorCode,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String = "20d72091ae9cd690b2c740a1436569d392b66e5df593b17a976ddcc4a38dbfdc"

    /**
     * The raw GraphQL document, as sent with the request.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation Logout { logout { errors { code message } success } }"

    const val OPERATION_NAME: String = "Logout"
  }
}
