/*
 * Parcelable group of SellerGroup entries with an optional warning label.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SlaGroup(val warningLabel: String?, val sellerGroups: List<SellerGroup>) : Parcelable
