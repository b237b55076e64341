/*
 * Declares two storage preferences: whether file storage size logging is on, and a size limit that
 * defaults to 5000000.
 */
package storage;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class FileStorageSettings implements StorageSettings {
    /**
     * Property metadata for the two delegated settings; the descriptors mark fileStorageLogEnabled
     * as boolean (Z) and fileSizeLimit as long (J).
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(FileStorageSettings.class, "fileStorageLogEnabled", "getFileStorageLogEnabled()Z", 0), ScheduledExecutorProvider.createProperty(FileStorageSettings.class, "fileSizeLimit", "getFileSizeLimit()J", 0)};

    public FileStorageSettings() {
        this(null);
    }

    public FileStorageSettings(Boolean sizeLogEnabled) {
        boolean enabled;
        // A null argument, as the no-argument constructor passes, leaves logging off by default.
        if (sizeLogEnabled != null) {
            enabled = sizeLogEnabled.booleanValue();
        } else {
            enabled = false;
        }
        PreferenceDelegatesKt.booleanPreference("platform.file.storage.size.log.enabled", enabled);
        PreferenceDelegatesKt.longPreference(5000000L, "platform.file.storage.size.limit");
    }
}
