/*
 * Builds a Preferences DataStore for one app scope by combining a corruption handler, a one-time
 * SharedPreferences migration, a background coroutine scope and a file provider keyed by the same
 * context and scope. INSTANCE is the shared instance, and getTAG reports its logger's tag.
 */
package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import logging.LogTagged;
import logging.Logger2;

import androidx.datastore.preferences.SharedPreferencesMigrationKt;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import datastore.AppScope;


public final class DataStoreFactory implements LogTagged {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();
    public final Logger2 logger = new Logger2("DataStoreFactory");

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    public static DataStore<Preferences> createDataStore(Context context, AppScope scope) {
        // On a corrupt file, the wrapper writes the data supplied by CorruptionHandler's handler
        // instead of failing every read.
        ReplaceFileCorruptionHandler<Preferences> corruptionWrapper = new ReplaceFileCorruptionHandler<>(CorruptionHandler.Companion.getHandler());
        // The scope's SharedPreferences of the same name are migrated into the new file once.
        return PreferenceDataStoreFactory.INSTANCE.create(corruptionWrapper, CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(new SharedPreferencesProvider(context, scope))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), new DataStoreFileProvider(context, scope));
    }
}
