/*
 * Inflates the profile card layout unattached and looks up its child views by id, throwing
 * NullPointerException with the resource name at the first missing one. Three lookups
 * (avatarLayout, roleTagContent, profileDetailsLayout) only check that the view exists and then
 * drop the result, so the layout must contain them even though the binding does not expose them.
 * The root is cast to FrameLayout and returned with ten child views in ProfileCardBinding's
 * constructor order.
 */
package seller.account.binding

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.layouts.ProfileCardBinding
import com.miroro.glass.ui.shared.ShimmerLayout
import glass.platform.design.components.WcpTag
import living.design.widget.Card

object ProfileCardViewBinder : (LayoutInflater, ViewGroup) -> ProfileCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ProfileCardBinding {
        // attachToRoot is false: the parent only provides layout parameters, and the caller
        // attaches the view.
        val view = inflater.inflate(
            R.layout.profile_card_binding,
            parent, false
        )

        // This lookup only checks that the view exists and discards the result, so removing this
        // id from the layout makes inflation throw here.
        ViewBindings.findChildViewById<View>(view, R.id.avatarLayout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.avatarLayout)}")

        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.roleTagContent)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.roleTagContent)}")

        val orgName = ViewBindings.findChildViewById<TextView>(view, R.id.orgName)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.orgName)}")

        val partnerId = ViewBindings.findChildViewById<TextView>(view, R.id.partnerId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.partnerId)}")

        val settingsIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.settingsIcon)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.settingsIcon)}")

        val card = ViewBindings.findChildViewById<Card>(view, R.id.card)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.card)}")

        val infoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.infoLayout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.infoLayout)}")

        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.profileDetailsLayout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileDetailsLayout)}")

        // Binding names differ from the ids: avatar reads profileImageView, fullName reads
        // profileTextView, role reads roleValue, and tag reads tagValue.
        val avatar = ViewBindings.findChildViewById<ImageView>(view, R.id.profileImageView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileImageView)}")

        val fullName = ViewBindings.findChildViewById<TextView>(view, R.id.profileTextView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileTextView)}")

        val role = ViewBindings.findChildViewById<TextView>(view, R.id.roleValue)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.roleValue)}")

        val tag = ViewBindings.findChildViewById<WcpTag>(view, R.id.tagValue)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tagValue)}")

        // The root must be a FrameLayout or this cast throws ClassCastException before the shimmer
        // lookup runs.
        val layout = view as FrameLayout
        val shimmer = ViewBindings.findChildViewById<ShimmerLayout>(view, R.id.shimmer)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.shimmer)}")

        // The arguments are positional, so their order must match ProfileCardBinding's constructor
        // exactly.
        return ProfileCardBinding(
            layout, orgName, partnerId, settingsIcon, card, infoLayout,
            avatar, fullName, role, tag, shimmer
        )
    }
}
