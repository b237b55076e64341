/*
 * Starts an activity from any kind of context.
 */
package app.launch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import logging.Logger3;

import app.launch.IdentityStateCollector;

public final class LaunchApiImpl implements IdentityStateCollector {

    /**
     * Starts the [Intent], adding FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
     */
    @Override
    public void launchActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; the
        // flag is added to the caller's own intent, so that intent is changed.
        if (!(context instanceof Activity)) {
            Logger3.logVerbose("LaunchApiImpl", "launchActivity(): Non-Activity context, adding FLAG_ACTIVITY_NEW_TASK");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

}
