package app.ads

import viewstate.ViewState

/**
 * isError and isSuccess are nullable so "not yet known" stays distinct from false.
 */
data class AdsState(
    val isLoading: Boolean = false,
    val adViewData: AdViewData? = null,
    val isError: Boolean? = null,
    val isSuccess: Boolean? = null
) : ViewState
