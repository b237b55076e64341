package app.storage;

import logging.LogTagged;
import logging.Logger;
import storageapi.FileStorageApi;

public final class FileStorageApiImpl implements FileStorageApi, LogTagged {
    public final Logger tagSource;

    public FileStorageApiImpl() {
        super();
        // The logger is created once per instance, and its tag doubles as this object's log tag.
        Logger logger2 = new Logger("FileStorageApiImpl");
        this.tagSource = logger2;
        kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    @Override
    public final String getTAG() {
        Logger logger2 = this.tagSource;
        return logger2.tag;
    }
}
