/*
 * Launches the message compose screen with no input and turns its result into a Boolean.
 */
package app.messages;

import activityresult.ActivityIntentContract;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeActivity;

import kotlin.Unit;

public final class SellerMessageComposeContract extends ActivityIntentContract<Unit, Boolean> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Unit unit) {
        return new Intent(componentActivity, SellerMessageComposeActivity.class);
    }

    @Override
    public final Boolean parseResult(int i, Intent intent) {

        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        // True only when extras exist, the result code is -1 (Activity.RESULT_OK) and the
        // SellerNewMessageSent flag is set; a canceled or empty result yields false.
        return Boolean.valueOf(bundle != null && i == -1 && bundle.getBoolean("SellerNewMessageSent"));
    }
}
