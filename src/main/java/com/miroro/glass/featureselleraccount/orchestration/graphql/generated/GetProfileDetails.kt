/*
 * Describes a GraphQL query with no variables for the current user's profile: first and last name,
 * picture URL, login id and phone number. document(), name() and id() identify the request.
 * GetProfileDetails_ResponseAdapter decodes the reply into Data and Get_myProfile. rootField()
 * gives the selection tree from GetProfileDetailsSelections.__root for the root "data" field.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter.GetProfileDetails_ResponseAdapter

class GetProfileDetails : Query<GetProfileDetails.Data> {
  override fun adapter(): Adapter<Data> = GetProfileDetails_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * With no variables, every instance stands for the same request, so equality depends only on the
   * type. Hashing by class keeps this consistent with equals.
   */
  override fun equals(other: Any?): Boolean = other is GetProfileDetails

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.Query.type
  )
    .selections(com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections.GetProfileDetailsSelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * get_myProfile is typed as non-null, so a Data always carries a profile object. Only the five
   * fields inside that object may be null.
   */
  data class Data(val get_myProfile: Get_myProfile) : Query.Data {
    override fun toString(): String = "Data(get_myProfile=$get_myProfile)"
  }

  data class Get_myProfile(
    val firstName: String?,
    val lastName: String?,
    val profilePictureURL: String?,
    val loginId: String?,
    val phoneNumber: String?
  ) {
    /**
     * This prints every field value, including the phone number and login id.
     */
    override fun toString(): String = "Get_myProfile(firstName=$firstName, lastName=$lastName, profilePictureURL=$profilePictureURL, loginId=$loginId, phoneNumber=$phoneNumber)"
  }

  companion object {
    const val OPERATION_ID: String = "4795030c0cd4c0ee3d91427f5170ea941b9a17b879e0453c1a5446901aa2dc03"

    /**
     * The query text selects the same five fields that Get_myProfile holds, so adding a field
     * means changing the text, the class and the adapter together.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetProfileDetails { get_myProfile { firstName lastName profilePictureURL loginId phoneNumber } }"

    const val OPERATION_NAME: String = "GetProfileDetails"
  }
}
