/*
 * TextWatcher for a node's quantity field that reports each text change to its NodeViewHolder
 * through onNodeChanged, passing the stored quantity as text and then the new text.
 */
package seller.inventory.adapter

import android.text.Editable
import android.text.TextWatcher
import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo

internal class QtyTextWatcher (
    private val modalInfo: NodesModalInfo,
    private val owner: NodeViewHolder
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int, count: Int,
        after: Int
    ) {

    }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A null inputQty or null amount turns into the string "null" through toString.
        val inputQty = modalInfo.inputQty?.amount.toString()

        if (inputQty != s)
            owner.onNodeChanged(inputQty, s.toString())

        // Blank or null text is reported by this check as well.
        if (s.isNullOrBlank())
            owner.onNodeChanged(inputQty, s.toString())
    }
}
