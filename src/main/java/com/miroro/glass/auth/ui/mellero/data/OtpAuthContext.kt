package com.miroro.glass.auth.ui.mellero.data

import android.os.Bundle
import android.os.Parcelable

/**
 * Container class for utilizing when initiating an authentication
 */
interface OtpAuthContext: Parcelable {
    /**
     * The request code of the authentication
     */
    val requestCode: Int

    /**
     * Any additional arguments
     */
    val extras: Bundle?

    /**
     * The state to start the authentication up at
     */
    val launchState: OtpAuthLaunchState
}
