/*
 * Requests an authenticated URL for a token and redirect URI through the auth API and returns only
 * the URL string. The constructor resolves the API from ApiRegistry up front. fetchData passes the
 * stored token, the redirect URI and the coroutine continuation to getAuthenticatedUrl.
 * transformResponse casts the result to GetAuthenticatedUrlResponse and reads its url.
 */
package seller.auth.request;

import android.net.Uri;

import com.miroro.glass.seller.auth.service.GetAuthenticatedUrlResponse;

import app.apollo.query.BaseRestRequest;
import app.inject.CalviTraApi;
import app.module3.ApiRegistry;
import app.seller.auth.CalviTraService;

import kotlin.coroutines.Continuation;

public final class AuthUrlRequest extends BaseRestRequest {
   public final CalviTraApi authService;
   public final String token;
   public final Uri redirectUri;

   public AuthUrlRequest(String token, Uri redirectUri) {
      super(null, 15);
      CalviTraApi authApi = ApiRegistry.requireApi(CalviTraService.class).getAuthApi();
      this.token = token;
      this.redirectUri = redirectUri;
      this.authService = authApi;
   }

   @Override
   public final Object fetchData(Continuation continuation) {
      CalviTraApi authService = this.authService;
      String token = this.token;
      Uri redirectUri = this.redirectUri;
      return authService.getAuthenticatedUrl(token, redirectUri, continuation);
   }

   @Override
   public final Object transformResponse(Object data) {
      return ((GetAuthenticatedUrlResponse) data).url;
   }
}
