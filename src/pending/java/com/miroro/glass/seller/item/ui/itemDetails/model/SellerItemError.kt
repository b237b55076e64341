package com.miroro.glass.seller.item.ui.itemDetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import candidate.Candidate

/**
 * One error row, usable as a list Candidate; errorCount is nullable, so null differs from its
 * default zero.
 */
@Parcelize
data class SellerItemError(

    val error: String = "",

    val errorTitle: String? = null,

    val errorCountEnabled: Boolean = true,

    val errorCount: Int? = 0,

    val totalErrors: Int = 0,

) : Parcelable, Candidate
