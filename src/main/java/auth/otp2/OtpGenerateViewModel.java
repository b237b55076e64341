/*
 * Holds the observable state for the OTP generate screen. Three MutableLiveData sources carry a
 * reset-options result, a string result and a V2 reset-options result, and each is wrapped by
 * EventLiveDataFactory into its own EventLiveData. A fourth EventLiveData wraps a source that no
 * field keeps.
 */
package auth.otp2;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;

import app.viewmodel.ScopedViewModel;

import auth.mapper.ResetOptionsResponse;
import auth.mapper.ResetOptionsResponseV2;

import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

public final class OtpGenerateViewModel extends ScopedViewModel {
    public final MutableLiveData<Result2<ResetOptionsResponse>> stateEvent;
    public final EventLiveData stateFlow;
    public final MutableLiveData<Result2<String>> stringEvent;
    public final EventLiveData stringFlow;
    public final EventLiveData unusedFlow;
    public final MutableLiveData<Result2<ResetOptionsResponseV2>> resultEvent = new MutableLiveData<>();
    /**
     * Wraps the resultEvent instance declared just above, so the field and its wrapper share one
     * source.
     */
    public final EventLiveData resultFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(resultEvent);
    /**
     * IO dispatcher held on the view model. No code in this class launches work on it.
     */
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();

    public OtpGenerateViewModel() {
        super("OtpGenerateViewModel");
        // stateEvent and stateFlow share this one source, and stringEvent and stringFlow are
        // paired the same way below.
        MutableLiveData<Result2<ResetOptionsResponse>> stateLiveData = new MutableLiveData<>();
        this.stateEvent = stateLiveData;
        this.stateFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(stateLiveData);
        MutableLiveData<Result2<String>> stringLiveData = new MutableLiveData<>();
        this.stringEvent = stringLiveData;
        this.stringFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(stringLiveData);
        this.unusedFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(new MutableLiveData<>());
    }
}
