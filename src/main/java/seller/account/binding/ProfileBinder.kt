package seller.account.binding

import android.view.View
import app.bindings.layouts.ProfileCardBinding
import imageloader.loadInto
import picker.FragmentClickHandler
import app.styledtext.StringsHelper
import account.model.ProfileAllInfo
import ui.binding2.BindingViewHolder

/**
 * Binds profile details, click handling, status tag and loading state to a profile card.
 */
class ProfileBinder(
    private val listener: FragmentClickHandler,
    private val roleIndex: Int,
    private val extras: Map<String, String>
) : (BindingViewHolder<ProfileAllInfo, ProfileCardBinding>, ProfileCardBinding, ProfileAllInfo)-> Unit {
    override fun invoke(p1: BindingViewHolder<ProfileAllInfo, ProfileCardBinding>, p2: ProfileCardBinding, p3: ProfileAllInfo) {
        // roleIndex is passed to the image configurator as its resource id.
        p2.avatar.loadInto(
            p3.profile.url,
            ProfileItemConfigurator(roleIndex)
        )
        p3.profile.apply {

            p2.fullName.text = this.fullName

            p2.role.text = StringsHelper.getFormatted(
                R.string.account_role,
                Pair("role", this.role)
            )
            p2.partnerId.text = StringsHelper.getFormatted(
                R.string.account_partnerId,
                Pair("partnerId", this.partnerId)
            )
            // Long-pressing the partner id is handled with the extras map.
            p2.partnerId.setOnLongClickListener(
                PartnerIdLongClickListener(extras)
            )

            p2.orgName.text = this.orgName

            val infoLayout = p2.infoLayout
            val settingsIcon = p2.settingsIcon

            // Only associates get the settings icon and click handlers; others have the icon
            // hidden and the info click cleared.
            if (p3.profile.isAssociate) {
                settingsIcon.visibility = View.VISIBLE
                infoLayout.setOnClickListener(listener)
                settingsIcon.setOnClickListener(listener)
            } else {
                settingsIcon.visibility = View.GONE
                // The settings icon keeps any earlier listener, but it is hidden so it cannot be
                // tapped.
                infoLayout.setOnClickListener(null)
            }

            p2.tag.setValues(
                title = p3.statusTag.status,
                styleProvider = p3.statusTag.tag.styleProvider,
                textStyleProvider = p3.statusTag.tag.textStyle
            )

            val card = p2.card
            val shimmerLayout = p2.shimmer

            // Shimmer and card are exclusive: exactly one is visible, as recycled holders need
            // both set each time.
            if (p3.showShimmer)  {
                shimmerLayout.visibility = View.VISIBLE
                card.visibility = View.GONE
            } else {
                card.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            }

        }
    }
}
