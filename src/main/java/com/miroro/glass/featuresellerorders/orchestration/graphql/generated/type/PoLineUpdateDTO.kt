/*
 * Input object describing one requested change to a set of purchase-order lines; only quantity and
 * status must be supplied.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent keeps a field out of the request, unlike Present(null). Status is a plain
 * String, so nothing checks it against PoLineStatusEnum.
 */
data class PoLineUpdateDTO(
    val lineIds: Optional<List<String?>?> = Optional.Absent,
    val primeLineNo: Optional<List<Int?>?> = Optional.Absent,
    val updatedQuantity: String,
    val updatedStatus: String,
    val cancelationReasonEnum: Optional<CancelationReasonEnum?> = Optional.Absent,
    val shipmentInfo: Optional<TrackingInfo?> = Optional.Absent,
    val shipmentPackages: Optional<List<TrackingInfo?>?> = Optional.Absent,
    val oldShipmentInfo: Optional<TrackingInfo?> = Optional.Absent,
    val intentToCancelOverride: Optional<Boolean?> = Optional.Absent,
)
