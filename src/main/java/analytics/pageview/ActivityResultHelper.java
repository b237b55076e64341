/*
 * Adds a host's saved page-tracking state to activity-result intents: registerWithExtras wraps the
 * caller's contract in ExtraInjectingContract keyed by the caller, and that contract calls
 * applyExtras on each intent after the wrapped contract has built it.
 */
package analytics.pageview;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import app.module3.ApiRegistry;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

public final class ActivityResultHelper {

    /**
     * The caller itself becomes the key that applyExtras looks up.
     */
    public static ActivityResultLauncher registerWithExtras(ActivityResultCaller _this, ActivityResultContract activityResultContract, ActivityResultCallback activityResultCallback) {
        return _this.registerForActivityResult(new ExtraInjectingContract(_this, activityResultContract), activityResultCallback);
    }


    public static final void applyExtras(Object obj, Intent intent) {
        // removeSavedState only records this host as the starter of the next activity; it
        // removes nothing, so the read below still finds the host's referrer.
        ApiRegistry.getPlatformApi(PageHostService.class).removeSavedState(obj);
        Bundle savedState = ApiRegistry.getPlatformApi(PageHostService.class).getSavedState(obj);
        if (savedState != null) {
            for (String key : savedState.keySet()) {
                // Keys the intent already has are kept, so the wrapped contract's extras win over
                // saved state.
                if (!intent.hasExtra(key)) {
                    intent.putExtra(key, savedState.getBundle(key));
                }
            }
        }
    }
}
