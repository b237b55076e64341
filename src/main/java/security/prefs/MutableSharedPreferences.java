/*
 * A SharedPreferences whose backing instance can be swapped at any time or left null. While no
 * backing instance is set, reads return the caller's default, false or an empty map, and edit logs
 * an error and hands back a no-op editor. Registered listeners are also kept in a local list, so
 * setBackingPreferences can move them from the old instance to the new one.
 */
package security.prefs;

import android.content.SharedPreferences;

import logging.LogTagged;
import logging.Logger2;
import logging.Logger3;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;


/**
 * a special `SharedPreferences` wrapper that can change underlying `SharedPreferences`
 *
 * attached listeners are transferred
 * a call to [edit] without underlying `SharedPreferences` returns a no-op editor
 */
public final class MutableSharedPreferences implements SharedPreferences, LogTagged
{
    /**
     * An editor that ignores every change: put, remove and clear return itself, apply does nothing
     * and commit reports false. Writes made without a backing instance are therefore lost.
     */
    public static final class NoOpEditor implements SharedPreferences.Editor
    {
        public static final NoOpEditor instance = new NoOpEditor();

        @Override
        public final void apply()
        {
        }

        @Override
        public final SharedPreferences.Editor clear()
        {
            return this;
        }

        @Override
        public final boolean commit()
        {
            return false;
        }

        @Override
        public final SharedPreferences.Editor putBoolean(String key, boolean value)
        {
            return this;
        }

        @Override
        public final SharedPreferences.Editor putFloat(String key, float value)
        {
            return this;
        }

        @Override
        public final SharedPreferences.Editor putInt(String key, int value)
        {
            return this;
        }

        @Override
        public final SharedPreferences.Editor putLong(String key, long value)
        {
            return this;
        }

        @Override
        public final SharedPreferences.Editor putString(String key, String value)
        {
            return this;
        }

        @Override
        public final SharedPreferences.Editor putStringSet(String key, Set values)
        {
            return this;
        }

        @Override
        public final SharedPreferences.Editor remove(String key)
        {
            return this;
        }
    }

    public final Logger2 logger = new Logger2("MutableSharedPreferenceProxy");
    /**
     * Every listener registered through this wrapper, in registration order and with duplicates
     * allowed; the list is moved on each swap.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Null until setBackingPreferences is called. The getters are not synchronized, and each
     * copies the field to a local first so that one call works against a single instance.
     */
    public SharedPreferences backingPreferences = null;

    /**
     * Shares its lock with the register and unregister methods, so a listener added or removed
     * during a swap is neither lost nor doubled. Each listener is unregistered from the old
     * instance and then registered on the new one, and a null on either side is skipped. For
     * example, swapping A for null leaves the listeners only in the local list until a later
     * non-null swap.
     */
    public final synchronized void setBackingPreferences(SharedPreferences newPreferences)
    {
        final var oldPreferences = backingPreferences;
        final var listeners = (ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>) this.listeners;
        for (final var listener : listeners)
        {
            if (oldPreferences != null) oldPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        }
        for (final var listener : listeners)
        {
            if (newPreferences != null) newPreferences.registerOnSharedPreferenceChangeListener(listener);
        }
        // Assigned last, so the unsynchronized getters keep using the old instance until its
        // listeners have been moved.
        this.backingPreferences = newPreferences;
    }

    @Override
    public final boolean contains(final String key)
    {
        final var backingPreferences = this.backingPreferences;
        return backingPreferences != null ? backingPreferences.contains(key) : false;
    }

    @Override
    public final SharedPreferences.Editor edit()
    {
        final var backingPreferences = this.backingPreferences;
        var editor = backingPreferences != null ? backingPreferences.edit() : null;
        // Also covers a backing edit() that returns null.
        if (editor == null)
        {
            Logger3.logError(logger.tag, "called `edit()` when backingPref is null.", null);
            editor = NoOpEditor.instance;
        }
        return editor;
    }

    @Override
    public final Map<String, ?> getAll()
    {
        Map<String, ?> map;
        final var backingPreferences = this.backingPreferences;
        map = backingPreferences != null ? backingPreferences.getAll() : null;
        // Gives an empty map instead of null when there is no backing instance or it returns null.
        if (map == null) map = MapsKt.emptyMap();
        return map;
    }

    @Override
    public final boolean getBoolean(final String key, final boolean default1)
    {
        final var backingPreferences = this.backingPreferences;
        return backingPreferences != null ? backingPreferences.getBoolean(key, default1) : default1;
    }

    @Override
    public final float getFloat(final String key, final float default1)
    {
        final var backingPreferences = this.backingPreferences;
        return backingPreferences != null ? backingPreferences.getFloat(key, default1) : default1;
    }

    @Override
    public final int getInt(final String key, final int default1)
    {
        final var backingPreferences = this.backingPreferences;
        return backingPreferences != null ? backingPreferences.getInt(key, default1) : default1;
    }

    @Override
    public final long getLong(final String key, final long default1)
    {
        final var backingPreferences = this.backingPreferences;
        return backingPreferences != null ? backingPreferences.getLong(key, default1) : default1;
    }

    @Override
    public final String getString(final String key, final String default1)
    {
        final var backingPreferences = this.backingPreferences;
        var result = backingPreferences != null ? backingPreferences.getString(key, default1) : null;
        // A null stored value and a missing backing instance both yield default1.
        if (result == null) result = default1;
        return result;
    }

    @Override
    public final Set<String> getStringSet(final String key, final Set<String> default1)
    {
        Set<String> result;
        final var backingPreferences = this.backingPreferences;
        result = backingPreferences != null ? backingPreferences.getStringSet(key, default1) : null;
        if (result == null) result = default1;
        return result;
    }

    @Override
    public final String getTAG()
    {
        return logger.tag;
    }

    @Override
    public final synchronized void registerOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        // Stored locally even when there is no backing instance, so the next setBackingPreferences
        // registers it.
        listeners.add(listener);
        final var backingPreferences = this.backingPreferences;
        if (backingPreferences != null) backingPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final synchronized void unregisterOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        // ArrayList.remove drops only the first matching entry, so a listener added twice is still
        // held once afterwards.
        listeners.remove(listener);
        final var backingPreferences = this.backingPreferences;
        if (backingPreferences != null) backingPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
