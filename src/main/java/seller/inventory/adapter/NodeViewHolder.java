/*
 * Holds one ship-node row's view binding together with the callbacks and focus target that the
 * row's listeners read at event time. NodesAdapter fills it from its own fields, and
 * QtyFocusListener and EditorActionListener reach the callbacks through this holder.
 */
package seller.inventory.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NodeItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class NodeViewHolder extends RecyclerView.ViewHolder {
    public final NodeItemBinding binding;
    public final boolean editable;
    public final EditorActionListener editorActionListener;
    public final Function4<String, String, String, String, Unit> onQtyChanged;
    public final Function2<String, String, Unit> onNodeChanged;
    public final Function1<? super Boolean, Unit> onFocusChanged;
    public final Function1<View, Unit> onItemClick;
    public final View nextFocusView;
    public final boolean imeNextOnEnter;

    /**
     * The wildcard function types are cast to exact types so they can be invoked with plain String
     * and View arguments; generics are erased, so these casts cannot fail at run time.
     */
    public NodeViewHolder(NodeItemBinding binding, boolean editable,
            Function4<? super String, ? super String, ? super String, ? super String, Unit> functionQty,
            Function2<? super String, ? super String, Unit> functionnodes,
            Function1<? super Boolean, Unit> onFocusChanged,
            Function1<? super View, Unit> onItemClick, View next, boolean imeNextOnEnter) {
        super(binding.getRoot());
        this.binding = binding;
        this.editable = editable;
        this.onQtyChanged = (Function4<String, String, String, String, Unit>) functionQty;
        this.onNodeChanged = (Function2<String, String, Unit>) functionnodes;
        this.onFocusChanged = onFocusChanged;
        this.onItemClick = (Function1<View, Unit>) onItemClick;
        this.nextFocusView = next;
        this.imeNextOnEnter = imeNextOnEnter;
        // Created once per holder and reused on every rebind; it reads nextFocusView and
        // imeNextOnEnter only when an action arrives.
        this.editorActionListener = new EditorActionListener(this);
    }
}
