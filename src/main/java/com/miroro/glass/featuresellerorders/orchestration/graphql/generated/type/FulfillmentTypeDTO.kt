/*
 * Holds the schema object type named FulfillmentTypeDTO, recording only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class FulfillmentTypeDTO {
  companion object {
    val type: ObjectType = ObjectType.Builder("FulfillmentTypeDTO").build()
  }
}
