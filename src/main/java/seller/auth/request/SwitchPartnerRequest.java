/*
 * Switches the active partner through the auth API and turns the reply into a ProfileSessionInfo.
 * As a side effect of parsing, transformResponse first pushes any returned permissions to a
 * registered SellerAccessMessageHandler. It then builds a map from Market to MartAccounts out of
 * the mart account list and looks up the current org id in that map by the response's market.
 * Unlike ValidateRequest, the resulting session carries only the market and org id, with no
 * credentials, login id or timestamp.
 */
package seller.auth.request;

import com.miroro.glass.seller.access.api.model.ResourceLevelAccess;
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo;
import com.miroro.glass.seller.auth.api.model.Market;
import com.miroro.glass.seller.auth.api.model.MartAccountInfo;
import com.miroro.glass.seller.auth.api.model.MartAccounts;
import com.miroro.glass.seller.auth.api.model.ProfileInfo;
import com.miroro.glass.seller.auth.api.model.SessionInfo;
import com.miroro.glass.seller.auth.service.AccountInfo;
import com.miroro.glass.seller.auth.service.MartAccount;
import com.miroro.glass.seller.auth.service.ProfileSessionInfo;
import com.miroro.glass.seller.auth.service.SwitchPartnerResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import app.apollo.query.BaseRestRequest;
import app.inject.CalviTraApi;
import app.module3.ApiRegistry;
import app.seller.auth.CalviTraService;
import seller.access.SellerAccessMessageHandler;

public final class SwitchPartnerRequest extends BaseRestRequest {
   public final CalviTraApi authService;
   public final String partnerId;

   public SwitchPartnerRequest(LinkedHashMap cacheKey, String partnerId) {
      super(cacheKey, 14);
      CalviTraApi authApi = ApiRegistry.requireApi(CalviTraService.class).getAuthApi();
      this.partnerId = partnerId;
      this.authService = authApi;
   }

   @Override
   public final Object fetchData(Continuation continuation) {
      return this.authService.switchPartner(this.partnerId, continuation);
   }

   @Override
   public final Object transformResponse(Object data) {
      SwitchPartnerResponse response = (SwitchPartnerResponse) data;
      // LinkedHashMap keeps accounts in response order; when two accounts map to the same Market,
      // the later put overwrites the earlier, so only the last one survives.
      Map<Market, MartAccounts> martAccountsMap = new LinkedHashMap<>();
      List<ResourceLevelAccess> permissions = response.getPermissions();
      if (permissions != null) {
         // A null handler is checked below, so a missing handler only skips the permission update
         // and the response is still parsed.
         SellerAccessMessageHandler accessHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
         if (accessHandler != null) {
            accessHandler.setResourceLevelAccess(permissions);
         }
      }

      List<MartAccount> martAccounts = response.getMartAccounts();
      if (martAccounts != null) {
         Iterable<MartAccount> accounts = (Iterable) martAccounts;
         int capacity = CollectionsKt.collectionSizeOrDefault(accounts, 10);
         ArrayList results = new ArrayList<>(capacity);
         for (MartAccount account : accounts) {
            String accountMarket = account.market;
            // Accounts without a market string are left out, since the map needs a Market key.
            if (accountMarket != null) {
               Market market = Market.Companion.from(accountMarket);
               AccountInfo accountInfo = account.accountInfo;
               // A missing accountInfo still yields a MartAccountInfo, with null status, null date
               // and verified false.
               String status = accountInfo != null ? accountInfo.status : null;
               String modifiedDate = accountInfo != null ? accountInfo.modifiedDate : null;
               boolean verified = accountInfo != null ? accountInfo.verified : false;
               MartAccountInfo martAccountInfo = new MartAccountInfo(status, modifiedDate, verified);
               boolean active = account.active;
               boolean primary = account.primary;
               Object upaId = account.upaId;
               String orgId = account.orgId;
               String name = account.name;
               String type = account.type;
               String marketName = account.market;
               String accountStatus = account.status;
               String accountModifiedDate = account.modifiedDate;
               String goLiveDate = account.goLiveDate;
               // Constructor order matters: active and primary go last, after goLiveDate, not in
               // the order they were read above.
               martAccountsMap.put(market, new MartAccounts(upaId, orgId, name, type, marketName, accountStatus, accountModifiedDate, martAccountInfo, goLiveDate, active, primary));
            }
            results.add(Unit.INSTANCE);
         }
      }

      ProfileInfo profileInfo = new ProfileInfo(martAccountsMap);
      String currentMarket = response.getMarket();
      String currentOrgId;
      MartAccounts currentAccounts;
      // The org id is taken only when the response names a market and an account is stored under
      // the Market it maps to; a null market, or a market whose accounts were all skipped for
      // lacking a market field, leaves currentOrgId null.
      if (currentMarket != null && (currentAccounts = profileInfo.getMartAccounts().get(Market.Companion.from(currentMarket))) != null) {
         currentOrgId = currentAccounts.getOrgId();
      } else {
         currentOrgId = null;
      }
      String sessionMarket = response.getMarket();
      // Only the market and org id are set here; the other session fields take their defaults.
      SessionInfo sessionInfo = new SessionInfo(null, false, null, sessionMarket, currentOrgId, 0L);
      // Auth, signature, refresh key and principal id are left null here; only sessionInfo is
      // filled in.
      AuthSessionInfo authSessionInfo = new AuthSessionInfo(null, null, null, sessionInfo, null);
      // A second ProfileInfo wraps the same map object instead of reusing profileInfo.
      ProfileInfo resultProfileInfo = new ProfileInfo(martAccountsMap);
      return new ProfileSessionInfo(resultProfileInfo, authSessionInfo);
   }
}
