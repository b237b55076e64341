/*
 * Parcelable holder for the deeplink string read by the navigation menu fragment.
 */
package com.miroro.glass.seller.common.menu.hamburger.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SellerLinkRouteArgs(
    val deeplink: String,
) : Parcelable
