package app.expo

import android.net.Uri

/**
 * The expo preview that the ongoing preview notification opens.
 */
interface PreviewActivity {
    /** The page of the active preview on the config server. */
    fun previewUri(): Uri
}
