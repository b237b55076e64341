package app.alerts;

import android.content.Context;

import modules.ModuleComponent;

/**
 * Contract for showing an alert bound to a given context.
 */
public interface AlertPresenter extends ModuleComponent {
    void showAlert(Context context);

    void showAlertWithMessage(Context context, String message);

    boolean isShowing();
}
