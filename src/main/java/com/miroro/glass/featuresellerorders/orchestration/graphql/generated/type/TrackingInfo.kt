/*
 * Carries shipment tracking details, such as tracking and package numbers, carrier names, shipment
 * date and origin country, as one value whose fields can each be left unset.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, which Apollo leaves out when serializing; wrap null in
 * Optional.Present to send an explicit null instead.
 */
data class TrackingInfo(
  val trackingNo: Optional<String?> = Optional.Absent,
  val trackingURL: Optional<String?> = Optional.Absent,
  val carrierServiceCode: Optional<String?> = Optional.Absent,
  val carrierName: Optional<String?> = Optional.Absent,
  val actualShipmentDate: Optional<String?> = Optional.Absent,
  val shipLabelCarrierName: Optional<String?> = Optional.Absent,
  val shipLabelTrackingNo: Optional<String?> = Optional.Absent,
  val shipmentLineNo: Optional<String?> = Optional.Absent,
  val isSellerOwnedShipment: Optional<Boolean?> = Optional.Absent,
  val packageNo: Optional<String?> = Optional.Absent,
  val shipFromCountry: Optional<String?> = Optional.Absent,
)
