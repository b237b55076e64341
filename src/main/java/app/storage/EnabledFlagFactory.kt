/*
 * Supplies a new FileStorageSettings, constructed with true, each time it is invoked.
 */
package app.storage

import storage.FileStorageSettings
import storage.StorageSettings

object EnabledFlagFactory : Function0<StorageSettings> {
    override fun invoke(): StorageSettings {
        return FileStorageSettings(true)
    }
}
