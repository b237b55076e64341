/*
 * On click, picks a step from the controller's mode and dispatches it as a UI action: InfoStep in
 * native mode, ResultStep in web view mode. If neither mode applies, nothing is dispatched.
 */
package app.doctor.ui;

import android.view.View;

import app.challenge.steps.InfoStep;
import app.challenge.steps.PageStep;
import app.challenge.steps.ResultStep;
import app.download2.AppController;
import app.download2.ViewMode;
import app.flow2.UiAction;

import kotlin.NoWhenBranchMatchedException;

public final class ViewModeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController appController = AppController.INSTANCE;

        ViewMode viewMode = null;
        // isNative is checked first, so if both checks report true, the native branch wins.
        if (appController.isNative()) {
            viewMode = ViewMode.NATIVE;
        } else if (appController.isWebView()) {
            viewMode = ViewMode.WEB_VIEW;
        }

        PageStep currentStep = null;
        if (viewMode != null) {
            currentStep = switch (viewMode) {
                case NATIVE -> new InfoStep();
                case WEB_VIEW -> new ResultStep();
                default -> throw new NoWhenBranchMatchedException();
            };
        }

        // currentStep stays null when neither mode check matched.
        if (currentStep != null) {
            appController.dispatch(new UiAction(currentStep));
        }
    }
}
