package app.launch;

import android.content.Context;
import android.content.Intent;

import app.module3.PlatformApi;

/**
 * Starts activities for the platform (LaunchApiImpl), registered by LaunchModule.
 */
public interface IdentityStateCollector extends PlatformApi {
    void launchActivity(Context context, Intent intent);
}
