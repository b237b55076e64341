/*
 * Names the EmailResponse object type, for use as a field type in compiled selections.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

public class EmailResponse {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("EmailResponse").build()
  }
}
