package app.createuser;

import androidx.lifecycle.J_2;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;
import auth.mapper.AccountDetailsInfo;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

public final class VerifiedStatusViewModel extends ScopedViewModel {
   public final J_2<Result2<AccountDetailsInfo>> statusEvents;
   public final EventLiveData statusState;

   public VerifiedStatusViewModel() {
      super("VerifiedStatusViewModel");
      this.statusEvents = new J_2<>();
      // statusState wraps statusEvents, so results posted there reach observers through it.
      this.statusState = EventLiveDataFactory.createEventLiveData(this.statusEvents);
   }
}
