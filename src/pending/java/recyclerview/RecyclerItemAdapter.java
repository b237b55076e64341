package recyclerview;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import holder.ContentViewHolder;
import list.ListItem;
import app.content.module.ContentModuleDelegate;

public final class RecyclerItemAdapter<T extends ListItem, VB extends ViewBinding, VH> extends ContentModuleDelegate<T, VH> {
    protected RecyclerItemAdapter() {
        super(null, null);
    }

    @Override
    public final ContentViewHolder createView(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        throw null;
    }
}
