package feedback

import app.auth3.OperationResult
import app.auth3.PinOperation

/** Readies the PIN request: the repository takes this flow's PIN, which the next step submits. */
fun BaseEnterPinViewModel.preparePinRequest() {
    pin?.let { pinRepository.pin = it }
}

/** Starts the PIN flow over from its first step (accessFirstTime), then submits the PIN to it again. */
suspend fun BaseEnterPinViewModel.restartPinFlow() {
    accessFirstTime()
    submitPin()
}

/** The PIN is accessed again after its first access: the flow steps on from where it stands (submitPin). */
fun BaseEnterPinViewModel.accessSecondTime(operation: PinOperation) {
    submitPin(operation)
}

/** The PIN was not created: the operation is reported as cancelled and the flow closes. */
fun BaseEnterPinViewModel.onPinNotCreated(operation: PinOperation) {
    postOperationResult(OperationResult.Cancelled(operation))
}

/** Runs the PIN flow's first step for [viewModel]: its first access ([accessFirstTime]). */
class FirstStepRunner(private val viewModel: BaseEnterPinViewModel) {
    suspend fun execute() = viewModel.accessFirstTime()
}

/** The PIN flow's first step, to run. */
val BaseEnterPinViewModel.firstStepRunner: FirstStepRunner get() = FirstStepRunner(this)

/** The create flow's second step: the PIN is accessed again and submitted (accessSecondTime). */
fun EnterPinViewModel.runSecondStep() = accessSecondTime(PinOperation.CREATE)
