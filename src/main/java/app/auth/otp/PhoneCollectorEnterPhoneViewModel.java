/*
 * Holds the state of the phone-entry step of the OTP flow. It has two event streams, one for
 * navigation and one for the result, and three flags; two of the flags choose the OTP operation to
 * request.
 */
package app.auth.otp;

import androidx.navigation.NavDirections;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

public final class PhoneCollectorEnterPhoneViewModel extends ScopedViewModel {
    public boolean hasPhone;
    public boolean isModify;
    public boolean isVerified;
    public final EventLiveData<NavDirections> state;
    public final MutableLiveData<NavDirections> stateLiveData;
    public final MutableLiveData<Result2<String>> resultLiveData = new MutableLiveData<>();
    public final EventLiveData<Result2<String>> result = EventLiveDataFactory.INSTANCE.createEventLiveData(this.resultLiveData);

    public PhoneCollectorEnterPhoneViewModel() {
        super("PhoneCollectorEnterPhoneViewModel");
        MutableLiveData<NavDirections> liveData = new MutableLiveData<>();
        this.stateLiveData = liveData;
        this.state = EventLiveDataFactory.INSTANCE.createEventLiveData(liveData);
    }

    /**
     * Picks the operation from two flags: hasPhone with isModify gives OTP_PHONE_MODIFY, and
     * hasPhone alone gives OTP_PHONE_VERIFY. With no phone the result is OTP_PHONE_COLLECT
     * whatever isModify is; for example, hasPhone=false and isModify=true yield OTP_PHONE_COLLECT.
     */
    public final GraphQlOtpOperation getOtpOperation() {
        return this.hasPhone && this.isModify ? GraphQlOtpOperation.OTP_PHONE_MODIFY : this.hasPhone ? GraphQlOtpOperation.OTP_PHONE_VERIFY : GraphQlOtpOperation.OTP_PHONE_COLLECT;
    }
}
