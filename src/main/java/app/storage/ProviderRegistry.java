package app.storage;

import java.util.LinkedHashMap;

public final class ProviderRegistry {
   /**
    * Static and insertion-ordered, so iteration follows registration order; it is shared
    * process-wide and not synchronized.
    */
   public final static LinkedHashMap registry = new LinkedHashMap<>();
}
