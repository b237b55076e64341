package seller.account.binding

import analytics.pageview.PageTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import app.module3.ApiRegistry

/**
 * Long-pressing the partner id copies its text to the clipboard and tracks the copy with the
 * account screen's analytics values. The press is always consumed.
 */
class PartnerIdLongClickListener(
    private val extras: Map<String, String>
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val text = (view as? TextView)?.text
        if (text != null) {
            // Without a clipboard service nothing is copied, but the press is still tracked.
            view.context.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText("PartnerId", text))
        }
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "partnerIdCopy") { builder ->
            builder.addPair("partnerIdCopy", "buttonName")
            // Like the other account events, each value goes in before its key.
            extras.forEach { (key, value) -> builder.addPair(value, key) }
        }
        return true
    }
}
