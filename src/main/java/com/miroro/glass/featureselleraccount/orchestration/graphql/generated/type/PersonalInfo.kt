/*
 * Describes the schema's PersonalInfo object type by name alone, with no interfaces attached.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

// This file was automatically generated
class PersonalInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PersonalInfo").build()
  }
}
