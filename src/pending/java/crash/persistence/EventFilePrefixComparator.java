/*
 * Compares only the first 15 characters of each name, which is "event" plus ten counter digits. A
 * fatal "_" suffix therefore does not affect order.
 */
package crash.persistence;

import java.io.File;
import java.util.Comparator;

public final class EventFilePrefixComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        return f1.getName().substring(0, EventPersister.FILE_NAME_PREFIX_LENGTH).compareTo(f2.getName().substring(0, EventPersister.FILE_NAME_PREFIX_LENGTH));
    }
}
