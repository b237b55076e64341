/*
 * Loads the SQLCipher native library, first through System.loadLibrary and, if that throws
 * UnsatisfiedLinkError, through NativeLibLoader with the given Context.
 */
package app.storage;

import android.content.Context;

import app.module3.ApiRegistry;
import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;
import events.EventSource;
import nativeload.NativeLibLoader;

public final class SqlCipherLoader {
    static public final void loadSqlCipher(Context context) {
        try {
            System.loadLibrary("sqlcipher");
        } catch (UnsatisfiedLinkError err) {
            // Fall back to a forced native library load
            new NativeLibLoader().load(context);
            // This event is logged only on the fallback path and only after load returns without
            // throwing; a direct load logs nothing.
            LogSink logger = ApiRegistry.getPlatformApi(LogSink.class);
            logger.logEvent("SO_LOADER", new DiagnosticMetaData(EventSource.PLATFORM, "LOCAL_STORAGE_DB_LOADER"), "force native lib load using ReLinker is successful");
        }

    }
}
