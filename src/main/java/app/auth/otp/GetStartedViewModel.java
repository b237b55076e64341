package app.auth.otp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDirections;

import androidx.lifecycle.MutableLiveData;

import analytics.pageview.AnalyticsPageData;
import analytics.pageview.PageLookupKt;
import app.analytics.events.AnalyticsTracker;
import app.analytics.events.AsyncEvent;
import app.auth3.Outcome;
import app.module3.ApiRegistry;
import app.viewmodel.ScopedViewModel;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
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
    /** The last action asked for on the screen ("requestChange" once a number change is asked). */
    public String action;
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

    /**
     * The phone number is verified, so the flow goes on to its next step: with a phone on record,
     * further codes verify the email (see getOtpOperation).
     */
    public final void goToNext() {
        this.hasPhone = true;
    }

    /**
     * Tracks the verified phone number as a "phoneNumberVerified" async event with the given
     * tracking pairs, under the page of the screen shown in fragmentManager when it has one.
     */
    public final void phoneNumberTrack(FragmentManager fragmentManager, List<Pair<String, String>> trackingPairs) {
        List<Pair<String, Object>> pairs = new ArrayList<>();
        for (Pair<String, String> pair : trackingPairs) {
            pairs.add(new Pair<>(pair.getFirst(), pair.getSecond()));
        }
        Fragment shown = fragmentManager.getPrimaryNavigationFragment();
        AnalyticsPageData pageData = shown == null ? null : PageLookupKt.getPageData(shown);
        if (pageData != null) {
            pairs.add(new Pair<>("pageName", pageData.getName()));
        }
        ApiRegistry.getPlatformApi(AnalyticsTracker.class)
                .track(new AsyncEvent("phoneNumberVerified", pairs.toArray(new Pair[0])));
    }
}
