package app.datastore;

import android.content.Context;

import corruption.CorruptionWrapper;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import logging.LogTagged;
import logging.Logger2;

import migration.MigrationDefaults;
import migration.MigrationStep;

import preferences.DataStoreWrapper;
import preferences.FileStorage;

import datastore.AppScope;

import sharedprefs.KeyFilter;
import sharedprefs.KeySetDefaults;
import sharedprefs.RetryPolicy;

import store.DataMigrations;
import store.DataStoreImpl;

public final class DataStoreFactory implements LogTagged {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();
    public final Logger2 logger = new Logger2("DataStoreFactory");

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    public static DataStoreWrapper createDataStore(Context context, AppScope scope) {
        CorruptionWrapper corruptionWrapper = new CorruptionWrapper<>(CorruptionHandler.handler);
        return new DataStoreWrapper(new DataStoreImpl<>(new FileStorage(new DataStoreFileProvider(context, scope)), CollectionsKt.listOf(new DataMigrations(CollectionsKt.listOf(new MigrationStep(new SharedPreferencesProvider(context, scope), MigrationDefaults.keys, new KeyFilter(KeySetDefaults.values, null), new RetryPolicy(3, null))), null)), corruptionWrapper, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)))));
    }
}
