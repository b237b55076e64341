/*
 * A FileStorageApi that also reports a log tag, taken from a Logger2 created with the name
 * FileStorageApiImpl.
 */
package app.storage;

import logging.LogTagged;
import logging.Logger2;
import datastore.FileStorageApi;

public final class FileStorageApiImpl implements FileStorageApi, LogTagged {
    public final Logger2 tagSource;

    public FileStorageApiImpl() {
        super();
        Logger2 logger2 = new Logger2("FileStorageApiImpl");
        this.tagSource = logger2;
        kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    @Override
    public final String getTAG() {
        // Reads the tag from the Logger2 built in the constructor.
        Logger2 logger2 = this.tagSource;
        return logger2.tag;
    }
}
