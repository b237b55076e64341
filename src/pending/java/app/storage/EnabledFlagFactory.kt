package app.storage

import storage.FileStorageSettings

/**
 * Factory for EnabledStorage that always reports file storage as enabled.
 */
object EnabledFlagFactory : Function0<Any> {
    override fun invoke(): Any {
        return FileStorageSettings(true)
    }
}
