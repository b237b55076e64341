package app.auth.otp;

import androidx.navigation.NavDirections;

import androidx.lifecycle.MutableLiveData;

import app.auth3.Outcome;
import app.viewmodel.ScopedViewModel;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;

import kotlin.text.StringsKt;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

/**
 * Holds the get-started screen's phone and flow flags and exposes state and result as event
 * streams.
 */
public final class GetStartedViewModel extends ScopedViewModel {
    public boolean hasPhone;
    public boolean isEmailFlow;
    public final EventLiveData<NavDirections> state;
    public final MutableLiveData<NavDirections> stateLiveData;
    public String phone = "";
    public final MutableLiveData<Outcome> resultLiveData = new MutableLiveData<>();
    public final EventLiveData<Outcome> result = EventLiveDataFactory.INSTANCE.createEventLiveData(this.resultLiveData);

    public GetStartedViewModel() {
        super("GetStartedViewModel");
        MutableLiveData<NavDirections> liveData = new MutableLiveData<>();
        this.stateLiveData = liveData;
        this.state = EventLiveDataFactory.INSTANCE.createEventLiveData(liveData);
    }

    /**
     * Non-blank phone: no saved phone gives PHONE_VERIFY, saved phone gives PHONE_MODIFY when
     * modifying, else EMAIL_VERIFY. Blank phone gives PHONE_COLLECT when modifying, else
     * EMAIL_VERIFY.
     */
    public final GraphQlOtpOperation getOtpOperation(String phone, boolean isModify) {
        boolean blank = StringsKt.isBlank(phone);
        return !blank ? this.hasPhone ? isModify ? GraphQlOtpOperation.OTP_PHONE_MODIFY : GraphQlOtpOperation.OTP_EMAIL_VERIFY : GraphQlOtpOperation.OTP_PHONE_VERIFY : isModify ? GraphQlOtpOperation.OTP_PHONE_COLLECT : GraphQlOtpOperation.OTP_EMAIL_VERIFY;
    }
}
