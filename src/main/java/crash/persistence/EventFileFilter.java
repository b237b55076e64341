/*
 * Accepts names starting with "event", except fatal event files, which EventPersister marks with a
 * trailing "_".
 */
package crash.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
