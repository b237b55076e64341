/*
 * A view-model-store owner whose deferred actions run through PageHostService.attachWhenReady,
 * looked up in ApiRegistry.
 */
package analytics.pageview;

import androidx.lifecycle.ViewModelStoreOwner;

import app.module3.ApiRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PageLifecycle extends ViewModelStoreOwner {
    /**
     * Runs the action once the page host service reports this host ready.
     */
    default void runWhenReady(Function0<Unit> action) {
        PageLifecycleHelper.runWhenReady(this, action);
    }

    final class PageLifecycleHelper {
        /**
         * Static form of runWhenReady; the service is fetched anew on every call.
         */
        public static void runWhenReady(PageLifecycle pageLifecycle, Function0<Unit> function0) {
            ApiRegistry.getPlatformApi(PageHostService.class).attachWhenReady(pageLifecycle, function0);
        }
    }
}
