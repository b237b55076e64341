package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

public class ConversationList {
  public companion object {
    /**
     * The schema type name string must match the server's type exactly.
     */
    public val type: ObjectType = b_2.a("ConversationList")
  }
}
