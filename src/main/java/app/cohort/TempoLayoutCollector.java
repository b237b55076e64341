/*
 * Flow collector that turns each emitted TempoLayout into a result for a
 * StudentCohortFormViewModel. Each emission is logged as a content layout update under the view
 * model's log tag, then wrapped with StateFactory.of and posted to the view model's results. emit
 * returns Unit.INSTANCE at once and never suspends.
 */
package app.cohort;

import app.result.StateFactory;

import glass.platform.tempo.api.content.layout.TempoLayout;

import logging.Logger3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TempoLayoutCollector<T> implements FlowCollector {
    public final StudentCohortFormViewModel viewModel;

    public TempoLayoutCollector(StudentCohortFormViewModel studentCohortFormViewModel) {
        this.viewModel = studentCohortFormViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any element that is not a TempoLayout throws ClassCastException here, before anything is
        // logged or posted.
        TempoLayout tempoLayout2 = (TempoLayout) obj;
        StudentCohortFormViewModel studentCohortFormViewModel = this.viewModel;
        Logger3.log(studentCohortFormViewModel.logTag, "Content layout update available");
        studentCohortFormViewModel.getResults().postValue(StateFactory.of(tempoLayout2));
        return Unit.INSTANCE;
    }
}
