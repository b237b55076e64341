package app.host.lifecycle;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.module3.CacheStore;

/**
 * Lifecycle hooks that take an activity or context; implementations are also a CacheStore.
 */
public interface AuthNavigator extends CacheStore {

    void attachActivity(FragmentActivity activity);

    void attachContext(Context context);

    void detachContext(Context context);

    void releaseContext(Context context);
}
