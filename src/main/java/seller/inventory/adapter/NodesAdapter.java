/*
 * Binds a list of ship-node inventory rows to a RecyclerView, each row showing available, reserved
 * and editable input quantities. onCreateViewHolder inflates the row layout, checks that each
 * required child exists and wraps them in a NodeViewHolder carrying the adapter's callbacks.
 * onBindViewHolder fills the fields from one NodesModalInfo and attaches focus, click, text and
 * editor listeners. The input field is tagged with its node so EditInventoryClickListener can find
 * which node a focused field belongs to. A weak map remembers each field's text watcher, so
 * rebinding a recycled row replaces the watcher instead of stacking another.
 */
package seller.inventory.adapter;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DebouncedClickUtils;
import app.seller.util.TextVisibilityHelpers;
import app.ui.binding.NodeItemBinding;

import auth.ui.handlers.QtyClickHandler;

import com.google.android.material.textfield.TextInputEditText;
import com.miroro.android.seller.R;
import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo;


import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import living.design.widget.Button;
import living.design.widget.Divider;
import living.design.widget.textfield.TextField;

public final class NodesAdapter extends RecyclerView.Adapter {
    /**
     * Forwarded to each holder as imeNextOnEnter, so it decides whether the keyboard's Next action
     * moves focus; the shown code never uses it to enable views.
     */
    public final boolean enabled;
    /**
     * Forwarded to each holder, and onBindViewHolder enables the input field only when it is
     * false.
     */
    public final boolean editable;
    /**
     * Copy of the constructor's list that all rows are read from, so adding or removing entries in
     * the caller's list does not change the rows.
     */
    public final ArrayList<NodesModalInfo> items;
    public final Function4<String, String, String, String, Unit> onQtyChanged;
    public final Function2<String, String, Unit> onNodeChanged;
    public final Function1<? super Boolean, Unit> onFocusChanged;
    public final Function1<View, Unit> onItemClick;
    /**
     * Passed to each holder as nextFocusView, so this header button takes focus after a keyboard
     * action in any row.
     */
    public final View headerView;
    public final List<NodesModalInfo> nodes;
    /**
     * Maps each input field to the watcher currently attached to it; weak keys let discarded views
     * be collected without manual cleanup.
     */
    private final WeakHashMap<TextView, TextWatcher> qtyWatchers = new WeakHashMap<>();

