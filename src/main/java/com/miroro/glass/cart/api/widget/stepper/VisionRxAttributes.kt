/*
 * Optional vision-center approval flag and age group, both null by default, made Parcelable by
 * @Parcelize.
 */
package com.miroro.glass.cart.api.widget.stepper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisionRxAttributes(
    val visionCenterApproved: Boolean? = null,
    val ageGroup: String? = null
) : Parcelable
