/*
 * Lets an arbitrary Intent be launched unchanged and hands back the raw result code and data as an
 * ActivityResult, without interpreting them.
 */
package activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class PassThroughIntentContract extends androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResult> {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Intent input) {
        // The input is already the Intent to launch.
        return input;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final ActivityResult parseResult(int i, Intent intent) {
        // The result code is not checked, so a cancelled launch still yields an ActivityResult
        // with that code and possibly null data.
        return new ActivityResult(i, intent);
    }
}
