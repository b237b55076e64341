/*
 * Adapts a change listener to EncryptedPreferences. Changes reported by the underlying preferences
 * are forwarded with the target as the source and with the key mapper's prefix stripped from the
 * key.
 */
package security.prefs;

import android.content.SharedPreferences;

import kotlin.text.StringsKt;

public final class PrefListenerWrapper implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public final SharedPreferences.OnSharedPreferenceChangeListener delegate;
    public final EncryptedPreferences target;

    public PrefListenerWrapper(final SharedPreferences.OnSharedPreferenceChangeListener delegate, final EncryptedPreferences target)
    {
        this.delegate = delegate;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences one, final String key)
    {
        // Null keys are dropped and never reach the delegate; removePrefix leaves keys without the
        // prefix unchanged.
        if (key != null)
        {
            final var keyMapper = target.keyMapper;
            final var cleanKey = StringsKt.removePrefix(key, keyMapper.prefix);
            delegate.onSharedPreferenceChanged(target, cleanKey);
        }
    }
}
