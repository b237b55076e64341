/*
 * Fetches profile details through a GraphQL request and maps them into a
 * ProfileDetailsInitiateResponse. It plugs into GraphQlRequest: buildServiceName names the
 * operation, fetchResponse makes the suspending getProfileDetails call on the account API, and
 * mapData converts the returned operation data.
 */
package profile;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetProfileDetails;
import com.miroro.glass.seller.account.ui.info.model.ProfileDetailsInitiateResponse;
import com.miroro.glass.seller.account.ui.info.model.ProfileInfo;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import account.graphql.AccountApi;

import app.apollo.query.GraphQlRequest;

import app.module3.ApiRegistry;

import logging.LogTagged;
import logging.Logger2;

import seller.contracts.SellerAppService;

public final class ProfileDetailsInitiateUseCase extends GraphQlRequest implements LogTagged {

    /**
     * The API is looked up from the registry once, when the use case is constructed.
     */
    public final AccountApi profileRepository = ApiRegistry.requireApi(SellerAppService.class).getPreferences();
    public final Logger2 logTag = new Logger2("ProfileDetailsInitiateUseCase");

    public ProfileDetailsInitiateUseCase(LinkedHashMap<String, Object> headers) {
        super(headers, null);
    }

    @Override
    public String getTAG() {
        return logTag.tag;
    }

    @Override
    public String buildServiceName() {
        return "GetProfileDetails";
    }

    @Override
    public Object fetchResponse(Continuation continuation) {
        return profileRepository.getProfileDetails(continuation);
    }

    @Override
    public Object mapData(Operation.Data data) {
        // The cast assumes data from the GetProfileDetails query, and any other data type throws
        // ClassCastException. The five profile fields are passed in ProfileInfo's constructor
        // order: first name, last name, picture URL, login id and phone number.
        GetProfileDetails.Data profileData = (GetProfileDetails.Data) data;
        return new ProfileDetailsInitiateResponse(new ProfileInfo(profileData.getGet_myProfile().getFirstName(), profileData.getGet_myProfile().getLastName(), profileData.getGet_myProfile().getProfilePictureURL(), profileData.getGet_myProfile().getLoginId(), profileData.getGet_myProfile().getPhoneNumber()));
    }
}
