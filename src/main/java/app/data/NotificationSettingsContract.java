/*
 * Activity result contract that opens the notification settings change screen with a LanleLorEvent
 * and reports back whether the settings update succeeded.
 */
package app.data;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.ComponentActivity;

import com.miroro.glass.seller.notifications.ui.settings.LanleLorChangeSettingsActivity;
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent;

public final class NotificationSettingsContract extends activityresult.ActivityIntentContract<LanleLorEvent, Boolean> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, LanleLorEvent lanleLorEvent) {
        Intent intent = new Intent(componentActivity, (Class<?>) LanleLorChangeSettingsActivity.class);
        intent.putExtra("EDIT_NOTIFICATION_SETTINGS_ATTRIBUTES", lanleLorEvent);
        return intent;
    }

    @Override
    public final Boolean parseResult(int i, Intent intent) {
        BaseBundle extras;
        // -1 is Activity.RESULT_OK; any other code, or a missing intent or extras, counts as
        // failure.
        if (i != -1 || intent == null || (extras = intent.getExtras()) == null) {
            return Boolean.FALSE;
        }
        // Bundle.getBoolean yields false when the flag is absent.
        return Boolean.valueOf(extras.getBoolean("isUpdateSettingsSuccessful"));
    }
}
