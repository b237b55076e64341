/*
 * Describes the response shape of the setCompromised mutation, called with the input variable. It
 * returns a non-null error list and an optional result naming the login and its contact details.
 * The result nests two small objects, a full phone number and masked phone details, each with its
 * own subfield list. As in the other selection objects, every child list is declared above the
 * parent that attaches it, because the object's properties initialize in order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityPhoneNumber
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySetCompromisedError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySetCompromisedErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MaskedPhoneNumberDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SetCompromisedResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SetCompromisedResult

/**
 *
 * For internal use only.
 *
 */
object SetCompromisedSelections {
  
  /**
   * code is a non-null IdentitySetCompromisedErrorCode; message may be null.
   */
  private val __errors = listOf(
    CompiledField.Builder(
      name = "code", 
      type = IdentitySetCompromisedErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Full phone number; number is non-null, while both country code forms may be null.
   */
  private val __phoneNumber = listOf(
    CompiledField.Builder(
      name = "number", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "countryCode", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isoCountryCode", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * loginPhoneLastFour is non-null inside this object, whereas the top-level loginPhoneLastFour in
   * __result is nullable, so the two fields follow different null rules.
   */
  private val __maskedPhoneNumberDetails = listOf(
    CompiledField.Builder(
      name = "loginPhoneLastFour", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "countryCode", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isoCountryCode", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Only loginId and its LoginType are guaranteed; the email, phone and masked values are all
   * nullable. A result carrying just loginId and loginIdType still fits this shape.
   */
  private val __result = listOf(
    CompiledField.Builder(
      name = "loginId", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "loginIdType", 
      type = LoginType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "emailId", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "phoneNumber", 
      type = IdentityPhoneNumber.type
    )
    .selections(__phoneNumber)
    .build(),
    CompiledField.Builder(
      name = "loginPhoneLastFour", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "maskedPhoneNumberDetails", 
      type = MaskedPhoneNumberDetails.type
    )
    .selections(__maskedPhoneNumberDetails)
    .build(),
    CompiledField.Builder(
      name = "loginMaskedEmailId", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * errors must be a non-null list of non-null items even when result is present, and result may
   * be null.
   */
  private val __setCompromised = listOf(
    CompiledField.Builder(
      name = "errors", 
      type = IdentitySetCompromisedError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build(),
    CompiledField.Builder(
      name = "result", 
      type = SetCompromisedResult.type
    )
    .selections(__result)
    .build()
  )

  /**
   * Root field; its input argument is bound to the variable named input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setCompromised", 
      type = SetCompromisedResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input", 
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__setCompromised)
    .build()
  )
}
