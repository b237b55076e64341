/*
 * Parcelable holder for an early-access checkout's module type, banner title and thank-you
 * message.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EarlyAccessCheckout(
  val moduleType: String,
  val bannerTitle: String,
  val thankYouMessage: String
): Parcelable
