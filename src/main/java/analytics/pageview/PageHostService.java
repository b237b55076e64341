package analytics.pageview;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.module3.PlatformApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps per-host saved state and page data for activities and fragments.
 */
public interface PageHostService extends PlatformApi {

    Bundle getSavedState(Object key);

    /**
     * Records the given host as the one that starts the next activity; it clears no saved state.
     */
    void removeSavedState(Object key);

    void saveState(PageLifecycle pageLifecycle, Bundle bundle);

    void restoreState(PageLifecycle pageLifecycle, Bundle bundle);

    /**
     * The callback runs once the host is ready.
     */
    void attachWhenReady(PageLifecycle pageLifecycle, Function0<Unit> callback);

    PageLifecycle findPageHost(Fragment fragment);

    AnalyticsCurrentPage getPageData(Fragment fragment);

    String getPageKey(Fragment fragment);

    <T extends Activity & PageLifecycle> void attachToActivity(T t);
}
