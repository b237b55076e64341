/*
 * Collects layout updates for CreateUserViewModel. Each emitted value is logged, wrapped by
 * StateFactory.of and posted to the owner's mutable UI state, and emit returns Unit without
 * suspending.
 */
package app.createuser;

import glass.platform.tempo.api.content.layout.TempoLayout;

import app.result.StateFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import logging.Logger3;

public final class LayoutCollector<T> implements FlowCollector {
   public final CreateUserViewModel owner;

   public LayoutCollector(CreateUserViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // A value that is not a TempoLayout throws ClassCastException here, before anything is
      // logged or posted.
      TempoLayout layout = (TempoLayout)value;
      Logger3.log("CreateUserViewModel", "Content layout update available");
      this.owner.getMutableUiState$seller().postValue(StateFactory.of(layout));
      return Unit.INSTANCE;
   }
}
