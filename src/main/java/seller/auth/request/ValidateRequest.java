/*
 * Validates a user id and access token through the auth API and converts the reply into a
 * ProfileSessionInfo holding mart accounts and a full auth session. transformResponse hands any
 * permissions to a registered SellerAccessMessageHandler and builds a Market-keyed map of
 * MartAccounts. It resolves the current org id from the response's market and stamps the session
 * with the device time at parsing. The account mapping matches SwitchPartnerRequest, but here
 * credentials, login id, flavour and principal id are carried over as well.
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
import com.miroro.glass.seller.auth.service.ValidateResponse;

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

public final class ValidateRequest extends BaseRestRequest {
   public final CalviTraApi authService;
   public final String accessToken;
   public final String userId;

   /**
    * Note the argument order: userId comes before accessToken, and fetchData sends them to
    * validate in that same order.
    */
   public ValidateRequest(String userId, String accessToken, Map cacheKey) {
      super(cacheKey, 14);
      CalviTraApi authApi = ApiRegistry.requireApi(CalviTraService.class).getAuthApi();
      this.userId = userId;
      this.accessToken = accessToken;
      this.authService = authApi;
   }

   @Override
   public final Object fetchData(Continuation continuation) {
      String userId = this.userId;
      String accessToken = this.accessToken;
      return this.authService.validate(userId, accessToken, continuation);
   }

   @Override
   public final Object transformResponse(Object data) {
      ValidateResponse response = (ValidateResponse) data;
      // Insertion order follows the response; a later account with the same Market replaces an
      // earlier one.
      Map<Market, MartAccounts> martAccountsMap = new LinkedHashMap<>();
      List<ResourceLevelAccess> permissions = response.getPermissions();
      if (permissions != null) {
         // Permissions are applied only when a handler is registered; otherwise they are dropped
         // without error.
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
            // Accounts lacking a market cannot be keyed and are left out of the map.
            if (accountMarket != null) {
               Market market = Market.Companion.from(accountMarket);
               AccountInfo accountInfo = account.accountInfo;
               // A null accountInfo gives a MartAccountInfo with null status, null modified date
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
               // Arguments follow the MartAccounts constructor order, with active and primary at
               // the end.
               martAccountsMap.put(market, new MartAccounts(upaId, orgId, name, type, marketName, accountStatus, accountModifiedDate, martAccountInfo, goLiveDate, active, primary));
            }
            results.add(Unit.INSTANCE);
         }
      }

      // The timestamp comes from the device clock at parse time, not from the response, and
      // becomes the session's last field.
      long currentTimeMillis = System.currentTimeMillis();
      ProfileInfo profileInfo = new ProfileInfo(martAccountsMap);
      String currentMarket = response.getMarket();
      String currentOrgId;
      MartAccounts currentAccounts;
      // If the response's market is null, or no account was stored under the Market it maps to,
      // currentOrgId stays null.
      if (currentMarket != null && (currentAccounts = profileInfo.getMartAccounts().get(Market.Companion.from(currentMarket))) != null) {
         currentOrgId = currentAccounts.getOrgId();
      } else {
         currentOrgId = null;
      }
      Object flavour = response.getFlavour();
      String sessionMarket = response.getMarket();
      String loginId = response.getLoginId();
      boolean internal = response.isInternal();
      SessionInfo sessionInfo = new SessionInfo(loginId, internal, flavour, sessionMarket, currentOrgId, currentTimeMillis);
      // AuthSessionInfo takes auth, signature and refreshAuthKey first, then the session, and
      // principalId last.
      String refreshAuthKey = response.getRefreshAuthKey();
      String principalId = response.getPrincipalId();
      String auth = response.getAuth();
      String signature = response.getSignature();
      AuthSessionInfo authSessionInfo = new AuthSessionInfo(auth, signature, refreshAuthKey, sessionInfo, principalId);
      // The result wraps the same map again in a fresh ProfileInfo.
      ProfileInfo resultProfileInfo = new ProfileInfo(martAccountsMap);
      return new ProfileSessionInfo(resultProfileInfo, authSessionInfo);
   }
}
