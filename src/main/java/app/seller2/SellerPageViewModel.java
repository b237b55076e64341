/*
 * REST request for the seller page named background: the base class receives that one parameter
 * and the value 14. fetchData delegates to the AccessMessageInfo taken from the registered
 * SellerAccessStore, and transformResponse casts the response to a List and maps it with
 * SellerAccessMapper.
 */
package app.seller2;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import app.apollo.query.BaseRestRequest;
import app.module3.ApiRegistry;
import seller.access.SellerAccessStore;
import seller.access2.SellerAccessMapper;
import message.AccessMessageInfo;

public final class SellerPageViewModel extends BaseRestRequest {
   public final AccessMessageInfo sellerPageStore;

   public SellerPageViewModel() {
      super(MapsKt.mapOf(TuplesKt.to("sellerPageName", "background")), 14);
      this.sellerPageStore = ApiRegistry.requireApi(SellerAccessStore.class).getAccessMessageInfo();
   }

   @Override
   public final Object fetchData(Continuation continuation) {
      return this.sellerPageStore.fetch(continuation);
   }

   @Override
   public final Object transformResponse(Object response) {
      return SellerAccessMapper.INSTANCE.toSellerAccessData((List)response);
   }
}
