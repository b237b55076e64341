/*
 * Writes each emitted result, null included, into the view model's resultState as it arrives.
 */
package app.auth.riskstepup

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

class AltFlowCollector(
    private val viewModel: StepUpViewModel
) : FlowCollector<Result2<*>?>
{
    override suspend fun emit(value: Result2<*>?) {
        viewModel.resultState.setValue(value)
    }
}
