/*
 * Binding holder for a paginated list layout that keeps the root and the RecyclerView; the
 * pagination dot indicator and the TextView passed to the constructor are not stored.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.view.support.view.PaginationDotIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class PaginatedListBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;

    public PaginatedListBinding(View view, PaginationDotIndicatorView paginationDotIndicatorView, RecyclerView recyclerView, TextView textView) {
        this.root = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
