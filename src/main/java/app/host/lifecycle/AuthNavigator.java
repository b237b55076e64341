package app.host.lifecycle;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.module3.PlatformApi;

/**
 * Lifecycle hooks that take an activity or context; implementations are also a PlatformApi.
 */
public interface AuthNavigator extends PlatformApi {

    void attachActivity(FragmentActivity activity);

    void attachContext(Context context);

    void detachContext(Context context);

    void releaseContext(Context context);
}
