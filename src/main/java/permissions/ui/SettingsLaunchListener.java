/*
 * Click handler that opens the settings screen from the permissions settings sheet. It reports a
 * null intent to diagnostics, logs a failed launch and dismisses the sheet in every case.
 */
package permissions.ui;

import android.content.Intent;
import android.view.View;

import glass.platform.permissions.views.PermissionsSettingsBottomSheetImpl2;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.Diagnostics;
import events.EventSource;
import logging.Logger3;

public final class SettingsLaunchListener implements View.OnClickListener {
    public final Intent intent;
    public final PermissionsSettingsBottomSheetImpl2 sheet;

    public SettingsLaunchListener(Intent $receiver, PermissionsSettingsBottomSheetImpl2 sheet) {
        this.intent = $receiver;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        PermissionsSettingsBottomSheetImpl2.Companion companion = PermissionsSettingsBottomSheetImpl2.Companion;
        Intent i = this.intent;
        // The metadata tags the assertion with the platform event source and the sheet's tag.
        DiagnosticMetaData arguments2 = new DiagnosticMetaData(EventSource.PLATFORM, this.sheet.getTAG());
        boolean condition$iv = i != null;
        // A failed assertion is reported, but the flow goes on to the checks and the dismiss
        // below.
        Diagnostics.assertTrue(condition$iv, arguments2, "arg_launch_intent is null");
        // A null intent skips the launch entirely.
        if (condition$iv) {
            try {
                this.sheet.startActivity(i);
            } catch (Exception e) {
                // A launch exception, for example when no activity can handle the intent, is
                // logged and not rethrown.
                Logger3.logError(this.sheet.getTAG(), "Unable to launch settings intent!", e);
            }
        }
        // Runs whether the launch succeeded, failed or was skipped.
        this.sheet.dismiss();
    }
}
