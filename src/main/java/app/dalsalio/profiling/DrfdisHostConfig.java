/*
 * A DrfdisConfig whose id is always the same fixed host string.
 */
package app.dalsalio.profiling;

public final class DrfdisHostConfig implements DrfdisConfig {
   @Override
   public final String getId() {
      return "profiling.store.example";
   }
}
