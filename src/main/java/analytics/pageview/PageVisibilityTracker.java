/*
 * Drives page-view analytics for a fragment's page config. onPageShown marks the config's state as
 * requested and either sends a page view at once or falls back to trackOnLayout. onPageHidden
 * clears that state and, when it matches, the host's current page. Per-content state lives in a
 * PageViewViewModel scoped to config.fragment and keyed by the content's decoder name, so calls
 * for the same fragment and content share one state. Page views go through PageTrackingHelper to
 * the tracking host found from the fragment, and nothing is sent when no host is found.
 */
package analytics.pageview;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Iterator;

import app.analytics.events.NavigationAction;
import app.module3.ApiRegistry;
import diagnostics2.DiagnosticMetaData;
import diagnostics2.Diagnostics;
import events.EventSource;
import kotlin.collections.CollectionsKt;
import logging.LogTagged;
import delegate.Resettable;

public final class PageVisibilityTracker {

    public static void onPageShown(PageConfig config, View view) {
        PageViewViewModel pageViewModel = new ViewModelProvider(config.fragment).get(PageViewViewModel.class);
        PageViewViewModel.PageViewState pageViewState = pageViewModel.getState(config.content.getDecoderName());
        // Set before the state is passed to tryShow, and cleared again by onPageHidden.
        pageViewState.requested = true;
        // tryShow weighs the current screen orientation together with the stored state to decide
        // whether a page view goes out now.
        boolean shouldTrack = PageViewViewModel.tryShow(
                config.fragment.getResources().getConfiguration().orientation,
                pageViewState
        );
        if (shouldTrack) {
            PageLifecycle lifecycle = PageTrackingHelper.findTrackingHost(config.fragment);
            if (lifecycle != null) {
                PageTrackingHelper.sendPageView(lifecycle, config);
            }
        } else if (!config.isTracked) {
            trackOnLayout(config, view);
        }
    }

    /**
     * Resets the stored state so a later onPageShown starts fresh; PageVisibilityObserver calls
     * this from onStop.
     */
    public static void onPageHidden(PageConfig config) {
        PageViewViewModel pageViewModel = new ViewModelProvider(config.fragment).get(PageViewViewModel.class);
        MetadataDecoder content = config.content;
        PageViewViewModel.PageViewState pageViewState = pageViewModel.getState(content.getDecoderName());
        pageViewState.requested = false;
        pageViewState.shown = false;

        PageLifecycle lifecycle = PageTrackingHelper.findTrackingHost(config.fragment);
        if (lifecycle != null) {
            PageHostViewModel hostViewModel = PageTrackingHelper.getPageViewModel(lifecycle);
            MutableLiveData<AnalyticsCurrentPage> liveData = hostViewModel.pageData;
            AnalyticsCurrentPage currentPage = liveData.getValue();
            // Only clear the current page if it is the page this content represents
            if (content instanceof PageDefinition
                    && (currentPage != null ? currentPage.getPageName() : null) == ((PageDefinition) content).getPageName()
                    && currentPage.getCtx() == config.context) {
                // This must run before pageData is set to null below, since latestPage is read
                // from the same LiveData; the outgoing page is kept in pageState as a referrer.
                AnalyticsCurrentPage latestPage = liveData.getValue();
                hostViewModel.pageState
                        .setValue(
                                latestPage != null ? ReferrerBundles.toReferrer(latestPage) : null
                        );
                liveData.setValue(null);
            }
        }
        // Content that implements Resettable is reset last, after both the view-model state and
        // the host page are cleared.
        if (content instanceof Resettable) {
            ((Resettable) content).reset();
        }
    }

    /**
     * Decides on layout whether to send a page view. shown comes from the given view's visibility,
     * and enabled from the config flag or any visible provided view. The view model's updateState
     * makes the final call.
     */
    public static void trackOnLayout(final PageConfig config, final View view) {
        final boolean shown = view.getVisibility() == View.VISIBLE;
        boolean enabled = config.isEnabled;
        Iterator<View> iterator = config.viewsProvider.invoke().iterator();

        // After this loop, enabled is true if config.isEnabled was already true, or if any provided
        // view is visible. It keeps its starting value only when the provider returns no views.
        while (iterator.hasNext()) {
            View react = iterator.next();
            if (!enabled && react.getVisibility() != View.VISIBLE) {
                enabled = false;
            } else {
                enabled = true;
            }
        }

        Fragment fragment = config.fragment;
        boolean hasFragmentManager;
        if (fragment.getFragmentManager() != null) {
            hasFragmentManager = true;
        } else {
            hasFragmentManager = false;
        }

        boolean post = hasFragmentManager;
        EventSource source = EventSource.GLOBAL_SCANNER;
        String tag;
        if (fragment instanceof LogTagged) {
            tag = ((LogTagged) fragment).getTAG();
        } else {
            tag = null;
        }

        // Falls back to a fixed label when the fragment is not LogTagged or its tag is null, so
        // the diagnostic metadata always has two entries.
        if (tag == null) {
            tag = "unknownPage";
        }

        // A fragment without a FragmentManager is reported here and then skipped, so no state
        // changes and no page view is sent.
        Diagnostics.assertTrue(post, new DiagnosticMetaData(CollectionsKt.listOf(new String[]{"pageAnalytics", tag})), "fragmentManager missing from fragment " + fragment + " on global layout");
        if (post) {
            PageViewViewModel pageViewModel = new ViewModelProvider(fragment).get(PageViewViewModel.class);
            String decoderName = config.content.getDecoderName();
            // updateState returns true when a page view should be sent. Example: a gone view,
            // isEnabled false and one gone provided view give shown=false, enabled=false.
            if (pageViewModel.updateState(fragment, decoderName, shown, enabled)) {
                // Navigation is reported only for an attached fragment and when the registry has a
                // NavigationAction; the page view below is sent either way.
                if (!fragment.isDetached()) {
                    NavigationAction navAction = ApiRegistry.getApi(NavigationAction.class);
                    if (navAction != null) {
                        // requireActivity throws IllegalStateException when the fragment has no
                        // activity, so it stops before trackNavigation in that case.
                        fragment.requireActivity();
                        navAction.trackNavigation();
                    }
                }

                PageLifecycle trackingHost = PageTrackingHelper.findTrackingHost(fragment);
                if (trackingHost != null) {
                    PageTrackingHelper.sendPageView(trackingHost, config);
                }
            }
        }
    }

    // Walks up the view hierarchy to the nearest enclosing ViewPager2
    public static ViewPager2 findViewPager(View view) {
        ViewParent parent = view.getParent();
        ViewPager2 pager = null;
        if (parent instanceof ViewPager2) {
            pager = (ViewPager2) parent;
        }

        // Recursion moves up one parent per call and stops at the first parent that is not a View,
        // returning null if no ViewPager2 was met.
        if (pager == null) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
            if (view != null) {
                pager = findViewPager(view);
            }
        }

        return pager;
    }
}
