/*
 * Follows StartNativeCheckAction for the web view path: one batch to AppController with hide
 * doctor, start web view check, WEB_VIEW_CHECK_STARTED and a new SdkReadyAltStep, listed in that
 * order.
 */
package app.doctor.ui

import app.flow2.UiAction
import app.download2.AppController
import app.download2.UserAction
import app.challenge.steps.SdkReadyAltStep

object StartWebViewCheckAction : () -> Unit {
    override fun invoke() {
        AppController.instance.handleActions(
            arrayListOf(
                UiAction(UserAction.HIDE_DOCTOR),
                UiAction(UserAction.START_WEB_VIEW_CHECK),
                UiAction(DoctorEvent.WEB_VIEW_CHECK_STARTED),
                UiAction(SdkReadyAltStep())
            )
        )
    }
}
