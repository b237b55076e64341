/*
 * Describes a GraphQL mutation that sends an optional PasswordInput as the variable $data and
 * reads back the status of update_myProfile_password. UpdatePassword_VariablesAdapter writes the
 * variable in serializeVariables. UpdatePassword_ResponseAdapter decodes the reply into Data and
 * Update_myProfile_password. Because this is a data class, two mutations are equal only when their
 * data values are equal.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter.UpdatePassword_ResponseAdapter
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter.UpdatePassword_VariablesAdapter
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.PasswordInput

/**
 * The default, Optional.Absent, keeps "variable not given" apart from Optional.Present(null).
 * UpdatePassword_VariablesAdapter decides how each case is written.
 */
data class UpdatePassword(
  val `data`: Optional<PasswordInput?> = Optional.Absent
) : Mutation<UpdatePassword.Data> {
  override fun adapter(): Adapter<Data> = UpdatePassword_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.Mutation.type
  )
    .selections(com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections.UpdatePasswordSelections.__root)
    .build()

  /**
   * All variable writing is handed to the variables adapter, which receives this whole mutation so
   * it can read the data field.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UpdatePassword_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(val update_myProfile_password: Update_myProfile_password?) : Mutation.Data {
    override fun toString(): String = "Data(update_myProfile_password=$update_myProfile_password)"
  }

  /**
   * status is nullable and has no custom toString, so the data class default is used.
   */
  data class Update_myProfile_password(val status: String?)

  companion object {
    const val OPERATION_ID: String = "176ba9e073a4eba95693178d9e7087732d160d712d330b1b35609734b178cd29"

    val OPERATION_DOCUMENT: String
      get() = "mutation updatePassword(${'$'}data: PasswordInput) { update_myProfile_password(input: ${'$'}data) { status } }"

    /**
     * This matches the lowercase operation name in the document, not the class name
     * UpdatePassword.
     */
    const val OPERATION_NAME: String = "updatePassword"
  }
}
