/*
 * Parcelable onboarding screen content made of a title, three row models and a button label.
 */
package com.miroro.glass.marketplace.api.wic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WicOnBoardingConfig(
    val title:String,
    val pinModel: OnBoardingRowModel,
    val shopBenefitsPage: OnBoardingRowModel,
    val shopEarlyModel: OnBoardingRowModel,
    val buttonText: String
    ):Parcelable
