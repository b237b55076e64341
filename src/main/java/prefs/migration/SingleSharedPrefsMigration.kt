/*
 * Copies each entry of a source SharedPreferences into a destination under keys renamed by
 * keyMapper, then clears the source and deletes the file. A mapped has_migrated flag, committed
 * together with the entries, stops later runs. shouldMigrate also returns false once the file is
 * gone, and migrate checks it before calling the source provider.
 */
package prefs.migration

import android.content.SharedPreferences
import java.io.File
import logging.LogTagged
import logging.Logger3
import logging.Logger2

class SingleSharedPrefsMigration(
  private val name: String,
  private val file: File,
  private val keyMapper: (String) -> String
) : LogTagged {

  private val logger = Logger2("SingleSharedPrefsMigration")
  override val TAG: String get() = logger.tag

  /**
   * The flag key is mapped the same way as every copied key.
   */
  private val migratedKey = keyMapper("has_migrated")

  suspend fun migrate(
    destinationSharedPrefs: SharedPreferences,
    sourceSharedPrefsProvider: suspend () -> SharedPreferences?
  ): Boolean {
    return if (!shouldMigrate(destinationSharedPrefs)) {
      false
    } else {
      val sourceSharedPrefs = sourceSharedPrefsProvider.invoke() ?: return false
      try {
        // Entries and the flag go in one commit, so a failed write leaves no flag and a later call
        // can try again.
        var success = destinationSharedPrefs.edit().run {
          sourceSharedPrefs.all.entries.forEach { (key, value) ->
            if (key.isNotBlank()) putValue(keyMapper.invoke(key), value)
          }
          putBoolean(migratedKey, true)
          commit()
        }
        if (!success) {
          Logger3.e(logger.tag, "failed to write destination SharedPreferences for $name")
          return false
        }
        // From here on, failures are only logged: the destination already holds the flag, so the
        // result stays true.
        success = sourceSharedPrefs.edit().clear().commit()

        if (!success) {
          Logger3.e(logger.tag, "failed to clear source SharedPreferences for $name")
        }

        if (!file.delete()) {
          Logger3.e(logger.tag, "failed to delete pref file of $name")
        }

        true
      } catch (t: Exception) {
        Logger3.e(logger.tag, "failed to migrate $name", t)
        false
      }
    }
  }

  suspend fun shouldMigrate(destinationSharedPrefs: SharedPreferences): Boolean {
    return when {
      !file.exists() -> false
      else -> !destinationSharedPrefs.contains(migratedKey)
    }
  }

  private fun SharedPreferences.Editor.putValue(key: String, value: Any?) {
    when (value) {
      is Boolean -> putBoolean(key, value)
      is Int -> putInt(key, value)
      is Long -> putLong(key, value)
      is Float -> putFloat(key, value)
      is String -> putString(key, value)
      is Set<*> -> {
        // Only the first element is checked, and an empty set is stored as an empty string set.
        if (value.isEmpty() || value.firstOrNull() is String) {
          @Suppress("UNCHECKED_CAST")
          putStringSet(key, value as Set<String>)
        } else {
          Logger3.e(logger.tag, "migration of $name failed for $key, set does not contain strings, entry skipped")
        }
      }
      else -> {
        Logger3.e(logger.tag, "migration of $name encountered unknown data type for $key, entry skipped")
      }
    }
  }
}
