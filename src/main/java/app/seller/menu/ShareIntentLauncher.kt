/*
 * Builds an ACTION_SEND intent that carries the event's action text as text/plain. It wraps the
 * intent in a chooser titled with the action title and starts it from the fragment, which throws
 * if the fragment is not attached.
 */
package app.seller.menu

import android.content.Intent
import androidx.fragment.app.Fragment
import app.state5.SellerShareActionEvent

internal class ShareIntentLauncher(private val shareHelper: ShareHelper,
    private val fragment: Fragment
) : (SellerShareActionEvent) -> Unit {
    override fun invoke(event: SellerShareActionEvent) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, event.actionText)
        shareIntent.type = "text/plain"
        val chooser = Intent.createChooser(shareIntent, event.actionTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(chooser)
    }
}
