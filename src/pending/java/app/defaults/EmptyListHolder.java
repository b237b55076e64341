package app.defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    /**
     * One shared immutable empty list, reused instead of allocating new ones.
     */
    public static final List<J1.a_2> EMPTY_ITEMS = CollectionsKt.emptyList();
}
