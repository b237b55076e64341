/*
 * Flow collector that turns each emitted Pair into a result for an AssistCohortViewModel. It logs
 * the update under the view model's log tag, wraps the pair with StateFactory.of and posts it to
 * the view model's results. emit returns Unit.INSTANCE directly, so it never suspends.
 */
package app.cohort;

import app.result.StateFactory;

import logging.Logger3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PairLayoutCollector<T> implements FlowCollector {
    public final AssistCohortViewModel viewModel;

    public PairLayoutCollector(AssistCohortViewModel assistCohortViewModel) {
        this.viewModel = assistCohortViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The flow must emit Pair values; any other type throws ClassCastException here.
        Pair pair2 = (Pair) obj;
        AssistCohortViewModel assistCohortViewModel = this.viewModel;
        Logger3.log(assistCohortViewModel.logTag, "Content layout update available");
        assistCohortViewModel.getResults().postValue(StateFactory.of(pair2));
        return Unit.INSTANCE;
    }
}
