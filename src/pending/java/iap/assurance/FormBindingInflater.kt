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
import views.ViewLookup

internal class FormBindingInflater private constructor() : (LayoutInflater, ViewGroup?) -> ResolvedString {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ResolvedString =
        inflater.inflate(R.layout.activity_iap_assurance_form, parent, /* attachToRoot = */ false).run {
            val animatedButton =
                ViewLookup.findChildView<WalmartProgressButton>(R.id.submitBtn, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.submitBtn)}")
            val buttonContainer = ViewLookup.findChildView<LinearLayout>(R.id.buttonContainer, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.buttonContainer)}")
            val errorIcon = ViewLookup.findChildView<ImageView>(R.id.error_icon, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_icon)}")
            val errorIndicator = ViewLookup.findChildView<Card>(R.id.error_indicator, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_indicator)}")
            val errorSubtitle = ViewLookup.findChildView<TextView>(R.id.error_subtitle, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_subtitle)}")
            val errorTitle = ViewLookup.findChildView<TextView>(R.id.error_title, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.error_title)}")
            val scrollView = ViewLookup.findChildView<NestedScrollView>(R.id.scrollView, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.scrollView)}")
            ResolvedString(
                this as ConstraintLayout,
                animatedButton,
                errorIcon,
                errorIndicator,
                errorSubtitle,
                errorTitle
            )
        }

    internal companion object {
        @JvmField
        val DEFAULT = FormBindingInflater()
    }
}
