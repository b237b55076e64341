/*
 * Sends AppController a single UiAction that wraps a new BotScreen.
 */
package app.doctor.ui

import app.flow2.UiAction
import app.download2.AppController
import screens.BotScreen

object ScheduleDoctorAction : () -> Unit {
    override fun invoke() {
        AppController.instance.handleAction(UiAction(BotScreen()))
    }
}
