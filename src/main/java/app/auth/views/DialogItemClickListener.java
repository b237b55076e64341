/*
 * Turns a pick in a dialog list into a country code selection by indexing the component's country
 * code array with the clicked position.
 */
package app.auth.views;

import android.content.DialogInterface;

import com.miroro.glass.auth.ui.views.component.LoginIdComponent;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final LoginIdComponent component;

    public DialogItemClickListener(LoginIdComponent loginIdComponent) {
        this.component = loginIdComponent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        LoginIdComponent component = this.component;
        // n must be a list position within getCountryCodes(); a dialog button sends a negative
        // value, which would throw ArrayIndexOutOfBoundsException here.
        component.selectCountryCode(component.getCountryCodes()[n]);
    }
}
