/*
 * Static lookups for page tracking: findPageInfo climbs from a view to the nearest PageConfig tag,
 * and getPageParams reads params from it. getTracker returns an object from a process-wide service
 * component created on first use.
 */
package analytics.pageview;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.ContextModule;
import service.ServiceComponent;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import service.ServiceHolder;

public final class PageViews {

    @NotNull
    public static SplitInstallManager getTracker(@NotNull Context context) {
        ServiceComponent component;
        // The lock lets only one thread create the shared component.
        synchronized (ServiceHolder.class) {
            if (ServiceHolder.instance == null) {
                Context applicationContext;
                // The application context is preferred, so the shared component keeps it rather
                // than the caller's context; the caller's context is used only when that is null.
                ContextModule module = new ContextModule((applicationContext = context.getApplicationContext()) != null
                        ? applicationContext : context);
                ServiceHolder.instance = new ServiceComponent(module);
            }
            component = ServiceHolder.instance;
        }
        return component.provider.get();
    }

    @Nullable
    public static final PageConfig findPageInfo(@NotNull View view) {
        PageConfig pageConfig = getPageInfoTag(view);
        if (pageConfig != null) {
            return pageConfig;
        }
        ViewParent parent = view.getParent();
        View view2 = null;
        // The climb stops when the parent is not a View, as at the window root, and then gives
        // null.
        if (parent instanceof View) {
            view2 = (View) parent;
        }
        if (view2 != null) {
            return findPageInfo(view2);
        }
        return null;
    }


    @Nullable
    public static final PageConfig getPageInfoTag(@NotNull View view) {
        Object tag = view.getTag(R.id.pageInfo);
        if (tag instanceof PageConfig) {
            return (PageConfig) tag;
        }
        return null;
    }

    @NotNull
    public static final Map getPageParams(@NotNull View view) {
        Map<String, Object> invoke;
        PageConfig pageConfig = findPageInfo(view);
        if (pageConfig == null) {
            return MapsKt.emptyMap();
        }
        // Only screen configs give params: the extra provider's map when that provider exists and
        // returns non-null, else paramsProvider's, which must then be set.
        if (pageConfig.isScreen) {
            Function0<Map<String, Object>> function0 = pageConfig.extraParamsProvider;
            if (function0 != null && (invoke = function0.invoke()) != null) {
                return invoke;
            }
            return pageConfig.paramsProvider.invoke();
        }
        return MapsKt.emptyMap();
    }
}
