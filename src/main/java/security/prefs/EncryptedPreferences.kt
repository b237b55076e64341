/*
 * Wraps another preferences store so that one app scope sees only its own entries: every key read
 * or written gets a prefix resolved from the scope, and bulk views filter on that prefix or strip
 * it. Reads go straight to the delegate with the prefixed key. Edits go through EncryptedEditor,
 * which prefixes keys and stages changes in the delegate's editor until apply or commit. Listeners
 * are wrapped before registration, and a map from each listener to its wrapper lets unregistration
 * find the wrapped instance.
 */
package security.prefs

import android.content.SharedPreferences
import datastore.AppScope
import preferences.PrefsNameResolver

internal class EncryptedPreferences(
    appScope: AppScope,
    private val delegate: MutableSharedPreferences
) : SharedPreferences {

    /**
     * Adds the prefix only when it is absent, so mapping twice changes nothing: with prefix "s_",
     * "a" becomes "s_a" and "s_a" stays "s_a".
     */
    internal class KeyPrefixer(appScope: AppScope) {
        @JvmField
        val prefix = PrefsNameResolver.resolveName(appScope) + ""

        fun applyPrefix(key: String): String =
            if (!key.startsWith(prefix)) prefix + key else key
    }

    @JvmField
    internal val keyMapper = KeyPrefixer(appScope)
    /**
     * Maps each caller's listener to the wrapper that is actually registered on the delegate;
     * registering the same listener again replaces its entry.
     */
    private val listeners = mutableMapOf<SharedPreferences.OnSharedPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Returned keys keep their prefix; getAll strips it, and the editor's clear uses the keys as
     * they are.
     */
    fun entriesWithPrefix(): MutableMap<String, Any?> {
        return delegate.all
            .filterKeys { it.startsWith(keyMapper.prefix) }
            .toMutableMap()
    }

    override fun contains(key: String): Boolean {
        val prefixedKey = keyMapper.applyPrefix(key)
        return delegate.contains(prefixedKey)
    }

    /**
     * The lambda is evaluated when clear runs, so clear removes the scope's entries present at
     * that moment rather than those present when edit was called.
     */
    override fun edit(): SharedPreferences.Editor {
        val raw = delegate.edit()
        return EncryptedEditor(keyMapper, raw) {
            entriesWithPrefix().keys
        }
    }

    /**
     * Strips the prefix so callers see keys in the same form they pass to the getters.
     */
    override fun getAll(): MutableMap<String, *> {
        return entriesWithPrefix()
            .mapKeys { it.key.removePrefix(keyMapper.prefix) }
            .toMutableMap()
    }

    /**
     * Each getter prefixes the key and passes defValue through to the delegate along with it.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val prefixedKey = keyMapper.applyPrefix(key)
        return delegate.getBoolean(prefixedKey, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val prefixedKey = keyMapper.applyPrefix(key)
        return delegate.getFloat(prefixedKey, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        val prefixedKey = keyMapper.applyPrefix(key)
        return delegate.getInt(prefixedKey, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        val prefixedKey = keyMapper.applyPrefix(key)
        return delegate.getLong(prefixedKey, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        val prefixedKey = keyMapper.applyPrefix(key)
        return delegate.getString(prefixedKey, defValue)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        val prefixedKey = keyMapper.applyPrefix(key)
        return delegate.getStringSet(prefixedKey, defValues)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        val wrapper = PrefListenerWrapper(listener, this)
        listeners[listener] = wrapper
        delegate.registerOnSharedPreferenceChangeListener(wrapper)
    }

    /**
     * A listener that was never registered here has no wrapper and is ignored.
     */
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        val wrapper = listeners[listener]
        if (wrapper != null) {
            delegate.unregisterOnSharedPreferenceChangeListener(wrapper)
            listeners.remove(listener)
        }
    }

    class EncryptedEditor(
        private val keyMapper: KeyPrefixer,
        private val delegate: SharedPreferences.Editor,
        private val keysProvider: () -> Collection<String>
    ) : SharedPreferences.Editor {

        /**
         * Nothing staged by the put, remove or clear methods reaches the delegate store until
         * apply or commit is called.
         */
        override fun apply() {
            delegate.apply()
        }

        /**
         * Removes only this scope's keys instead of clearing the whole delegate; the keys arrive
         * already prefixed, so applyPrefix leaves them unchanged.
         */
        override fun clear(): SharedPreferences.Editor {
            for (key in keysProvider()) {
                val prefixedKey = keyMapper.applyPrefix(key)
                delegate.remove(prefixedKey)
            }
            return this
        }

        override fun commit(): Boolean = delegate.commit()

        /**
         * Each put prefixes the key and returns this editor rather than the delegate's, so chained
         * calls keep prefixing.
         */
        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            val prefixedKey = keyMapper.applyPrefix(key)
            delegate.putBoolean(prefixedKey, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            val prefixedKey = keyMapper.applyPrefix(key)
            delegate.putFloat(prefixedKey, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            val prefixedKey = keyMapper.applyPrefix(key)
            delegate.putInt(prefixedKey, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            val prefixedKey = keyMapper.applyPrefix(key)
            delegate.putLong(prefixedKey, value)
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            val prefixedKey = keyMapper.applyPrefix(key)
            delegate.putString(prefixedKey, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor {
            val prefixedKey = keyMapper.applyPrefix(key)
            delegate.putStringSet(prefixedKey, values)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            val prefixedKey = keyMapper.applyPrefix(key)
            delegate.remove(prefixedKey)
            return this
        }
    }
}
