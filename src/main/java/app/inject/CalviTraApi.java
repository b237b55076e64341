/*
 * Declares the seller authentication and item-search calls in the Kotlin suspend-function shape.
 * Each method takes a trailing Continuation and returns Object, so from Kotlin each one suspends
 * and yields a Retrofit Response. The refresh key feeds refreshToken, getAuthenticatedUrl and
 * signOut.
 */
package app.inject;

import android.net.Uri;

import retrofit2.Response;

import com.miroro.glass.seller.auth.api.model.SearchItem;
import com.miroro.glass.seller.auth.service.GetAuthenticatedUrlResponse;
import com.miroro.glass.seller.auth.service.RefreshTokenResponse;
import com.miroro.glass.seller.auth.service.SignOutResponse;
import com.miroro.glass.seller.auth.service.SwitchPartnerResponse;
import com.miroro.glass.seller.auth.service.ValidateResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CalviTraApi {

    /**
     * Object holds either the Response or Kotlin's coroutine suspension marker.
     */
    Object validate(String code, String codeVerifier, Continuation<? super Response<ValidateResponse>> continuation);

    Object searchItems(String searchQuery, Continuation<? super Response<List<SearchItem>>> continuation);

    Object refreshToken(String refreshAuthKey, Continuation<? super Response<RefreshTokenResponse>> continuation);

    Object getAuthenticatedUrl(String refreshAuthKey, Uri url, Continuation<? super Response<GetAuthenticatedUrlResponse>> continuation);

    Object signOut(String refreshAuthKey, Continuation<? super Response<SignOutResponse>> continuation);

    Object switchPartner(String partnerId, Continuation<? super Response<SwitchPartnerResponse>> continuation);
}
