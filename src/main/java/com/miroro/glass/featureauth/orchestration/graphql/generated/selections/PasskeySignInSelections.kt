/*
 * Describes the response shape of a mutation that calls passkey.signIn with the signInInput
 * variable. The response holds errors plus an optional result containing an auth code object and
 * an auth payload. The auth payload reuses the shared AuthFragmentSelections tree through a
 * fragment, so any change there also changes what this mutation reads. Lists are declared
 * leaf-first because the object's properties initialize in order and each parent reads its
 * children when it is built.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.AuthFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthnResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyMutations
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInResult

/**
 *
 * For internal use only.
 *
 */
object PasskeySignInSelections {
  
  private val __errors = listOf(
    CompiledField.Builder(
      name = "code", 
      type = PasskeySignInErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Inner field of the aliased authCode object; the string is non-null whenever that object is
   * present.
   */
  private val __authCode = listOf(
    CompiledField.Builder(
      name = "authCode", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * The fragment applies only when the object's typename is AuthResult; since the auth field is
   * declared as AuthResult, it applies to every non-null value. clientConsentRequired sits beside
   * the fragment as a non-null Boolean.
   */
  private val __auth = listOf(
    CompiledFragment.Builder(
      typeCondition = "AuthResult",
      possibleTypes = listOf("AuthResult")
    )
    .selections(AuthFragmentSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "clientConsentRequired", 
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * The schema field authCode is read under the alias wcpAuthCode, so the JSON key is wcpAuthCode
   * while the field name stays authCode. Both result fields are nullable.
   */
  private val __result = listOf(
    CompiledField.Builder(
      name = "authCode", 
      type = AuthnResult.type
    )
    .alias("wcpAuthCode")
    .selections(__authCode)
    .build(),
    CompiledField.Builder(
      name = "auth", 
      type = AuthResult.type
    )
    .selections(__auth)
    .build()
  )

  /**
   * errors comes first here but, as in the other mutations, must be a non-null list of non-null
   * items, while result may be null.
   */
  private val __signIn = listOf(
    CompiledField.Builder(
      name = "errors", 
      type = PasskeySignInError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build(),
    CompiledField.Builder(
      name = "result", 
      type = PasskeySignInResult.type
    )
    .selections(__result)
    .build()
  )

  /**
   * input is bound to the signInInput variable, so its value is supplied with the operation's
   * variables.
   */
  private val __passkey = listOf(
    CompiledField.Builder(
      name = "signIn", 
      type = PasskeySignInResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input", 
        value = CompiledVariable("signInInput")
      ).build()
    ))
    .selections(__signIn)
    .build()
  )

  /**
   * Root of the tree: the non-null passkey namespace field wrapping signIn.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "passkey", 
      type = PasskeyMutations.type.notNull()
    )
    .selections(__passkey)
    .build()
  )
}
