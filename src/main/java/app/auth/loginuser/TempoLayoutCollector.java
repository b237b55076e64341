/*
 * Collects layout values from a coroutine flow and hands each one, wrapped by StateFactory.of, to
 * the login view model's layout holder through postValue, logging every update.
 */
package app.auth.loginuser;

import app.result.StateFactory;

import glass.platform.tempo.api.content.layout.TempoLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import logging.Logger3;

public final class TempoLayoutCollector<T> implements FlowCollector {

    public final LoginUserViewModel viewModel;

    public TempoLayoutCollector(LoginUserViewModel loginUserViewModel) {
        this.viewModel = loginUserViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Items are cast to TempoLayout, so an item of any other type fails here with
        // ClassCastException.
        TempoLayout tempoLayout = (TempoLayout) obj;
        Logger3.log("LoginUserViewModel", "Content layout update available");
        this.viewModel.getTempoLayout().postValue(StateFactory.of(tempoLayout));
        // Returning Unit means the emission completed without suspending.
        return Unit.INSTANCE;
    }
}
