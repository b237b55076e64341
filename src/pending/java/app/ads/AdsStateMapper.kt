package app.ads

class AdsStateMapper(private val stateHolder: AdsViewController<AdsViewEvent>) :
    (Boolean, AdViewData?, Boolean?, Boolean?) -> ViewStateData {

    /**
     * Copies the four values unchanged into ViewStateData; stateHolder is not read here.
     */
    override fun invoke(
        isLoading: Boolean,
        adViewData: AdViewData?,
        isError: Boolean?,
        isSuccess: Boolean?
    ): ViewStateData {
        return ViewStateData(
            isLoading = isLoading,
            data = adViewData,
            isError = isError,
            isSuccess = isSuccess
        )
    }
}
