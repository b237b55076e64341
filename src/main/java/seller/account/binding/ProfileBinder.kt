/*
 * Fills a reused profile card from a ProfileAllInfo. It loads the avatar, writes the name,
 * formatted role and partner id, organization and status tag, and toggles settings and shimmer
 * visibility. Each visibility branch sets both states, so a previous item's state does not carry
 * over.
 */
package seller.account.binding

import android.view.View
import app.bindings.layouts.ProfileCardBinding
import imageloader.loadInto
import picker.FragmentClickHandler
import app.styledtext.StringsHelper
import account.model.ProfileAllInfo
import ui.binding2.BindingViewHolder

class ProfileBinder(
    private val listener: FragmentClickHandler,
    private val roleIndex: Int,
    private val extras: Map<String, String>
) : (BindingViewHolder<ProfileAllInfo, ProfileCardBinding>, ProfileCardBinding, ProfileAllInfo)-> Unit {
    override fun invoke(holder: BindingViewHolder<ProfileAllInfo, ProfileCardBinding>, binding: ProfileCardBinding, item: ProfileAllInfo) {
        // roleIndex is given to ProfileItemConfigurator as its labelResId, which adds it to the
        // image request as a resource image transformation.
        binding.avatar.loadInto(
            item.profile.url,
            ProfileItemConfigurator(roleIndex)
        )
        item.profile.apply {

            binding.fullName.text = this.fullName

            binding.role.text = StringsHelper.getFormatted(
                R.string.account_role,
                Pair("role", this.role)
            )
            binding.partnerId.text = StringsHelper.getFormatted(
                R.string.account_partnerId,
                Pair("partnerId", this.partnerId)
            )
            // Long-pressing the partner id runs a listener built from the extras map.
            binding.partnerId.setOnLongClickListener(
                PartnerIdLongClickListener(extras)
            )

            binding.orgName.text = this.orgName

            val infoLayout = binding.infoLayout
            val settingsIcon = binding.settingsIcon

            // Only associates get the settings icon and click handling; for others, the info
            // layout's click listener is removed, so a reused view stops responding.
            if (item.profile.isAssociate) {
                settingsIcon.visibility = View.VISIBLE
                infoLayout.setOnClickListener(listener)
                settingsIcon.setOnClickListener(listener)
            } else {
                settingsIcon.visibility = View.GONE
                infoLayout.setOnClickListener(null)
            }

            binding.tag.setValues(
                title = item.statusTag.status,
                styleProvider = item.statusTag.tag.styleProvider,
                textStyleProvider = item.statusTag.tag.textStyle
            )

            val card = binding.card
            val shimmerLayout = binding.shimmer

            // The card is hidden while the shimmer shows, and the reverse otherwise, so only one
            // of the two is visible.
            if (item.showShimmer)  {
                shimmerLayout.visibility = View.VISIBLE
                card.visibility = View.GONE
            } else {
                card.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            }

        }
    }
}
