package app.config7

import logging.Logger3

/**
 * Logs every changed config value and remembers the key that changed.
 */
class ConfigChangeLogger(private val changedKeys: ArrayList<String>) : Function3<String, Any?, Any?, Unit> {
    override fun invoke(key: String, oldValue: Any?, newValue: Any?) {
        Logger3.debug("ConfigMap", "Value changed ($key): $oldValue -> $newValue")
        // Keys are appended once per change, so a key that changes twice appears twice in the
        // list.
        changedKeys.add(key)
    }
}
