package com.miroro.glass.payment.methods.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Response info for objects
 */
sealed class ResponseInfo : Parcelable {

    /**
     * Response info for responses provided by the NavController that the caller used to open the object.
     *
     * @param savedStateKey the StateSave key used by the NavController to return the response to the caller
     */
    @Parcelize
    @Deprecated(message = "use FragmentResult with LaunchType.NavController and dismiss=false")
    data class FromNavController(val savedStateKey: String) : ResponseInfo()

    /**
     * Response info for responses launched as bottoms sheets
     *
     * @param fragmentId target fragment for delivering the result
     * @param requestCode arbitrary int code to identify the request
     * @param responseKey the StateSave key used by the parent BottomSheet or Dialog to return the
     * response to the caller
     */
    @Parcelize
    @Deprecated(message = "use FragmentResult with LaunchType.InBottomSheet and dismiss=true")
    data class FromBottomSheet(
        val fragmentId: Int,
        val requestCode: Int,
        val responseKey: String,
    ) : ResponseInfo()

    /**
     * Response info for responses delivered as a fragment result
     */
    @Parcelize
    data class FragmentResult(
        val requestKey: String,
        val responseKey: String,
        val dismiss: Boolean
    ): ResponseInfo()
}
