package app.seller.auth;

import android.net.Uri;

import app.inject.CalviTraApi;

import com.miroro.glass.seller.auth.api.model.AuthSessionInfo;
import com.miroro.glass.seller.auth.api.model.MartAccounts;
import com.miroro.glass.seller.auth.api.model.ProfileInfo;
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus;
import com.miroro.glass.seller.auth.api.model.SellerSignOutResult;
import com.miroro.glass.seller.auth.api.model.SessionInfo;
import com.miroro.glass.seller.auth.service.ProfileSessionInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import sellerapi.AccountListRequest;
import sellerapi.AuthRequest;
import sellerapi.SellerProfileRequest;

/**
 * Seller sign-in contract covering session, profile and account data, plus flows that report login
 * changes.
 */
public interface CalviTraService {
   CalviTraApi getAnalyticsTracker();

   /**
    * Suspends until the redirect URI yields a token string.
    */
   Object parseRedirectToken(Uri uri, Continuation<? super String> continuation);

   AuthRequest createAuthRequest(String martId, String itemId, Map params);

   Long getSessionExpiry();

   MartAccounts getMartAccounts();

   void clearCache();

   SessionInfo getSessionInfo();

   void refreshSession();

   void setLoginStatus(SellerLoginStatus loginStatus);

   AccountListRequest fetchAccountList(LinkedHashMap headers, String martId);

   SellerProfileRequest fetchSellerProfile(LinkedHashMap headers, String martId);

   /**
    * Suspending writes; each one completes with Unit once the data is stored.
    */
   Object saveProfile(ProfileInfo profile, AuthSessionInfo authInfo, Continuation<? super Unit> continuation);

   Object saveSessionInfo(ProfileSessionInfo profileSessionInfo, Continuation<? super Unit> continuation);

   /**
    * Suspends and reports the outcome as a SellerSignOutResult.
    */
   Object signOut(Continuation<? super SellerSignOutResult> continuation);

   void clearSessionInfo();

   String getSellerId();

   MutableStateFlow getAuthFlow();

   MutableStateFlow getUserFlow();

   MutableStateFlow getLoginStatusFlow();

   MutableStateFlow getLoginStatusUpdates();
}
