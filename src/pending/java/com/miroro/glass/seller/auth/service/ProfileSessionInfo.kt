package com.miroro.glass.seller.auth.service

import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo

/**
 * What a sign-in or partner switch yields: the seller's accounts by market and the session.
 */
data class ProfileSessionInfo(
  val profileInfo: ProfileInfo,
  val authSession: AuthSessionInfo,
)
