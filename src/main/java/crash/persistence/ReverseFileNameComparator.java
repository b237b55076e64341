/*
 * Orders files by name in descending string order, so for example "event0000000009" comes before
 * "event0000000002".
 */
package crash.persistence;

import java.io.File;
import java.util.Comparator;

public final class ReverseFileNameComparator implements Comparator<File> {
    public ReverseFileNameComparator() {
    }

    @Override
    public int compare(File f1, File f2) {
        return f2.getName().compareTo(f1.getName());
    }
}