    public NodesAdapter(List nodes, boolean editable, Function4<String, String, String, String, Unit> onQtyChanged, Function2<String, String, Unit> onNodeChanged, Function1<? super Boolean, Unit> onFocusChanged, Function1<View, Unit> onItemClick, Button header, boolean enabled) {
        this.nodes = nodes;
        this.editable = editable;
        this.onQtyChanged = onQtyChanged;
        this.onNodeChanged = onNodeChanged;
        this.onFocusChanged = onFocusChanged;
        this.onItemClick = onItemClick;
        this.headerView = header;
        this.enabled = enabled;

        ArrayList list = new ArrayList();
        list.addAll(nodes);
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NodeViewHolder nodeViewHolder = (NodeViewHolder) holder;
        NodesModalInfo nodeInfo = items.get(position);
        NodeItemBinding binding = nodeViewHolder.binding;

        // Set ship node name
        binding.shipNodeNameView.setText(nodeInfo.getShipNodeName());

        // Set up input field editability; the edit screen passes the item's WFS flag as editable,
        // so WFS rows are read-only.
        binding.inputQtyField.setEnabled(!nodeViewHolder.editable);

        // Set available quantity
        TextView availableQty = binding.availableQtyField.getEditText();
        TextVisibilityHelpers.TextVisibilityBinder helper = TextVisibilityHelpers.helper;
        availableQty.setText(TextVisibilityHelpers.TextVisibilityBinder.resolveSecondaryText$default(helper,
                String.valueOf(nodeInfo.getAvailToSellQty() != null ? nodeInfo.getAvailToSellQty().getAmount() : null),
                0, false, 6
        ));

        // Set reserved quantity
        TextView reservedQty = binding.reservedQtyField.getEditText();
        reservedQty.setText(TextVisibilityHelpers.TextVisibilityBinder.resolveSecondaryText$default(helper,
                String.valueOf(nodeInfo.getReservedQty() != null ? nodeInfo.getReservedQty().getAmount() : null),
                0, false, 6
        ));

        // Set input quantity
        TextInputEditText inputEditText = binding.inputQtyField.getEditText();
        // Removing the old watcher before setText stops the previous row's watcher from reacting
        // to this row's value and from staying alongside the new one on a recycled view.
        TextWatcher previousWatcher = qtyWatchers.remove(inputEditText);
        if (previousWatcher != null) {
            inputEditText.removeTextChangedListener(previousWatcher);
        }
        // Read before the new quantity is written, so the focus listener receives whatever the
        // field showed beforehand, which on a recycled view is the previous row's text.
        String currentText = String.valueOf(inputEditText.getText());
        inputEditText.setText(TextVisibilityHelpers.TextVisibilityBinder.resolveSecondaryText$default(helper,
                String.valueOf(nodeInfo.getInputQty() != null ? nodeInfo.getInputQty().getAmount() : null),
                0, false, 6
        ));

        // Set up inputEditText listeners
        inputEditText.setOnFocusChangeListener(new QtyFocusListener(nodeViewHolder, inputEditText, nodeInfo, currentText));
        DebouncedClickUtils.setDebouncedClickListener(binding.inputQtyField.getEditText(),
                new QtyClickHandler(nodeViewHolder, 1));
        // Attached only after setText, so this watcher is not notified of the value written above.
        QtyTextWatcher qtyWatcher = new QtyTextWatcher(nodeInfo, nodeViewHolder);
        binding.inputQtyField.getEditText().addTextChangedListener(qtyWatcher);
        qtyWatchers.put(inputEditText, qtyWatcher);
        binding.inputQtyField.getEditText().setOnEditorActionListener(nodeViewHolder.editorActionListener);
        // Associate node info with the inputEditText
        binding.inputQtyField.getEditText().setTag(R.string.edit_inventory_click_extra_info, nodeInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.node_item, parent, false);
        // resId always holds the ID of the view about to be checked, so when the chain stops, the
        // exception names the missing child.
        int resId = R.id.available_qty_field;

        TextField availableQtyView = (TextField) ViewBindings.findChildViewById(view, R.id.available_qty_field);
        if (availableQtyView != null) {
            resId = R.id.input_qty_field;
            TextField inputQtyView = (TextField) ViewBindings.findChildViewById(view, R.id.input_qty_field);
            if (inputQtyView != null) {
                resId = R.id.reserved_qty_field;
                TextField reservedQtyView = (TextField) ViewBindings.findChildViewById(view, R.id.reserved_qty_field);
                if (reservedQtyView != null) {
                    // The two children with raw IDs are only checked for presence; they are not
                    // stored in the binding.
                    resId = 2131364519;
                    if ((Divider) ViewBindings.findChildViewById(view, 2131364519) != null) {
                        resId = R.id.ship_node_name_view;
                        TextView shipNodeNameView = (TextView) ViewBindings.findChildViewById(view, R.id.ship_node_name_view);
                        if (shipNodeNameView != null) {
                            resId = 2131364543;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364543) != null) {
                                // The root is cast to ConstraintLayout, so the row layout's
                                // top-level view must be one.
                                NodeItemBinding binding = new NodeItemBinding(
                                        (ConstraintLayout) view,
                                        availableQtyView,
                                        inputQtyView,
                                        reservedQtyView,
                                        shipNodeNameView
                                );
                                return new NodeViewHolder(
                                        binding,
                                        editable,
                                        onQtyChanged,
                                        onNodeChanged,
                                        onFocusChanged,
                                        onItemClick,
                                        headerView,
                                        enabled
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; for example, a layout without reserved_qty_field
        // passes the first two checks, stops at the third, and reports that ID's resource name.
        String resName = view.getResources().getResourceName(resId);
        String exceptionMsg = "Missing required view with ID: ".concat(resName);
        throw new NullPointerException(exceptionMsg);
    }
}
