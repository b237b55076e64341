/*
 * Bundles a loading flag, an optional ad and nullable error and success flags as one ViewState.
 */
package app.ads

import ads.Ad
import viewstate.ViewState

data class AdsState(
    val isLoading: Boolean = false,
    val adViewData: Ad? = null,
    val isError: Boolean? = null,
    val isSuccess: Boolean? = null
) : ViewState
