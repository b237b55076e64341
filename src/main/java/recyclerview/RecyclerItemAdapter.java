/*
 * Generic ContentModuleDelegate subclass that adds a paging-completion callback kept through a
 * WeakReference. get() on that reference returns null once the function is otherwise unreachable,
 * so callers must check it before use.
 */
package recyclerview;

import android.view.LayoutInflater;

import java.lang.ref.WeakReference;

import app.api3.NamedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import viewholders.ContentViewHolder;
import marker2.ContentModule;
import app.content.module.ContentModuleDelegate;

public final class RecyclerItemAdapter<T extends ContentModule, VB extends ViewBinding, VH extends ContentViewHolder<T>> extends ContentModuleDelegate<T, VH> {
    /**
     * Told, through the render engine's weak reference, which paging item has completed its page.
     */
    public WeakReference<Function1<NamedItem, Unit>> onPagingComplete;

    /**
     * Protected, so only subclasses or code in the same package can construct it; both superclass
     * arguments are passed as null.
     */
    protected RecyclerItemAdapter() {
        super(null, null);
    }

    @Override
    public final ContentViewHolder createView(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        throw null;
    }
}
