package com.miroro.glass.seller.item.ui.itemDetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import candidate.Candidate

/**
 * Footnote list Candidate holding one note, which defaults to empty text.
 */
@Parcelize
data class SellerItemErrorFootNote(

    val note: String = "",

) : Parcelable, Candidate
