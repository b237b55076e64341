/*
 * Contract for showing an alert, with or without a message, and reporting visibility.
 */
package app.alerts;

import android.content.Context;

import app.module3.PlatformApi;

public interface AlertPresenter extends PlatformApi {
    void showAlert(Context context);

    void showAlertWithMessage(Context context, String message);

    boolean isShowing();
}
