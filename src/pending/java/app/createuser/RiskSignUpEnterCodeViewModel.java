package app.createuser;

import androidx.lifecycle.J_2;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

@kotlin.Deprecated(
   message = "can be removed after new component adoption"
)
public final class RiskSignUpEnterCodeViewModel extends ScopedViewModel {
   /**
    * codeEventSource wraps a J_2 created inline, so it has no other reference that could post to
    * it.
    */
   public final EventLiveData codeEventSource;
   public final J_2<Result2<String>> codeResultLiveData;
   public final EventLiveData codeResult;

   public RiskSignUpEnterCodeViewModel() {
      super("RiskBasedSignUpEnterCodeViewModel");
      this.codeEventSource = EventLiveDataFactory.createEventLiveData(new J_2<>());
      this.codeResultLiveData = new J_2<>();
      // codeResult wraps codeResultLiveData, so values posted there reach observers as events.
      this.codeResult = EventLiveDataFactory.createEventLiveData(this.codeResultLiveData);
   }
}
