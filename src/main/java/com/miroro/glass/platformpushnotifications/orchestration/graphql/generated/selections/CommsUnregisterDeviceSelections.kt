/*
 * Lists, as Apollo compiled selections, the fields requested by the commsUnregisterDevice
 * operation. The root field is a non-null CommsResponse that takes the input variable as its
 * argument. It selects status, which is non-null, and message, which may be null, the same child
 * shape as commsPermissions.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponse
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponseStatus
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.GraphQLString

public object CommsUnregisterDeviceSelections {
  /**
   * Field names and nullability here agree with the CommsUnregisterDevice response adapter's
   * RESPONSE_NAMES and its !! on status.
   */
  private val __commsUnregisterDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = CommsResponseStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  // Root field "commsUnregisterDevice" taking the "input" variable as its argument
  public val __root: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder("input", CompiledVariable("input")),
    CompiledField.Builder(
      name = "commsUnregisterDevice",
      type = CommsResponse.type.notNull()
    ),
    __commsUnregisterDevice
  )
}
