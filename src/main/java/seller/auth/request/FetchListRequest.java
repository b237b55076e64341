/*
 * Searches items for one partner id through the auth API's searchItems call and passes the result
 * through as a List. The API is resolved from ApiRegistry when the object is constructed, not when
 * the request runs. The cache key map goes to the base request unchanged, and a result that is not
 * a List fails the cast in transformResponse.
 */
package seller.auth.request;

import java.util.LinkedHashMap;
import java.util.List;

import app.apollo.query.BaseRestRequest;
import app.inject.CalviTraApi;
import app.module3.ApiRegistry;
import app.seller.auth.CalviTraService;

import kotlin.coroutines.Continuation;

public final class FetchListRequest extends BaseRestRequest {
   public final CalviTraApi authService;
   public final String partnerId;

   public FetchListRequest(LinkedHashMap cacheKey, String partnerId) {
      super(cacheKey, 14);
      CalviTraApi authApi = ApiRegistry.requireApi(CalviTraService.class).getAuthApi();
      this.partnerId = partnerId;
      this.authService = authApi;
   }

   @Override
   public final Object fetchData(Continuation continuation) {
      return this.authService.searchItems(this.partnerId, continuation);
   }

   @Override
   public final Object transformResponse(Object data) {
      return (List) data;
   }
}
