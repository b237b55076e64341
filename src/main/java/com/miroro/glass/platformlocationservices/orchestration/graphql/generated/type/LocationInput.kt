/*
 * Holds thirteen search parameters as a GraphQL input value. Every field is wrapped in Optional
 * and defaults to Absent, so only the values a caller sets are sent. equals, hashCode and toString
 * are written out over all thirteen properties in declaration order, which keeps the three
 * consistent with each other.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out entirely, whereas Optional.Present(null) sends an explicit null. For
 * partnerIds only the list itself may be null, not its entries.
 */
data class LocationInput(
  val accessTypes: Optional<List<NodeAccessType?>?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val latitude: Optional<Double?> = Optional.Absent,
  val longitude: Optional<Double?> = Optional.Absent,
  val maxCount: Optional<Int?> = Optional.Absent,
  val nodeTypes: Optional<List<NodeType?>?> = Optional.Absent,
  val offerId: Optional<String?> = Optional.Absent,
  val partnerIds: Optional<List<String>?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val productId: Optional<String?> = Optional.Absent,
  val radius: Optional<Int?> = Optional.Absent,
  val serviceTypes: Optional<List<NodeServiceType?>?> = Optional.Absent,
  val stateOrProvince: Optional<String?> = Optional.Absent
) {
  /**
   * Two inputs are equal only when every wrapper matches, so an omitted city and an explicitly
   * null city compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is LocationInput) return false

    if (accessTypes != other.accessTypes) return false

    if (city != other.city) return false

    if (latitude != other.latitude) return false

    if (longitude != other.longitude) return false

    if (maxCount != other.maxCount) return false

    if (nodeTypes != other.nodeTypes) return false

    if (offerId != other.offerId) return false

    if (partnerIds != other.partnerIds) return false

    if (postalCode != other.postalCode) return false

    if (productId != other.productId) return false

    if (radius != other.radius) return false

    if (serviceTypes != other.serviceTypes) return false

    if (stateOrProvince != other.stateOrProvince) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the thirteen wrapper hashes with multiplier 31 in declaration order, wrapping on Int
    // overflow. Equal inputs hash equal because equals checks exactly the same fields.
    var result = accessTypes.hashCode()
    result = 31 * result + city.hashCode()
    result = 31 * result + latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + maxCount.hashCode()
    result = 31 * result + nodeTypes.hashCode()
    result = 31 * result + offerId.hashCode()
    result = 31 * result + partnerIds.hashCode()
    result = 31 * result + postalCode.hashCode()
    result = 31 * result + productId.hashCode()
    result = 31 * result + radius.hashCode()
    result = 31 * result + serviceTypes.hashCode()
    result = 31 * result + stateOrProvince.hashCode()
    return result
  }

  /**
   * Each entry prints the Optional wrapper rather than the unwrapped value, giving
   * LocationInput(accessTypes=..., city=..., ...) in declaration order.
   */
  override fun toString(): String {
    val __fields = listOf(
        "accessTypes=${accessTypes}",
        "city=${city}",
        "latitude=${latitude}",
        "longitude=${longitude}",
        "maxCount=${maxCount}",
        "nodeTypes=${nodeTypes}",
        "offerId=${offerId}",
        "partnerIds=${partnerIds}",
        "postalCode=${postalCode}",
        "productId=${productId}",
        "radius=${radius}",
        "serviceTypes=${serviceTypes}",
        "stateOrProvince=${stateOrProvince}"
    )
    return __fields.joinToString(prefix = "LocationInput(", separator = ", ", postfix = ")")
  }
}
