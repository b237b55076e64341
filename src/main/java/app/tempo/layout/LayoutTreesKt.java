/*
 * Reshapes layout data. splitAtFirstMatch cuts a module list after the first module that unwraps
 * to a ListItem2. flatten and mergeSlots call each other: flatten inlines child containers that
 * share the parent's flow, and mergeSlots collapses each run of adjacent slots into one. A
 * container that comes out of flatten never holds two slots side by side.
 */
package app.tempo.layout;

import marker2.ContentModule;
import app.scope.ListItem2;
import elements.TempoElement;

import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer;
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class LayoutTreesKt {
    // Splits the list right after the first module that unwraps to a ListItem.
    public static final Pair<List<ContentModule>, List<ContentModule>> splitAtFirstMatch(
            List<? extends ContentModule> list) {
        // A single-element list gets the same result the loop would give, whether or not the
        // element matches.
        if (list.size() == 1) {
            return new Pair(list, CollectionsKt.emptyList());
        }
        Iterator<? extends ContentModule> it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks "no match", in which case the whole list goes into the first part and
                // the second part is empty.
                i = -1;
                break;
            }
            if (ContentModuleUtils.unwrap(it.next()) instanceof ListItem2) {
                break;
            }
            i++;
        }
        // Example: for [A, L, B] where L unwraps to a ListItem2, i is 1, so the parts are [A, L]
        // and [B]. Both parts are subList views backed by the input list.
        return i == -1 ? new Pair(list, CollectionsKt.emptyList()) : new Pair(list.subList(0, i + 1), list.subList(i + 1, list.size()));
    }

    // Adjacent slots are merged into one slot whose id joins theirs with ';'.
    public static final ArrayList mergeSlots(List list) {
        ArrayList arrayList = new ArrayList();
        // Holds the slot built so far from the current run of adjacent slots.
        Object pending = null;
        for (Object item : list) {
            if (item instanceof TempoLayoutSlot) {
                if (pending == null) {
                    pending = (TempoLayoutSlot) item;
                } else {
                    TempoLayoutSlot tempoLayoutSlot = (TempoLayoutSlot) item;
                    // Example: adjacent slots "a" and "b" become "a;b" holding a's modules
                    // followed by b's, and a third slot "c" would extend it to "a;b;c".
                    pending = new TempoLayoutSlot(((TempoLayoutSlot) pending).getId() + ";" + tempoLayoutSlot.getId(), CollectionsKt.plus(((TempoLayoutSlot) pending).getModules(), (Iterable) tempoLayoutSlot.getModules()));
                }
            } else {
                // Any non-slot ends the run, and the pending slot is emitted before that element
                // so the original order is kept.
                if (pending != null) {
                    arrayList.add((TempoLayoutSlot) pending);
                    pending = null;
                }
                // Non-slot items are flattened recursively. Anything that is neither a slot nor a
                // container makes flatten throw NoWhenBranchMatchedException.
                arrayList.add(flatten((TempoElement) item));
            }
        }
        // Emits a run of slots that reaches the end of the list.
        if (pending != null) {
            arrayList.add((TempoLayoutSlot) pending);
        }
        return arrayList;
    }

    // Inlines child containers that share the parent's flow.
    public static final TempoElement flatten(TempoElement tempoLayoutItem) {
        if (tempoLayoutItem instanceof TempoLayoutSlot) {
            return tempoLayoutItem;
        }
        if (!(tempoLayoutItem instanceof TempoLayoutContainer)) {
            throw new NoWhenBranchMatchedException();
        }
        ArrayList arrayList = new ArrayList();
        TempoLayoutContainer tempoLayoutContainer = (TempoLayoutContainer) tempoLayoutItem;
        // Children that are neither slot nor container are skipped here rather than rejected.
        for (TempoElement child : tempoLayoutContainer.getContent()) {
            if (child instanceof TempoLayoutSlot) {
                arrayList.add(child);
            } else if (child instanceof TempoLayoutContainer) {
                TempoLayoutContainer childContainer = (TempoLayoutContainer) child;
                // When the flows match, the child's content is spliced into the parent after its
                // slots are merged and its containers flattened. When they differ, the child stays
                // a nested container, flattened on its own.
                if (tempoLayoutContainer.getFlow() == childContainer.getFlow()) {
                    arrayList.addAll(mergeSlots(childContainer.getContent()));
                } else {
                    arrayList.add(flatten(child));
                }
            }
        }
        // The final merge joins slots that became adjacent through splicing, for example a parent
        // slot followed by the first slot of an inlined child.
        return new TempoLayoutContainer(tempoLayoutContainer.getFlow(), mergeSlots(arrayList));
    }
}
