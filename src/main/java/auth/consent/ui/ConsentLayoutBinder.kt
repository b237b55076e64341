/*
 * Inflates the consent layout and gathers its views into a ConsentBinding. Each required view is
 * looked up by ID in the inflated tree, and a missing one stops the build with a
 * NullPointerException. That exception's message is the resource name of the missing ID, which
 * getResourceName resolves. The binder never attaches the view to the parent, so the caller
 * decides where the root goes. ConsentBindingLambda later fills the text fields and buttons of
 * this binding.
 */
package auth.consent.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.WalmartProgressButton
import living.design.widget.Alert
import living.design.widget.Button
import living.design.widget.CheckBox
import app.binding4.ConsentBinding
import views.ViewFinder

object ConsentLayoutBinder : (LayoutInflater, ViewGroup?) -> ConsentBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ConsentBinding {
        // With attachToRoot set to false, the parent only supplies layout params, so the returned
        // root is the layout's own top view and not the parent.
        val rv : android.view.View = inflater.inflate(R.layout.consent, parent, false)
        // The nullable cast turns a missing view into null, which the elvis then turns into the
        // exception. A view of another class still fails the cast with ClassCastException.
        val tv1 = ViewFinder.findChildViewById(R.id.alert, rv) as Alert?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.alert)))
        ViewFinder.findChildViewById(R.id.third_barrier, rv) as Barrier?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.third_barrier)))
        val tv3 = ViewFinder.findChildViewById(R.id.change_button, rv) as Button?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.change_button)))
        val tv4 = ViewFinder.findChildViewById(R.id.check_box, rv) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.check_box)))
        // The root must be a ConstraintLayout, or this cast throws before the remaining lookups
        // run.
        val layout = rv as ConstraintLayout
        val tv6 = ViewFinder.findChildViewById(R.id.continue_button, rv) as WalmartProgressButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.continue_button)))
        val tv7 = ViewFinder.findChildViewById(R.id.info_text, rv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.info_text)))
        val tv8 = ViewFinder.findChildViewById(R.id.detail_text, rv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.detail_text)))
        val tv9 = ViewFinder.findChildViewById(R.id.email_text, rv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.email_text)))
        // These three lookups pass integer literals as IDs; if one is absent from the inflated
        // tree it throws like the named lookups.
        val tv10 = ViewFinder.findChildViewById(2131362497, rv) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(2131362497)))
        val tv11 = ViewFinder.findChildViewById(2131362498, rv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(2131362498)))
        val tv12 = ViewFinder.findChildViewById(2131362499, rv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(2131362499)))
        ViewFinder.findChildViewById(R.id.group, rv) as Group?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rv.getResources().getResourceName(R.id.group)))
        // Arguments are positional, so the order here has to follow ConsentBinding's constructor;
        // swapping two views of the same type would still compile.
        return ConsentBinding(
            layout, tv1, tv3, tv4,
            layout, tv6, tv7, tv8, tv9,
            tv10, tv11, tv12
        )
    }
}
