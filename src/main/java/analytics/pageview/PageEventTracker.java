package analytics.pageview;

import android.view.View;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;
import com.miroro.glass.elritia.views.EnablePreciseLocationBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import observable.ObservableValue;

public interface PageEventTracker {
    void trackAction(String str, ContextEnum contextEnum, View view, final Function1<? super PageEvent, Unit> function);

    void trackPageView(PageEnum pageEnum, ContextEnum contextEnum, final View view, ObservableValue<String> bVar, Function1<? super PageSubscriber, Unit> delegate);

    /** The block fills the tap event's params when the tap is sent; its result is not used. */
    void trackTap(View view, String str, Function1<? super EventParamsBuilder, ?> function1);

    /** A page view on the fragment's root view with a fresh page view id. */
    default void trackPageView(PageEnum pageEnum, ContextEnum contextEnum, Function1<? super PageSubscriber, Unit> delegate) {
        trackPageView(pageEnum, contextEnum, null, null, delegate);
    }

    final class PageEventTrackerDefaults {
        public static void trackActionDefaults(PageEventTracker _this, String str, ContextEnum contextEnum, EnablePreciseLocationBanner location, Function1 delegate, int mask) {
            // Bits 2, 4 and 8 mark context, view and delegate as defaulted to null.
            if ((mask & 2) != 0) {
                contextEnum = null;
            }
            if ((mask & 4) != 0) {
                location = null;
            }
            if ((mask & 8) != 0) {
                delegate = null;
            }
            _this.trackAction(str, contextEnum, location, delegate);
        }

        // The form its Kotlin callers use: no view, so the action is tracked on the fragment's own.
        public static void trackAction(PageEventTracker _this, String str, ContextEnum contextEnum, Function1 delegate) {
            _this.trackAction(str, contextEnum, null, delegate);
        }

        public static void trackPageView(PageEventTracker _this, PageEnum pageEnum, ContextEnum contextEnum, Function1 delegate, int mask) {
            // Bit 0x10 defaults the delegate; the view and observable are always null here.
            if ((mask & 0x10) != 0) {
                delegate = null;
            }
            _this.trackPageView(pageEnum, contextEnum, (View) null, (ObservableValue<String>) null, delegate);
        }
    }
}
