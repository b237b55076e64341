package seller.account.binding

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
import viewfinder.ViewFinder

/**
 * Inflates the profile card detached from parent and checks that every expected child exists
 * before building the binding.
 */
object ProfileCardViewBinder : (LayoutInflater, ViewGroup) -> ProfileCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ProfileCardBinding {
        val view = inflater.inflate(
            R.layout.profile_card_binding,
            parent, false
        )

        // avatarLayout, roleTagContent and profileDetailsLayout are checked for presence only and
        // are not kept in the binding.
        ViewFinder.findChildViewById<View>(R.id.avatarLayout, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.avatarLayout)}")

        ViewFinder.findChildViewById<LinearLayoutCompat>(R.id.roleTagContent, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.roleTagContent)}")

        val orgName = ViewFinder.findChildViewById<TextView>(R.id.orgName, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.orgName)}")

        val partnerId = ViewFinder.findChildViewById<TextView>(R.id.partnerId, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.partnerId)}")

        val settingsIcon = ViewFinder.findChildViewById<ImageView>(R.id.settingsIcon, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.settingsIcon)}")

        // The card and shimmer are both kept because ProfileBinder swaps their visibility.
        val card = ViewFinder.findChildViewById<Card>(R.id.card, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.card)}")

        val infoLayout = ViewFinder.findChildViewById<LinearLayout>(R.id.infoLayout, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.infoLayout)}")

        ViewFinder.findChildViewById<ConstraintLayout>(R.id.profileDetailsLayout, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileDetailsLayout)}")

        val avatar = ViewFinder.findChildViewById<ImageView>(R.id.profileImageView, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileImageView)}")

        val fullName = ViewFinder.findChildViewById<TextView>(R.id.profileTextView, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profileTextView)}")

        val role = ViewFinder.findChildViewById<TextView>(R.id.roleValue, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.roleValue)}")

        val tag = ViewFinder.findChildViewById<WcpTag>(R.id.tagValue, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tagValue)}")

        // The cast assumes the profile_card_binding root is a FrameLayout.
        val layout = view as FrameLayout
        // Each missing view throws with its resource name, so a layout change fails at inflation,
        // not later at bind time.
        val shimmer = ViewFinder.findChildViewById<ShimmerLayout>(R.id.shimmer, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.shimmer)}")

        // The argument order must match the ProfileCardBinding constructor.
        return ProfileCardBinding(
            layout, orgName, partnerId, settingsIcon, card, infoLayout,
            avatar, fullName, role, tag, shimmer
        )
    }
}
