package feedback

import app.auth3.PinOperation

/** Readies the PIN request: the repository takes this flow's PIN, which the next step submits. */
fun BaseEnterPinViewModel.preparePinRequest() {
    pin?.let { pinRepository.pin = it }
}

/** The PIN is accessed again after its first access: the flow steps on from where it stands (submitPin). */
fun BaseEnterPinViewModel.accessSecondTime(operation: PinOperation) {
    submitPin(operation)
}
