/*
 * Stores and reads single string, int and boolean values, each addressed by a ConsentType within a
 * named preference set. The getters may return null.
 */
package app.prefs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LocalStore {
    void clear(@NonNull String preferencesName) throws InterruptedException;

    /**
     * A null value may be passed. Unlike the int and boolean writers, this method declares no
     * InterruptedException.
     */
    void putString(@Nullable String value, @NonNull ConsentType consentType, @NonNull String preferencesName);

    void putInt(int value, @NonNull ConsentType consentType, @NonNull String preferencesName) throws InterruptedException;

    void putBoolean(boolean value, @NonNull ConsentType consentType, @NonNull String preferencesName) throws InterruptedException;

    @Nullable
    String getString(@NonNull ConsentType consentType, @NonNull String preferencesName);

    @Nullable
    Integer getInt(@NonNull ConsentType consentType, @NonNull String preferencesName) throws InterruptedException;

    @Nullable
    Boolean getBoolean(@NonNull ConsentType consentType, @NonNull String preferencesName) throws InterruptedException;
}
