package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import auth.passkey.PasskeyRow
import com.miroro.glass.auth.databinding.AuthPasskeyListItemBinding

/**
 * The rows of the passkey list screen: one [PasskeyRow] each, with its name, device and date and a
 * remove button that reports the row's id to [listener].
 */
class AuthOperationHandlerAdapter(
    private val listener: PasskeyRowListener,
) : ListAdapter<Any, AuthOperationHandlerAdapter.PasskeyViewHolder>(ItemDiffCallback()) {

    class PasskeyViewHolder(val binding: AuthPasskeyListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasskeyViewHolder =
        PasskeyViewHolder(AuthPasskeyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PasskeyViewHolder, position: Int) {
        val row = getItem(position) as PasskeyRow
        with(holder.binding) {
            passkeyName.text = row.name
            passkeyDevice.text = row.device
            passkeyDate.text = row.date
            passkeyRemoveButton.setOnClickListener { listener.onRemoveClicked(row.id) }
        }
    }

    /** Shows [rows] in their given order, replacing the rows shown before. */
    fun submitRows(rows: List<PasskeyRow>) = submitList(rows.toList<Any>())
}
