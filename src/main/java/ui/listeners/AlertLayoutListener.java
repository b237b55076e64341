/*
 * After every layout pass, sets the alert's multiline flag from its rendered message: true when
 * the message wraps to two or more lines, false otherwise.
 */
package ui.listeners;

import android.view.ViewTreeObserver;

import living.design.themed.Alert;

public final class AlertLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Alert alert;

    public AlertLayoutListener(Alert alert) {
        this.alert = alert;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Alert alert = this.alert;
        Alert.setMultiline(alert, alert.getBinding$living_design_3_5_release().message.getLineCount() > 1);
    }
}
