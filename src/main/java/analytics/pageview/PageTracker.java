package analytics.pageview;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment;

import app.module3.PlatformApi;
import app.fendefen.OverlayCallback;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Platform entry point for page views and event tracking tied to views, fragments and activities.
 */
public interface PageTracker extends PlatformApi, FragmentEventsBinder {
    /**
     * The callback runs immediately with a tracker bound to the fragment. Generic in the fragment so
     * that Kotlin lambdas pick the receiver form of FragmentEventsBinder over this one.
     */
    <F extends Fragment> void bindFragmentEvents(F lifecycleOwner, Function1<? super PageEventTracker, Unit> callback);

    /**
     * Returns null when no page config is found up the view tree.
     */
    AnalyticsPageData getPageContext(View view);

    PageAnalytics getPageAnalytics(View view);

    void trackActivityEvent(Activity activity, String buttonName, Function1<? super EventParamsBuilder, Unit> builder);

    void trackFragmentEvent(Fragment fragment, String buttonName, Function1<? super EventParamsBuilder, Unit> builder);

    void trackInventoryEdit(SellerItemDetailFragment sellerItemDetailFragment, String action, OverlayCallback callback);

    void trackPriceAlert(View view, String action, Function1 builder);

    void trackViewEvent(View view, String buttonName, Function1<? super EventParamsBuilder, Unit> builder);

    /**
     * Makes a tap on the view report an event named name, with the pairs that params supplies at
     * tap time.
     */
    default void setTrackedClickListener(View view, String name, Function0<? extends List<Pair<String, Object>>> params) {
        view.setOnClickListener(tapped -> trackViewEvent(tapped, name, builder -> {
            for (Pair<String, Object> pair : params.invoke()) {
                builder.addPair(pair.getSecond(), pair.getFirst());
            }
            return Unit.INSTANCE;
        }));
    }
}
