/*
 * Moves stored values from SharedPreferences into a DataStore as a DataMigration. shouldMigrate
 * first asks the supplied predicate, then checks the preferences for the chosen keys, or for any
 * entry when no key set was given. migrate wraps the preferences and key set in a PrefsState and
 * passes it with the current data to the migrator. cleanUp then removes the migrated keys. The
 * preferences are opened lazily on first use.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import app.datastore.SharedPreferencesProvider
import app.datastore2.PreferencesMigrator
import java.io.IOException

/**
 * A [DataMigration] which migrates from SharedPreferences to a DataStore.
**/
internal class PrefsMigration<T> @JvmOverloads constructor(
  sharedPrefsProvider: SharedPreferencesProvider,
  keysToMigrate: Set<String> = KeyRegistry.keys,
  private val shouldMigrateFn: suspend (currentData: T) -> Boolean,
  migrator: PreferencesMigrator,
) : DataMigration<T> {
  /**
   * The unchecked cast pins the migrator's reference to this class's T so migrate can pass the
   * current data straight through.
   */
  @Suppress("UNCHECKED_CAST")
  private val migrateFn: suspend (PrefsState, T) -> T = migrator::migrate as suspend (PrefsState, T) -> T

  // Produces the SharedPreferences, initializing it only if needed.
  private val sharedPrefs: Lazy<SharedPreferences> = lazy(sharedPrefsProvider)

  // Keys to migrate, all if null.
  private val keysToMigrate: MutableSet<String>? =
    if (keysToMigrate === KeyRegistry.keys) null else keysToMigrate.toMutableSet()

  /**
   * Example: with keys {"a","b"} and preferences holding only "b", a passing predicate gives true;
   * an empty key set gives false.
   */
  override suspend fun shouldMigrate(currentData: T): Boolean {
    if (shouldMigrateFn.invoke(currentData).not()) {
      return (false)
    }
    val sharedPrefs = sharedPrefs.value
    val keysToMigrate = keysToMigrate
    if (keysToMigrate == null) {
      // A null key set means all keys, so any stored entry at all is worth migrating.
      return (!sharedPrefs.all.isEmpty())
    } else {
      if (keysToMigrate.isEmpty()) {
        return (false)
      } else {
        return (keysToMigrate.any {
          sharedPrefs.contains(/* key = */ it)
        })
      }
    }
  }

  override suspend fun migrate(currentData: T): T {
    val prefsState = PrefsState(
      /* sharedPrefs = */
      sharedPrefs.value,
      /* keysToMigrateView = */
      keysToMigrate
    )
    return (migrateFn(prefsState, currentData))
  }

  /**
   * All removals go through one editor, so a single commit applies them together.
   */
  override suspend fun cleanUp() {
    val editor = sharedPrefs.value.edit()
    val keysToMigrate = keysToMigrate
    if (keysToMigrate == null) {
      editor.clear()
    } else {
      keysToMigrate.forEach { key -> editor.remove(key) }
    }
    // commit returns false on failure, which is turned into an IOException so the cleanup is
    // reported as failed.
    if (editor.commit().not()) {
      throw IOException("Unable to delete migrated keys from SharedPreferences.")
    }
    if (sharedPrefs.value.all.isEmpty() && context != null && sharedPrefsName != null) {
      if (SharedPrefsDeleter.delete(
          /* context = */ context,
          /* name = */ sharedPrefsName
        ).not()
      ) {
        throw IOException("Unable to delete SharedPreferences: " + sharedPrefsName)
      }
    }
    // Emptying a given key set makes later shouldMigrate calls on this instance return false.
    keysToMigrate?.clear()
  }

  private object SharedPrefsDeleter {
    @JvmStatic
    fun delete(context: Context, name: String): Boolean {
      return context.deleteSharedPreferences(name)
    }
  }

  private val context: Context? = null
  private val sharedPrefsName: String? = null
}
