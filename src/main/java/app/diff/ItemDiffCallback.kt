package app.diff

import androidx.recyclerview.widget.DiffUtil
import auth.passkey.PasskeyRow

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Both items must be PasskeyRow, or the cast throws ClassCastException. Contents match when
     * the rows are equal.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as PasskeyRow
        return (newItem as PasskeyRow) == old
    }

    // Both items must be rows; two rows are the same item when their ids match.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as PasskeyRow
        newItem as PasskeyRow
        return oldItem.id == newItem.id
    }
}
