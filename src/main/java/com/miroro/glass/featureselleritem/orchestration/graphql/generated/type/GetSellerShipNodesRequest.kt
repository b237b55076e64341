/*
 * Input object for the request argument; the Optional.Absent default keeps an unset
 * includeCalendarDayConfiguration distinct from an explicit Optional.Present(null).
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

public data class GetSellerShipNodesRequest(
    public val includeCalendarDayConfiguration: Optional<Boolean?> = Optional.Absent,
)
