/*
 * Holds a fitment model that Moshi maps from JSON, with every constructor property optional and
 * defaulting to null. The JSON key fitmentType is stored in _fitmentType. fitmentTypeEnum turns
 * that raw string into an IdentityStateCollector constant once, on first access. equals and
 * hashCode cover the ten constructor properties in the same order, so equal objects give equal
 * hashes.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fitment.IdentityStateCollector
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class Fitments(
  val partTypeIDs: List<String>? = null,
  val result: FitmentResult? = null,
  val labels: TempoFitmentLabels? = null,
  val savedVehicle: FitmentVehicle? = null,
  val fitmentForms: List<FitmentForm>? = null,
  val redirectUrl: CallToAction? = null,
  val isNarrowSearch: Boolean? = null,
  val fitmentOptionalFields: List<TempoFitmentField>? = null,
  @Json(name = "fitmentType") val _fitmentType: String? = null,
  val isPeakPerformanceMode: Boolean? = null,
) {

  /**
   * Matching is by constant name, ignoring case, so a null or unmatched _fitmentType yields
   * UNKNOWN. Being a lazy body property, it is left out of equals and hashCode.
   */
  val fitmentTypeEnum by lazy {
    IdentityStateCollector.values().firstOrNull { it.name.equals(_fitmentType, ignoreCase = true) }
      ?: IdentityStateCollector.UNKNOWN
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Returns false for null or any other class, before the cast below.
    if (javaClass != other?.javaClass) return false

    other as Fitments

    if (partTypeIDs != other.partTypeIDs) return false
    if (result != other.result) return false
    if (labels != other.labels) return false
    if (savedVehicle != other.savedVehicle) return false
    if (fitmentForms != other.fitmentForms) return false
    if (redirectUrl != other.redirectUrl) return false
    if (isNarrowSearch != other.isNarrowSearch) return false
    if (fitmentOptionalFields != other.fitmentOptionalFields) return false
    if (_fitmentType != other._fitmentType) return false
    if (isPeakPerformanceMode != other.isPeakPerformanceMode) return false

    return true
  }

  /**
   * Each step multiplies by 31 and adds the next hash, with null counting as 0. Example: if only
   * isNarrowSearch is true, the value is 1231 at that step, then 1231 × 31³ = 36672721.
   */
  override fun hashCode(): Int {
    var result1 = partTypeIDs?.hashCode() ?: 0
    result1 = 31 * result1 + (result?.hashCode() ?: 0)
    result1 = 31 * result1 + (labels?.hashCode() ?: 0)
    result1 = 31 * result1 + (savedVehicle?.hashCode() ?: 0)
    result1 = 31 * result1 + (fitmentForms?.hashCode() ?: 0)
    result1 = 31 * result1 + (redirectUrl?.hashCode() ?: 0)
    result1 = 31 * result1 + (isNarrowSearch?.hashCode() ?: 0)
    result1 = 31 * result1 + (fitmentOptionalFields?.hashCode() ?: 0)
    result1 = 31 * result1 + (_fitmentType?.hashCode() ?: 0)
    result1 = 31 * result1 + (isPeakPerformanceMode?.hashCode() ?: 0)
    return result1
  }
}
