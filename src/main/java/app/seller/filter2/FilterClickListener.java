/*
 * Handles a click in one of two modes picked at construction: for action 0 the target is a
 * DorleRelFragment whose view model's filters are gathered, logged and posted as the user's
 * applied selection, and for any other action the target is a one-argument callback that receives
 * the clicked view. The target's type must match the action, because each branch casts it without
 * checking.
 */
package app.seller.filter2;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;

import com.miroro.glass.seller.common.filter.DorleRelData;
import com.miroro.glass.seller.common.filter.ui.DorleRelFragment;
import app.work.FilterTrackingLambda;
import seller.filter.state.FilterState;
import dorlerel.DorleRelViewModel;

import com.miroro.glass.ui.shared.stepper.Stepper;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FilterClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // action 0 applies the selected filters; any other value forwards the click to the wrapped callback
        switch (action) {
            case 0:
                KProperty<Object>[] properties = DorleRelFragment.properties;
                DorleRelViewModel viewModel = ((DorleRelFragment) target).getViewModel();

                ArrayList<DorleRelData> list = new ArrayList<>();
                // Copies every value of the view model's filter map into list, in the map's
                // iteration order; results is sized to the number of values.
                Iterable filters = (Iterable) viewModel.getFilterMap().values();
                ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
                for (DorleRelData data : (Iterable<DorleRelData>) filters) {
                    results.add(Boolean.valueOf(list.add(data)));
                }

                PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
                tracker.trackViewEvent(view, "results", (Function1) new FilterTrackingLambda(list, 1));

                // The change flag is computed from the same list that is posted, and postValue
                // hands the new state to observers on the main thread, not at once.
                boolean changed = viewModel.hasChanges(list);
                viewModel.getResultLiveData().postValue(new FilterState.UserAppliedFilters(list, changed));
                return;

            default:
                int unused = Stepper.stability;
                ((Function1) target).invoke(view);
                return;
        }
    }
}
