/*
 * Orders ZipEntry objects by canonical path, with compareValues placing a null path before any
 * non-null one.
 */
package app.io.buffer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import okio.internal.ZipEntry;

public final class SizeComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        final ZipEntry l = (ZipEntry)a;
        final ZipEntry r = (ZipEntry)b;
        return ComparisonsKt.compareValues(l.getCanonicalPath(), r.getCanonicalPath());
    }
}
