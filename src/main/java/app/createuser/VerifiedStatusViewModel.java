/*
 * Scoped view model that exposes statusEvents together with statusState, an EventLiveData built
 * from that same instance.
 */
package app.createuser;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;
import auth.mapper.AccountDetailsInfo;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

public final class VerifiedStatusViewModel extends ScopedViewModel {
   /** Results of the account details fetch (AccountDetailsInfo on success). */
   public final MutableLiveData<Result2<?>> statusEvents;
   public final EventLiveData<Result2<?>> statusState;

   public VerifiedStatusViewModel() {
      super("VerifiedStatusViewModel");
      this.statusEvents = new MutableLiveData<>();
      // Needs statusEvents assigned on the line above; the other order would wrap null.
      this.statusState = EventLiveDataFactory.INSTANCE.createEventLiveData(this.statusEvents);
   }
}
