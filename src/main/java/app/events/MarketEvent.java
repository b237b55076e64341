/*
 * Event hierarchy with one case, LaunchSelectMarketEvent, used through its shared instance;
 * equality goes by type, so any two instances are equal.
 */
package app.events;

public abstract class MarketEvent {
   public static final class LaunchSelectMarketEvent extends MarketEvent {
      public static final LaunchSelectMarketEvent instance = new LaunchSelectMarketEvent();
      
      @Override
       public final boolean equals(Object other) {
         if (this == other) return true;
         if (!(other instanceof LaunchSelectMarketEvent)) return false;
         return true;
      }
      
      @Override
       public final int hashCode() {
         // A fixed hash keeps hashCode consistent with the type-only equals.
         return 1157226098;
      }
      
      @Override
      public final String toString() {
         return "LaunchSelectMarketEvent";
      }
   }
}
