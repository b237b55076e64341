/*
 * Parcelable row holding an image string and two description texts.
 */
package com.miroro.glass.marketplace.api.wic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoardingRowModel(val img: String, val description:String, val subDescription:String): Parcelable
