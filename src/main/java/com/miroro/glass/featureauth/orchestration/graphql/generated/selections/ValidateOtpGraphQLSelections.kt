/*
 * Lists the fields Apollo reads from the validateOTP mutation's response: a non-null list of
 * errors and a nullable otpResult. The otpResult branch nests multi-factor details, which combine
 * a shared fragment from MultiFactorInfoFragmentSelections with one extra field. Lists are
 * declared leaf first and assembled into __root, which binds the input argument to the input
 * variable. That order matters because Kotlin initializes object properties top to bottom.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.MultiFactorInfoFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateOTPError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateOTPErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MultiFactorInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateOTPResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateOTPResult

public object ValidateOtpGraphQLSelections {
  /**
   * Same shape as the other error lists: a required code enum and an optional message.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = IdentityValidateOTPErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The fragment applies only to the MultiFactorInfo type, while hasPasskeyOnProfile is selected
   * directly beside it, so it is read even though the shared fragment does not include it.
   */
  private val __multiFactorInfo: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "MultiFactorInfo",
      possibleTypes = listOf("MultiFactorInfo")
    ).selections(MultiFactorInfoFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "hasPasskeyOnProfile",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * otpOperation is a required string; allowSkipResetPassword is a nullable boolean, and
   * multiFactorInfo may be null as a whole.
   */
  private val __otpResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allowSkipResetPassword",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "otpOperation",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "multiFactorInfo",
      type = MultiFactorInfo.type
    ).selections(__multiFactorInfo).build()
  )

  /**
   * errors is always present as a list, possibly empty, while otpResult may be null, so callers
   * check both.
   */
  private val __validateOTP: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = IdentityValidateOTPError.type.notNull().list().notNull()
    ).selections(__errors).build(),
    CompiledField.Builder(
      name = "otpResult",
      type = ValidateOTPResult.type
    ).selections(__otpResult).build()
  )

  /**
   * validateOTP takes a single input argument resolved from the operation's input variable.
   */
  public val __root: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("input")
    ),
    CompiledField.Builder(
      name = "validateOTP",
      type = ValidateOTPResponse.type
    ),
    __validateOTP
  )
}
