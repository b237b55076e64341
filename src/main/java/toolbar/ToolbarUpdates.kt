package toolbar

import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.dorreria.ui.SubtitleTextBinder
import com.bumptech.glide.Glide
import com.miroro.glass.auth.R

/*
 * Updates of the verification toolbar (the activity's own toolbar layout) that an activity runs
 * as the toolbar view model's states change.
 */

/** Paints the toolbar's background in [color]. */
fun AppCompatActivity.updateToolBarBackground(color: Int) {
    findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundColor(color)
}

/** Tints the back button through a colour filter; the drawable itself is left unchanged. */
fun AppCompatActivity.updateBackButtonTint(color: Int) {
    findViewById<ImageButton>(R.id.back_button)!!.setColorFilter(color)
}

/** Tints the close button through a colour filter; the drawable itself is left unchanged. */
fun AppCompatActivity.updateCloseButtonTint(color: Int) {
    findViewById<ImageButton>(R.id.secondary_button)!!.setColorFilter(color)
}

/** Shows [text] as the toolbar title (R.id.verification_toolbar_text), announced as a heading. */
fun AppCompatActivity.updateTitle(text: CharSequence) {
    SubtitleTextBinder(this)(text)
}

/** Sets the toolbar logo from its drawable, else loads it from its URL; its text describes it. */
fun AppCompatActivity.updateLogoImage(logo: ToolbarLogo) {
    val view = findViewById<ImageView>(R.id.verification_toolbar_logo) ?: return
    if (logo.logoDrawable != null) {
        view.setImageDrawable(logo.logoDrawable)
    } else if (logo.logoUrl != null) {
        Glide.with(view).load(logo.logoUrl).into(view)
    }
    view.contentDescription = logo.contentDescription
}
