/*
 * Scoped view model, marked deprecated, that exposes two event streams built by
 * EventLiveDataFactory: codeEventSource over its own inline source, and codeResult over
 * codeResultLiveData, which holds Result2 String values.
 */
package app.createuser;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

@kotlin.Deprecated(
   message = "can be removed after new component adoption"
)
public final class RiskSignUpEnterCodeViewModel extends ScopedViewModel {
   /**
    * codeEventSource wraps a MutableLiveData created inline, so it has no other reference that could post to
    * it.
    */
   public final EventLiveData codeEventSource;
   /**
    * Values posted to this instance reach codeResult, which wraps it.
    */
   public final MutableLiveData<Result2<String>> codeResultLiveData;
   public final EventLiveData codeResult;

   public RiskSignUpEnterCodeViewModel() {
      super("RiskBasedSignUpEnterCodeViewModel");
      this.codeEventSource = EventLiveDataFactory.INSTANCE.createEventLiveData(new MutableLiveData<>());
      this.codeResultLiveData = new MutableLiveData<>();
      // Must run after codeResultLiveData is assigned, or the factory would receive null.
      this.codeResult = EventLiveDataFactory.INSTANCE.createEventLiveData(this.codeResultLiveData);
   }
}
