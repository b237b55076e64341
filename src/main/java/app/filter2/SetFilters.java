/*
 * Picks the consent requests whose permission collection contains a given permission type.
 */
package app.filter2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.permission.PermissionType;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SetFilters {

    @NotNull
    public static final Set<ConsentRequest> collectMatching(@NotNull PermissionType permissionType) {
        // Keeps each ConsentRequest entry, in the order getEntries yields them, whose permissions
        // contain the type; toSet then gives a read-only set in that order without duplicates,
        // empty when nothing matches.
        Iterable $this$filter$iv = ConsentRequest.getEntries();
        Collection destination$iv$iv = new ArrayList();
        boolean it;
        for (Object element$iv$iv : $this$filter$iv) {
            it = ((ConsentRequest) element$iv$iv).permissions.contains(permissionType);
            if (!it) continue;
            destination$iv$iv.add(element$iv$iv);
        }
        return CollectionsKt.toSet(destination$iv$iv);
    }
}
