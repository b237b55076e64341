/*
 * Holds the Response type's schema descriptor, identified solely by its name.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Response {
  companion object {
    val type: ObjectType = ObjectType.Builder("Response").build()
  }
}
