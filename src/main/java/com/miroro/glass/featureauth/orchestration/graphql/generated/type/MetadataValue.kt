/*
 * Holds only the schema descriptor for MetadataValue, built without declaring any fields or
 * interfaces.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MetadataValue {

  companion object {
    val type: ObjectType = ObjectType.Builder("MetadataValue").build()
  }
}
