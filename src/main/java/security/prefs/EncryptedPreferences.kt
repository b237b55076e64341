package security.prefs

import android.content.SharedPreferences
import datastore.AppScope
import preferences.PrefsNameResolver

internal class EncryptedPreferences(
    appScope: AppScope,
    private val delegate: MutableSharedPreferences
) : SharedPreferences {

    internal class KeyPrefixer(appScope: AppScope) {
        @JvmField
        val prefix = PrefsNameResolver.resolveName(appScope) + ""

        fun applyPrefix(key: String): String =
            if (!key.startsWith(prefix)) prefix + key else key
    }

    @JvmField
    internal val keyMapper = KeyPrefixer(appScope)
    private val listeners = mutableMapOf<SharedPreferences.OnSharedPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener>()

    fun entriesWithPrefix(): MutableMap<String, Any?> {
        return delegate.all
            .filterKeys { it.startsWith(keyMapper.prefix) }
            .toMutableMap()
    }

    override fun contains(key: String): Boolean {
        val p1 = keyMapper.applyPrefix(key)
        return delegate.contains(p1)
    }

    override fun edit(): SharedPreferences.Editor {
        val raw = delegate.edit()
        return EncryptedEditor(keyMapper, raw) {
            entriesWithPrefix().keys
        }
    }

    override fun getAll(): MutableMap<String, *> {
        return entriesWithPrefix()
            .mapKeys { it.key.removePrefix(keyMapper.prefix) }
            .toMutableMap()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val p1 = keyMapper.applyPrefix(key)
        return delegate.getBoolean(p1, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val p1 = keyMapper.applyPrefix(key)
        return delegate.getFloat(p1, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        val p1 = keyMapper.applyPrefix(key)
        return delegate.getInt(p1, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        val p1 = keyMapper.applyPrefix(key)
        return delegate.getLong(p1, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        val p1 = keyMapper.applyPrefix(key)
        return delegate.getString(p1, defValue)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        val p1 = keyMapper.applyPrefix(key)
        return delegate.getStringSet(p1, defValues)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        val wrapper = PrefListenerWrapper(listener, this)
        listeners[listener] = wrapper
        delegate.registerOnSharedPreferenceChangeListener(wrapper)
    }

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

        override fun apply() {
            delegate.apply()
        }

        override fun clear(): SharedPreferences.Editor {
            for (key in keysProvider()) {
                val p1 = keyMapper.applyPrefix(key)
                delegate.remove(p1)
            }
            return this
        }

        override fun commit(): Boolean = delegate.commit()

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            val p1 = keyMapper.applyPrefix(key)
            delegate.putBoolean(p1, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            val p1 = keyMapper.applyPrefix(key)
            delegate.putFloat(p1, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            val p1 = keyMapper.applyPrefix(key)
            delegate.putInt(p1, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            val p1 = keyMapper.applyPrefix(key)
            delegate.putLong(p1, value)
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            val p1 = keyMapper.applyPrefix(key)
            delegate.putString(p1, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor {
            val p1 = keyMapper.applyPrefix(key)
            delegate.putStringSet(p1, values)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            val p1 = keyMapper.applyPrefix(key)
            delegate.remove(p1)
            return this
        }
    }
}
