/*
 * Parcelable pickup-items page settings; by default it uses full height, has no title or info
 * view, and starts with an empty global error message not visible.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class MpPickUpItemsConfig(
    val pageTitle: String? = null,
    val useFullHeight: Boolean = true,
    val globalErrorMessage: String = "",
    val infoViewData: InfoViewData? = null,
    val startWithGlobalErrorMessageVisible: Boolean = false,
) : Parcelable
