/*
 * Describes, as a tree of Apollo compiled fields, the response shape of a mutation that calls
 * passkey.init with the initInput variable. The response holds either an options result (relying
 * party, user, challenge, key parameters, timeout, credential lists) or a list of errors. The tree
 * is built bottom-up: each private list holds the subfields of one object field and is attached to
 * its parent through selections(), ending at __root, the only public member. Kotlin initializes
 * the object's properties in declaration order, so every child list must stay above the parent
 * that reads it. Types wrapped in notNull() mark values the schema guarantees, and unwrapped ones
 * may come back null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.Attestation
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthenticatorSelection
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.Credential
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyMutations
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyUser
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PubKeyCredParam
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.RelyingParty

/**
 *
 * For internal use only.
 *
 */
object PasskeyInitSelections {
  
  /**
   * Only id is non-null here, so origin and name may be absent even though __result marks the rp
   * object itself as non-null.
   */
  private val __rp = listOf(
    CompiledField.Builder(
      name = "origin", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * All three user subfields are non-null, but __result makes the user object that holds them
   * nullable, so a response with no user still fits this shape.
   */
  private val __user = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayName", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Both subfields are nullable scalars, so an entry may carry only alg or only type; alg is read
   * as a GraphQL Int.
   */
  private val __pubKeyCredParams = listOf(
    CompiledField.Builder(
      name = "type", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "alg", 
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * This id/type pair is built separately from the identical list for allowCredentials below, so
   * editing one leaves the other unchanged.
   */
  private val __excludeCredentials = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Both preferences are read as plain nullable strings, not as enum types.
   */
  private val __authenticatorSelection = listOf(
    CompiledField.Builder(
      name = "residentKey", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "userVerification", 
      type = GraphQLString.type
    )
    .build()
  )

  private val __allowCredentials = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Only rp and challenge are non-null here. The list fields use notNull().list():
   * pubKeyCredParams may be null as a whole, but a list such as [entry, null] breaks the non-null
   * item rule. The attestation field has no subfields attached, so it is a leaf (scalar or enum)
   * in this tree.
   */
  private val __result = listOf(
    CompiledField.Builder(
      name = "rp", 
      type = RelyingParty.type.notNull()
    )
    .selections(__rp)
    .build(),
    CompiledField.Builder(
      name = "user", 
      type = PasskeyUser.type
    )
    .selections(__user)
    .build(),
    CompiledField.Builder(
      name = "challenge", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "pubKeyCredParams", 
      type = PubKeyCredParam.type.notNull().list()
    )
    .selections(__pubKeyCredParams)
    .build(),
    CompiledField.Builder(
      name = "timeout", 
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "excludeCredentials", 
      type = Credential.type.notNull().list()
    )
    .selections(__excludeCredentials)
    .build(),
    CompiledField.Builder(
      name = "authenticatorSelection", 
      type = AuthenticatorSelection.type
    )
    .selections(__authenticatorSelection)
    .build(),
    CompiledField.Builder(
      name = "attestation", 
      type = Attestation.type
    )
    .build(),
    CompiledField.Builder(
      name = "allowCredentials", 
      type = Credential.type.notNull().list()
    )
    .selections(__allowCredentials)
    .build()
  )

  /**
   * Every error must carry a non-null PasskeyInitErrorCode, while message may be null.
   */
  private val __errors = listOf(
    CompiledField.Builder(
      name = "code", 
      type = PasskeyInitErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * result is nullable, but errors is notNull().list().notNull(), so both the list and each item
   * must be present; a successful call therefore sends an empty list rather than null.
   */
  private val __init = listOf(
    CompiledField.Builder(
      name = "result", 
      type = PasskeyInitResult.type
    )
    .selections(__result)
    .build(),
    CompiledField.Builder(
      name = "errors", 
      type = PasskeyInitError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build()
  )

  /**
   * The input argument is bound to the variable initInput rather than a literal, so its value
   * comes from the operation's variables when the runtime resolves arguments, for example when it
   * builds cache keys.
   */
  private val __passkey = listOf(
    CompiledField.Builder(
      name = "init", 
      type = PasskeyInitResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input", 
        value = CompiledVariable("initInput")
      ).build()
    ))
    .selections(__init)
    .build()
  )

  /**
   * Entry point read by the runtime: the non-null passkey namespace field, which holds the init
   * field.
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
