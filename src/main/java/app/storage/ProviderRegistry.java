/*
 * Keeps one process-wide map from string keys to preference DataStores, iterated in insertion
 * order.
 */
package app.storage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import java.util.LinkedHashMap;

public final class ProviderRegistry {
   public final static LinkedHashMap<String, DataStore<Preferences>> registry = new LinkedHashMap<>();
}
