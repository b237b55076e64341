/*
 * Persists crash events and lists report files. persistEvent writes each payload as a UTF-8 file
 * named "event" plus a zero-padded counter inside the session's directory, adding "_" for fatal
 * events. It then deletes non-fatal event files with the lowest counters until at most
 * maxCustomExceptionEvents remain. listSortedFiles and listSessionIds return stored reports and
 * session directories in descending name order.
 */
package crash.persistence;

import android.util.Log;

import crash.common.DataSource;

import crash.model.LiveData;

import crash.serialization.EventConverter;

import crash.settings.SettingsProvider;
import crash.settings.SettingsProviderImpl;

import text.MessageFormatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventPersister {
    /**
     * Length of "event" (5) plus the ten-digit counter (10); EventFilePrefixComparator relies on
     * it.
     */
    public static final int FILE_NAME_PREFIX_LENGTH = 15;
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final EventConverter converter = new EventConverter();
    public static final ReverseFileNameComparator REVERSE_NAME_ORDER = new ReverseFileNameComparator();
    public static final SessionIdComparator SESSION_ORDER = new SessionIdComparator();
    public final FileStore fileStore;
    /**
     * Per-instance counter starting at 0; getAndIncrement gives concurrent callers distinct
     * numbers.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final SettingsProvider settingsProvider;
    public final DataSource dataSource;

    public EventPersister(FileStore fm, SettingsProviderImpl sp, DataSource ds) {
        this.fileStore = fm;
        this.settingsProvider = sp;
        this.dataSource = ds;
    }

    public final void persistEvent(final LiveData.Event.Payload payload, String sessionId, boolean isFatal) {
        int maxCustomExceptionEvents = ((SettingsProviderImpl) this.settingsProvider).getSettings().sessionData.maxCustomExceptionEvents;
        String serialized = converter.encoder.encode(payload);
        int count = this.eventCounter.getAndIncrement();
        // For example, count 7 gives "event0000000007", and "event0000000007_" when fatal;
        // fixed-width digits keep string order equal to counter order.
        String fileName = MessageFormatter.concat("event", String.format(Locale.US, "%010d", new Object[]{Integer.valueOf(count)}), isFatal ? "_" : "");
        try {
            File eventFile = this.fileStore.getSessionFile(sessionId, fileName);
            writeFile(eventFile, serialized);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        EventFileFilter filter = new EventFileFilter();
        FileStore fileStore = this.fileStore;
        File directory = new File(fileStore.sessionsDir, sessionId);
        directory.mkdirs();
        List<File> eventFiles = FileStore.safeArrayToList(directory.listFiles(filter));
        // Ascending by counter, so the loop below deletes the lowest-numbered files first.
        Collections.sort(eventFiles, new EventFilePrefixComparator());
        int eventCount = eventFiles.size();
        // delete the oldest event files until the configured limit is met
        for (File file : eventFiles) {
            // For example, with a limit of 8 and 10 matching files, the first two in sorted order
            // are deleted; a limit of 0 deletes every matching file.
            if (eventCount <= maxCustomExceptionEvents) {
                break;
            }
            FileStore.deleteFile(file);
            eventCount--;
        }
    }

    /**
     * Reads in 8 KB chunks until read returns a non-positive count. All bytes are decoded once at
     * the end, so a multi-byte UTF-8 character split across chunks still decodes correctly.
     */
    public static String readFile(File file) throws IOException {
        byte[] bArr = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8_CHARSET);
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
        }
    }

    public static void writeFile(File file, String string) throws IOException {
        // FileOutputStream without append replaces existing content; try-with-resources flushes
        // and closes the writer even when write throws.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            outputStreamWriter.write(string);
        }
    }

    /**
     * Priority and native reports are merged and sorted together by descending name. Regular
     * reports are sorted separately and appended after them, so they always come last whatever
     * their names.
     */
    public final ArrayList listSortedFiles() {
        ArrayList arrayList = new ArrayList();
        FileStore fm = this.fileStore;
        arrayList.addAll(FileStore.safeArrayToList(fm.priorityReportsDir.listFiles()));
        arrayList.addAll(FileStore.safeArrayToList(fm.nativeReportsDir.listFiles()));
        Collections.sort(arrayList, REVERSE_NAME_ORDER);
        List<File> listFiles = FileStore.safeArrayToList(fm.reportsDir.listFiles());
        Collections.sort(listFiles, REVERSE_NAME_ORDER);
        arrayList.addAll(listFiles);
        return arrayList;
    }

    public final NavigableSet listSessionIds() {
        // TreeSet drops duplicate names; descendingSet yields session directory names from largest
        // to smallest.
        return new TreeSet(FileStore.safeArrayToList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            // The boolean result of delete is ignored, so files that cannot be removed are skipped
            // silently.
            file.delete();
        }
    }
}
