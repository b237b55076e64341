/*
 * Sends AppController one batch of four UiActions, listed in this order: hide doctor, start native
 * check, the NATIVE_CHECK_STARTED event and a new SdkReadyStep.
 */
package app.doctor.ui

import app.flow2.UiAction
import app.download2.AppController
import app.download2.UserAction
import app.challenge.steps.SdkReadyStep

object StartNativeCheckAction : () -> Unit {
    override fun invoke() {
        AppController.instance.handleActions(
            arrayListOf(
                UiAction(UserAction.HIDE_DOCTOR),
                UiAction(UserAction.START_NATIVE_CHECK),
                UiAction(DoctorEvent.NATIVE_CHECK_STARTED),
                UiAction(SdkReadyStep())
            )
        )
    }
}
