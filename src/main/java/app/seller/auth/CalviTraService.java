/*
 * Contract for the seller authentication service. It exposes the auth API and builds validate,
 * account-list and partner-switch requests. It also reads and clears cached session, account and
 * seller data, and saves profiles and session info. Members that take a Continuation and return
 * Object are suspend functions as seen from Kotlin. Four MutableStateFlows publish seller status,
 * user login state, reauthentication state and login status updates; because they are mutable,
 * holders can emit values into them as well as collect from them.
 */
package app.seller.auth;

import android.net.Uri;

import app.auth3.LoginState;
import app.inject.CalviTraApi;

import com.miroro.glass.seller.auth.api.model.AuthSessionInfo;
import com.miroro.glass.seller.auth.api.model.MartAccounts;
import com.miroro.glass.seller.auth.api.model.ProfileInfo;
import com.miroro.glass.seller.auth.api.model.ReAuthState;
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus;
import com.miroro.glass.seller.auth.api.model.SellerSignOutResult;
import com.miroro.glass.seller.auth.api.model.SellerStatus;
import com.miroro.glass.seller.auth.api.model.SessionInfo;
import com.miroro.glass.seller.auth.service.ProfileSessionInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import seller.auth.request.FetchListRequest;
import seller.auth.request.SwitchPartnerRequest;
import seller.auth.request.ValidateRequest;

public interface CalviTraService {
   CalviTraApi getAuthApi();

   Object parseRedirectToken(Uri uri, Continuation<? super String> continuation);

   /**
    * Builds a ValidateRequest from a mart id, an item id and a map of string parameters.
    */
   ValidateRequest createAuthRequest(String martId, String itemId, Map<String, String> params);

   /**
    * Expiry is a boxed Long, so an implementation can return null instead of a time.
    */
   Long getSessionExpiry();

   MartAccounts getMartAccounts();

   void clearCache();

   SessionInfo getSessionInfo();

   void refreshSession();

   void setLoginStatus(SellerLoginStatus loginStatus);

   /**
    * Headers are typed as LinkedHashMap, so their insertion order is kept when the request is
    * built.
    */
   FetchListRequest fetchAccountList(LinkedHashMap<String, String> headers, String martId);

   SwitchPartnerRequest fetchSellerProfile(LinkedHashMap<String, String> headers, String martId);

   Object saveProfile(ProfileInfo profile, AuthSessionInfo authInfo, Continuation<? super Unit> continuation);

   Object saveSessionInfo(ProfileSessionInfo profileSessionInfo, Continuation<? super Unit> continuation);

   Object signOut(Continuation<? super SellerSignOutResult> continuation);

   void clearSessionInfo();

   String getSellerId();

   MutableStateFlow<SellerStatus> getAuthFlow();

   MutableStateFlow<LoginState> getUserFlow();

   MutableStateFlow<ReAuthState> getLoginStatusFlow();

   MutableStateFlow<SellerLoginStatus> getLoginStatusUpdates();
}
