/*
 * Supplies LocalStorageConfig with an empty, read-only list of strings from Kotlin's emptyList.
 */
package app.storage;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyStringListProvider implements LocalStorageConfig {
    @Override
    public final List<String> getEmptyList() {
        return CollectionsKt.emptyList();
    }
}
