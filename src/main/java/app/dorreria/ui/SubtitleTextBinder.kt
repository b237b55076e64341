/*
 * Shows the toolbar text view with the given text. It also marks the view as an accessibility
 * heading that accessibility services should include. If the activity has no such view, every step
 * is skipped through the safe calls.
 */
package app.dorreria.ui

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.miroro.android.seller.R

class SubtitleTextBinder(private val receiver: AppCompatActivity) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        val view: TextView? = receiver.findViewById(R.id.verification_toolbar_text)
        view?.visibility = View.VISIBLE
        view?.text = text
        view?.let { ViewCompat.setAccessibilityHeading(it, true) }
        view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
