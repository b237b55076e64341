/*
 * Describes the response shape of a mutation that calls passkey.register with the registerInput
 * variable and reads back either a new id or a list of errors. The private lists nest leaf-first
 * into __root through selections(). Object properties initialize top to bottom, so each child list
 * must be declared before the parent that attaches it.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyMutations
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterResult

/**
 *
 * For internal use only.
 *
 */
object PasskeyRegisterSelections {
  
  /**
   * On success a single value is read, the non-null id string.
   */
  private val __result = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __errors = listOf(
    CompiledField.Builder(
      name = "code", 
      type = PasskeyRegisterErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * result is nullable, but errors must be a non-null list of non-null items, so a successful call
   * carries an empty list.
   */
  private val __register = listOf(
    CompiledField.Builder(
      name = "result", 
      type = PasskeyRegisterResult.type
    )
    .selections(__result)
    .build(),
    CompiledField.Builder(
      name = "errors", 
      type = PasskeyRegisterError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build()
  )

  /**
   * input takes its value from the registerInput variable at run time, not from a literal.
   */
  private val __passkey = listOf(
    CompiledField.Builder(
      name = "register", 
      type = PasskeyRegisterResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input", 
        value = CompiledVariable("registerInput")
      ).build()
    ))
    .selections(__register)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "passkey", 
      type = PasskeyMutations.type.notNull()
    )
    .selections(__passkey)
    .build()
  )
}
