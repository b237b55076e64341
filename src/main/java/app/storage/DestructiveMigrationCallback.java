/*
 * Room invokes this callback after it drops and recreates a database during destructive migration,
 * and the callback only records a diagnostic event. The event is tagged with the host storage's
 * TAG. It carries the database class and module identifier passed to the constructor as metadata.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.module3.ApiRegistry;
import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;
import events.EventSource;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DestructiveMigrationCallback extends RoomDatabase.Callback {

    public final LocalStorage host;
    public final String databaseClass;
    public final String moduleIdentifier;
    public DestructiveMigrationCallback(LocalStorage host,
                                        String databaseClass,
                                        String moduleIdentifier) {
        super();
        this.host = host;
        this.databaseClass = databaseClass;
        this.moduleIdentifier = moduleIdentifier;
    }

    @Override
    public final void onDestructiveMigration(SupportSQLiteDatabase db) {
        // The LogSink is looked up from ApiRegistry on each call instead of being held in a field.
        ApiRegistry.getPlatformApi(LogSink.class).logEvent("DestructiveMigration",
                new DiagnosticMetaData(EventSource.PLATFORM, this.host.getTAG(),
                        MapsKt.mutableMapOf(TuplesKt.to("DatabaseClass", this.databaseClass), TuplesKt.to("ModuleIdentifier", this.moduleIdentifier))),
                "Database is destructively migrated");
    }
}
