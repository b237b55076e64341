/*
 * Exchanges a refresh token for new credentials through the auth API and repackages the reply as a
 * RefreshToken model. fetchData sends the stored refresh token together with the continuation.
 * transformResponse then copies auth, signature and refreshAuthKey from the RefreshTokenResponse
 * into the model, in that order.
 */
package seller.auth.request;

import com.miroro.glass.seller.auth.api.model.RefreshToken;
import com.miroro.glass.seller.auth.service.RefreshTokenResponse;

import java.util.Map;

import app.apollo.query.BaseRestRequest;
import app.inject.CalviTraApi;
import app.module3.ApiRegistry;
import app.seller.auth.CalviTraService;

import kotlin.coroutines.Continuation;

public final class RefreshTokenRequest extends BaseRestRequest {
   public final CalviTraApi authService;
   public final String refreshToken;

   public RefreshTokenRequest(String refreshToken, Map cacheKey) {
      super(cacheKey, 14);
      CalviTraApi authApi = ApiRegistry.requireApi(CalviTraService.class).getAuthApi();
      this.refreshToken = refreshToken;
      this.authService = authApi;
   }

   @Override
   public final Object fetchData(Continuation continuation) {
      return this.authService.refreshToken(this.refreshToken, continuation);
   }

   @Override
   public final Object transformResponse(Object data) {
      RefreshTokenResponse response = (RefreshTokenResponse) data;
      String auth = response.auth;
      // The response's signature field becomes the model's second constructor argument, held here
      // under the name authKey.
      String authKey = response.signature;
      String refreshAuthKey = response.refreshAuthKey;
      return new RefreshToken(auth, authKey, refreshAuthKey);
   }
}
