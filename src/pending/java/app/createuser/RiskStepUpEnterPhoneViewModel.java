package app.createuser;

import androidx.lifecycle.J_2;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;
import androidx.navigation.NavDirections;

public final class RiskStepUpEnterPhoneViewModel extends ScopedViewModel {
   public final J_2<Result2<String>> phoneEvents;
   public final EventLiveData phoneEventsState;
   public final J_2<NavDirections> stepUpEvents;
   public final EventLiveData stepUpState;

   public RiskStepUpEnterPhoneViewModel() {
      super("RiskBasedStepUpEnterPhoneViewModel");
      this.phoneEvents = new J_2<>();
      // Each EventLiveData wraps the J_2 field beside it; posting to phoneEvents or stepUpEvents
      // feeds phoneEventsState or stepUpState.
      this.phoneEventsState = EventLiveDataFactory.createEventLiveData(this.phoneEvents);
      this.stepUpEvents = new J_2<>();
      this.stepUpState = EventLiveDataFactory.createEventLiveData(this.stepUpEvents);
   }
}
