/*
 * Declares the link-out entry point and its Parcelable config, which LinkOutApiImpl receives and
 * LinkOutBottomSheetFragment reads from its arguments. @Parcelize generates the parcel code for
 * all six fields.
 */
package com.miroro.glass.linkout.api

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface LinkOutApi {
    @Parcelize
    data class LinkOutConfig(
        val uri: Uri,
        val headerText: String,
        val bodyText: String,
        val ctaText: String,
        val shouldAuthenticateUrl: Boolean,
        val showToolbar: Boolean
    ): Parcelable

    /**
     * Launches the link out flow for [config].
     */
    fun launch(context: Context, config: LinkOutConfig, shouldOpenInApp: Boolean)
}
