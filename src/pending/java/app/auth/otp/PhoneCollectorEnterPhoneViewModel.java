package app.auth.otp;

import A0.z_2;

import androidx.lifecycle.J_2;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

/**
 * State for the phone entry step; the three flags are set by callers before an operation is
 * chosen.
 */
public final class PhoneCollectorEnterPhoneViewModel extends ScopedViewModel {
    public boolean hasPhone;
    public boolean isModify;
    public boolean isVerified;
    public final EventLiveData state;
    public final J_2<z_2> stateLiveData;
    public final J_2<Result2<String>> resultLiveData = new J_2<>();
    public final EventLiveData result = EventLiveDataFactory.createEventLiveData(this.resultLiveData);

    public PhoneCollectorEnterPhoneViewModel() {
        super("PhoneCollectorEnterPhoneViewModel");
        J_2<z_2> liveData = new J_2<>();
        this.stateLiveData = liveData;
        this.state = EventLiveDataFactory.createEventLiveData(liveData);
    }

    /**
     * Modify applies only when a phone exists; without one the result is always PHONE_COLLECT,
     * whatever isModify holds.
     */
    public final GraphQlOtpOperation getOtpOperation() {
        return this.hasPhone && this.isModify ? GraphQlOtpOperation.OTP_PHONE_MODIFY : this.hasPhone ? GraphQlOtpOperation.OTP_PHONE_VERIFY : GraphQlOtpOperation.OTP_PHONE_COLLECT;
    }
}
