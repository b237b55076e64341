package app.createuser;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;
import auth.mapper.AccountDetailsInfo;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

public final class VerifiedStatusViewModel extends ScopedViewModel {
   public final MutableLiveData<Result2<AccountDetailsInfo>> statusEvents;
   public final EventLiveData statusState;

   public VerifiedStatusViewModel() {
      super("VerifiedStatusViewModel");
      this.statusEvents = new MutableLiveData<>();
      // statusState wraps statusEvents, so results posted there reach observers through it.
      this.statusState = EventLiveDataFactory.createEventLiveData(this.statusEvents);
   }
}
