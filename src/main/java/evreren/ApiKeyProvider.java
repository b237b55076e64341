/*
 * Looks up the EvreRen API key by name through the platform's OrgIdProvider, after first resolving
 * a DummyBaseUrl from the registry.
 */
package evreren;

import app.module3.ApiRegistry;

import app.registry.Identifiable;

import app.secrets.api.OrgIdProvider;

/**
 * Reads the EvreRen key from the platform's org configuration.
 */
public final class ApiKeyProvider {
   private static final String API_KEY = "PX_PROD_API_KEY";

   /**
    * A DummyBaseUrl that is not registered is created by reflection. Any Throwable along the way,
    * checked or not, leaves this method unchanged.
    */
   public static final String getApiKey() {
      try {
         Identifiable api = ApiRegistry.getApi(DummyBaseUrl.class);
         ((DummyBaseUrl) (api == null ? (Identifiable) DummyBaseUrl.class.newInstance() : api)).getClass();
         return ApiRegistry.getPlatformApi(OrgIdProvider.class).lookup(API_KEY);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as it is, and the
      // RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
