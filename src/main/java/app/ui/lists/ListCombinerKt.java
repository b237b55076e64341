/*
 * Builds a ConcatenatedList from the delegates, copying the varargs array first; delegate order is
 * preserved.
 */
package app.ui.lists;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import candidate.Candidate;

import java.util.Arrays;
import java.util.List;

public final class ListCombinerKt {
    public static final ConcatenatedList combine(AdapterDelegate<List<Candidate>>... delegates) {
        return new ConcatenatedList(Arrays.copyOf(delegates, delegates.length));
    }
}
