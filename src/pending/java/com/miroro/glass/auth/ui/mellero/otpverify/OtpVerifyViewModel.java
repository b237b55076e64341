package com.miroro.glass.auth.ui.mellero.otpverify;

import androidx.lifecycle.MutableLiveData;

import app.analytics.info.AnalyticsInformation;
import app.result.Result2;

import app.viewmodel.ScopedViewModel;

import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA;
import com.miroro.glass.auth.ui.views.component.models.PasskeyOptions;

import kotlin.Pair;

import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import auth.passkey.PasskeyRegisterData;
import auth.mapper.UserIdentity;
import auth.mapper.ValidateOtpResult;

/**
 * Each mutable holder is wrapped in an event stream so observers get one-off events rather than
 * replayed state.
 */
public final class OtpVerifyViewModel extends ScopedViewModel {
    /**
     * The wrapped holder has no other reference, so nothing here can post send results through it.
     */
    public final EventLiveData otpSendResultFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(new MutableLiveData<>());
    public final MutableLiveData<Result2<ValidateOtpResult>> navigationEvent = new MutableLiveData<>();
    public final EventLiveData navigationEventFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(this.navigationEvent);
    public final MutableLiveData<Result2<String>> errorMessage = new MutableLiveData<>();
    public final EventLiveData errorEventFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(this.errorMessage);
    public final MutableLiveData<Result2<UserIdentity>> loginResultState = new MutableLiveData<>();
    public final EventLiveData loginResultStateFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(this.loginResultState);
    public final MutableLiveData<Result2<PasskeyRegisterData>> loginResult = new MutableLiveData<>();
    public final EventLiveData passkeyRegistrationCompletedFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(this.loginResult);
    /**
     * Starts in Loading so the screen has a state before any OTP result arrives.
     */
    public final MutableLiveData<OtpUiState> uiState = new MutableLiveData<>(OtpUiState.Loading.INSTANCE);
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    /**
     * A passkey sign-in that the screen asked for: the page's analytics and the login id of the
     * account; the screen hands it to its passkey handler, which asks for the challenge.
     */
    public final MutableLiveData<Pair<AnalyticsInformation, String>> passkeyRequest = new MutableLiveData<>();
    public final EventLiveData<Pair<AnalyticsInformation, String>> passkeyRequestFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(this.passkeyRequest);

    public OtpVerifyViewModel() {
        // Passes a tag string that differs from the class name; code that looks up by this tag
        // must use the string as written.
        super("OtpVerificationViewModel");
    }

    /**
     * Decides from the screen's secondary action whether the passkey sign-in button shows: only
     * when the action places passkeys at the bottom of the screen.
     */
    public final void onAuthSourceCheck(SecondaryCTA secondaryCTA) {
        boolean showPasskey = WhenMappings.$EnumSwitchMapping$0[secondaryCTA.getPasskeyOptions().ordinal()] == 1;
        this.uiState.setValue(new OtpUiState.Success(showPasskey));
    }

    public abstract static class OtpUiState {

        /**
         * Stateless singleton; equality holds for any Loading, and hash and string are fixed
         * constants.
         */
        public static final class Loading extends OtpUiState {
            public static final Loading INSTANCE = new Loading();

            @Override // java.lang.Object
            public final boolean equals(Object obj) {
                return this == obj || obj instanceof Loading;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                return -1656326789;
            }

            @Override // java.lang.Object
            public final String toString() {
                return "Loading";
            }
        }

        /**
         * Value type: two Success states are equal exactly when showPasskey matches, which lets
         * observers skip duplicate states.
         */
        public static final class Success extends OtpUiState {
            public final boolean showPasskey;

            public Success(boolean showPasskey) {
                this.showPasskey = showPasskey;
            }

            @Override // java.lang.Object
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                return this.showPasskey == ((Success) obj).showPasskey;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                return Boolean.hashCode(this.showPasskey);
            }

            @Override // java.lang.Object
            public final String toString() {
                return (new StringBuilder("Success(showPasskey=")).append(this.showPasskey).append(")").toString();
            }
        }
    }

    // Enum ordinal lookup table used by when-expressions.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Only the PasskeyOptions constant at ordinal 1 gets a nonzero entry; every other
            // option maps to 0, the default branch.
            int[] iArr = new int[PasskeyOptions.values().length];
            iArr[1] = 1;
            $EnumSwitchMapping$0 = iArr;
        }
    }
}
