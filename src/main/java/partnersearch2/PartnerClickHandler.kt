/*
 * Handles a tap on a partner: a TNS_DECLINED account only gets a formatted error toast, while any
 * other account runs PartnerSelectSuspend in the view model's scope on the injected dispatcher.
 */
package partnersearch2

import app.styledtext.StringsHelper
import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import partnersearch.PartnerSearchState.Idle

class PartnerClickHandler(
    private val viewModel: DraneToViewModel,
    private val scope: CoroutineDispatcher,
) : (PartnerInfo) -> Unit {
    override fun invoke(info: PartnerInfo) {
        if (info.accountStatus == "TNS_DECLINED") {
            viewModel.showToast(
                StringsHelper.getFormatted(
                    R.string.partner_search_error,
                    "status" to "TNS_DECLINED"
                )
            )
            return
        }
        // Idle is set synchronously before the launch, so it comes before any state the selection
        // posts later.
        viewModel.stateLiveData.value = Idle
        viewModel.scope.launch(scope) {
            PartnerSelectSuspend(info, viewModel).invoke()
        }
    }
}
