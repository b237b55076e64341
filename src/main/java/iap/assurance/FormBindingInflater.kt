/*
 * Inflates the assurance form layout without attaching it to the parent, then finds each required
 * child view by ID inside the inflated tree and wraps the root and the found views in a
 * ResolvedString binding. If any required view is missing, inflation stops with a
 * NullPointerException that names the resource. The constructor is private, so callers use the
 * shared DEFAULT instance.
 */
package iap.assurance

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding4.ResolvedString
import com.miroro.glass.ui.shared.WalmartProgressButton
import living.design.widget.Card
import androidx.viewbinding.ViewBindings

internal class FormBindingInflater private constructor() : (LayoutInflater, ViewGroup?) -> ResolvedString {
    /**
     * With attachToRoot set to false, the parent only supplies layout parameters, and the caller
     * decides when to add the returned root.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ResolvedString =
        inflater.inflate(R.layout.activity_iap_assurance_form, parent, /* attachToRoot = */ false).run {
            // findChildViewById searches only the descendants of the inflated view, so a null
            // result means the layout lacks that ID; failing here with the full resource name
            // avoids returning a partly filled binding.
            val animatedButton =
                ViewBindings.findChildViewById<WalmartProgressButton>(this, R.id.submitBtn) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.submitBtn)}")
            val buttonContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.buttonContainer) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.buttonContainer)}")
            val errorIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.error_icon) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_icon)}")
            val errorIndicator = ViewBindings.findChildViewById<Card>(this, R.id.error_indicator) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_indicator)}")
            val errorSubtitle = ViewBindings.findChildViewById<TextView>(this, R.id.error_subtitle) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_subtitle)}")
            val errorTitle = ViewBindings.findChildViewById<TextView>(this, R.id.error_title) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_title)}")
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(this, R.id.scrollView) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.scrollView)}")
            // The cast assumes the layout root is a ConstraintLayout, and any other root type
            // throws ClassCastException. The arguments are positional, so their order must follow
            // the ResolvedString constructor.
            ResolvedString(
                this as ConstraintLayout,
                animatedButton,
                errorIcon,
                errorIndicator,
                errorSubtitle,
                errorTitle,
                scrollView
            )
        }

    /**
     * Exposed as a static field for Java callers; the class has no state, so one instance serves
     * every caller.
     */
    internal companion object {
        @JvmField
        val DEFAULT = FormBindingInflater()
    }
}
