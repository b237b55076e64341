/*
 * Declares the seller service that DelegatingSellerAppConfig resolves from ApiRegistry. It offers
 * configuration values and links, repository and navigation-entry accessors, and three factories
 * that build profile use cases from strings plus an ordered parameter map.
 */
package seller.contracts;

import app.result.ApiError;
import app.result.ApiResult;

import account.graphql.AccountApiImpl;

import android.net.Uri;

import app.startup4.NavigationEntryImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import password.validation.InputErrorMessages;

import profile.ProfileDetailsInitiateUseCase;
import profile.ProfileDetailsRequestUseCase;
import profile.UpdateProfileUseCase;

public interface SellerAppService {
    /**
     * DelegatingSellerAppConfig.getAppName returns this value.
     */
    String getAccessToken();

    InputErrorMessages getUserProfile();

    /** Messages of the password rules' error codes; the same messages getUserProfile gives. */
    default InputErrorMessages passwordErrorMessages() {
        return getUserProfile();
    }

    /**
     * A raw list; DelegatingSellerAppConfig.getLocales returns it as a List<String>, so its
     * elements are expected to be strings.
     */
    ArrayList getFeatureFlags();

    Uri getHelpUri();

    /** The seller support hub's contact page, as configured. */
    String getContactSupportUrl();

    Uri getTermsUri();

    AccountApiImpl getAccountRepository();

    NavigationEntryImpl getOrderService();

    NavigationEntryImpl getItemService();

    /**
     * The LinkedHashMap keeps its entries in insertion order, as do the maps given to
     * buildSettings and buildPayload.
     */
    ProfileDetailsRequestUseCase buildRequest(String name, String label, LinkedHashMap<String, Object> params);

    AccountApiImpl getSessionRepository();

    ProfileDetailsInitiateUseCase buildSettings(LinkedHashMap<String, Object> linkedHashMap);

    AccountApiImpl getPreferences();

    Object fetchSupportedLocales(Continuation<? super ApiResult<? extends List<String>, ? extends ApiError>> continuation);

    UpdateProfileUseCase buildPayload(String name, String label, LinkedHashMap<String, Object> params);
}
