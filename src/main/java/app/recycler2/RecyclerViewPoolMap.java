/*
 * Holds a mutable HashMap from string keys to RecyclerView recycled-view pools, empty for each new
 * instance.
 */
package app.recycler2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class RecyclerViewPoolMap implements RecyclerMarker {

    @NotNull
    public final HashMap<String, RecyclerView.RecycledViewPool> recycledViews = new HashMap<>();
}
