/*
 * Reacts to focus changes on one row's quantity field. Gaining focus reports the field through the
 * holder's click callback. Losing focus either reports the edited quantity or, when the field is
 * empty or blank, signals that through onFocusChanged(true).
 */
package seller.inventory.adapter;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo;
import com.miroro.glass.seller.item.ui.inventory.model.QtyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class QtyFocusListener implements View.OnFocusChangeListener {
    public final NodeViewHolder holder;
    public final TextInputEditText editText;
    public final NodesModalInfo info;
    /**
     * Field text captured when the row was bound, passed as the last argument of onQtyChanged.
     */
    public final String initialText;

    public QtyFocusListener(NodeViewHolder nodeViewHolder, TextInputEditText inputEditText, NodesModalInfo nodeInfo, String currentText) {
        this.holder = nodeViewHolder;
        this.editText = inputEditText;
        this.info = nodeInfo;
        this.initialText = currentText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.onItemClick.invoke(holder.binding.inputQtyField.getEditText());
        }
        AppCompatEditText input = this.editText;
        if (!hasFocus) {
            Editable text = input.getText();
            // Example: leaving the field with "12" calls onQtyChanged(shipNode, stored amount,
            // "12", initialText) and then onFocusChanged(false); leaving it with "  " skips this
            // block.
            if (text != null && !StringsKt.isBlank(text)) {
                Function4<String, String, String, String, Unit> onQtyChanged = this.holder.onQtyChanged;
                QtyInfo inputQty = info.getInputQty();
                onQtyChanged.invoke(info.getShipNode(), String.valueOf(inputQty != null ? inputQty.getAmount() : null), String.valueOf(input.getText()), this.initialText);
                this.holder.onFocusChanged.invoke(Boolean.FALSE);
            }
        }
        // This check is the complement of the one above, so each focus loss fires exactly one
        // onFocusChanged call.
        if (!hasFocus) {
            Editable text = input.getText();
            if (text == null || StringsKt.isBlank(text)) {
                this.holder.onFocusChanged.invoke(Boolean.TRUE);
            }
        }
    }
}
