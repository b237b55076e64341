/*
 * Scoped view model for a phone step that pairs two sources with EventLiveData wrappers:
 * phoneEvents carries Result2 String results and stepUpEvents carries NavDirections.
 */
package app.createuser;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;
import androidx.navigation.NavDirections;

public final class RiskStepUpEnterPhoneViewModel extends ScopedViewModel {
   public final MutableLiveData<Result2<String>> phoneEvents;
   public final EventLiveData phoneEventsState;
   public final MutableLiveData<NavDirections> stepUpEvents;
   public final EventLiveData stepUpState;

   public RiskStepUpEnterPhoneViewModel() {
      super("RiskBasedStepUpEnterPhoneViewModel");
      this.phoneEvents = new MutableLiveData<>();
      // Each EventLiveData wraps the MutableLiveData field beside it; posting to phoneEvents or stepUpEvents
      // feeds phoneEventsState or stepUpState.
      this.phoneEventsState = EventLiveDataFactory.INSTANCE.createEventLiveData(this.phoneEvents);
      // stepUpEvents is created before stepUpState so the factory gets a non-null source; swapping
      // these lines would pass null.
      this.stepUpEvents = new MutableLiveData<>();
      this.stepUpState = EventLiveDataFactory.INSTANCE.createEventLiveData(this.stepUpEvents);
   }
}
