package seller.info

import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.seller.account.ui.info.model.InfoMenuItem
import databinding.SellerAccountInfoItemBinding
import profilemenu.MenuItemType

/**
 * The rows of the personal info screen: each shows its header and value; a masked (Encrypted) value
 * is shown as dots. Only rows that can be edited take clicks, which go to onItemClick with the row.
 */
class InfoFragment(
    @JvmField val items: List<InfoMenuItem>,
    @JvmField val onItemClick: (InfoMenuItem) -> Unit,
) : RecyclerView.Adapter<InfoFragment.RowHolder>() {

    class RowHolder(val binding: SellerAccountInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(SellerAccountInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.infoHeader.setText(item.header)
        binding.infoValue.text = item.profileData
        binding.infoValue.transformationMethod =
            if (item.type == MenuItemType.Encrypted) PasswordTransformationMethod.getInstance() else null
        if (item.canEdit) {
            binding.root.setOnClickListener(InfoMenuItemClickListener(this, item))
        } else {
            binding.root.setOnClickListener(null)
        }
        binding.root.isClickable = item.canEdit
    }
}
