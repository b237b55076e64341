/*
 * Serves as a four-argument function that packs a loading flag, an optional ad and nullable error
 * and success flags into a ViewStateData, passing them in that same order.
 */
package app.ads

import ads.Ad

class AdsStateMapper(private val stateHolder: AdsViewController<ViewState>) :
    (Boolean, Ad?, Boolean?, Boolean?) -> ViewStateData {

    override fun invoke(
        isLoading: Boolean,
        adViewData: Ad?,
        isError: Boolean?,
        isSuccess: Boolean?
    ): ViewStateData {
        return ViewStateData(
            isLoading,
            adViewData,
            isError,
            isSuccess
        )
    }
}
