/*
 * Holds parsed video metadata: three string lists that must be present and seven strings that may
 * be null, with value equality from the data class.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoMetadataFragment(
  val contentType: String?,
  val customerDetails: String?,
  val disclaimerText: String?,
  val domain: String?,
  val flowType: List<String>,
  val labels: List<String>,
  val membershipStatus: List<String>,
  val membershipText: String?,
  val overlayText: String?,
  val uniqueId: String?
) : Fragment.Data
