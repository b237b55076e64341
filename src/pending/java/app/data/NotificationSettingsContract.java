package app.data;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.ComponentActivity;

import com.miroro.glass.seller.notifications.ui.settings.LanleLorChangeSettingsActivity;
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent;

public final class NotificationSettingsContract extends androidx.activity.result.contract.ActivityResultContract {
    @Override
    public final Intent a(ComponentActivity componentActivity, Object input) {
        LanleLorEvent lanleLorEvent = (LanleLorEvent) input;
        Intent intent = new Intent(componentActivity, (Class<?>) LanleLorChangeSettingsActivity.class);
        intent.putExtra("EDIT_NOTIFICATION_SETTINGS_ATTRIBUTES", lanleLorEvent);
        return intent;
    }

    @Override
    public final Object c(int i, Intent intent) {
        BaseBundle extras;
        if (i != -1 || intent == null || (extras = intent.getExtras()) == null) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(extras.getBoolean("isUpdateSettingsSuccessful"));
    }
}
