/*
 * Platform-level view of the seller session, registered as a PlatformApi. It reports sign-in
 * state, seller name and id, session and account info, and a StateFlow of seller status. It can
 * also show the auth screen and handle deep links. Unlike CalviTraService, its status flow is
 * read-only.
 */
package app.seller.auth;

import android.content.Context;
import android.net.Uri;

import app.module3.PlatformApi;
import app.startup4.NavigationEntryImpl;

import com.miroro.glass.seller.auth.api.model.MartAccounts;
import com.miroro.glass.seller.auth.api.model.SellerStatus;
import com.miroro.glass.seller.auth.api.model.SessionInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface SellerSessionStore extends PlatformApi {
   String getSellerName();

   void showAuthScreen(Context context);

   StateFlow<SellerStatus> getSellerStatusFlow();

   boolean isSignedIn();

   NavigationEntryImpl getNavigator();

   boolean handleDeepLink(Uri uri);

   void clearCache();

   String getSellerId();

   SessionInfo getSessionInfo();

   Object parseRedirectToken(Uri uri, Continuation<? super String> continuation);

   MartAccounts getMartAccounts();
}
