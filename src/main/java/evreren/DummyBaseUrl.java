/*
 * Identifiable whose id is the fixed placeholder URL string held in url.
 */
package evreren;

import app.registry.Identifiable;

public final class DummyBaseUrl implements Identifiable {
   public final String url = "https://www.dummy-store.example/dummy";

   @Override
   public final String getId() {
      return this.url;
   }
}
