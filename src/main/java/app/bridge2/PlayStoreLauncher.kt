package app.bridge2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.alerts.AlertPresenter

/**
 * Launcher for the Play Store.
 */
public class PlayStoreLauncher(
    private val context: Context
) : AlertPresenter {

    /**
     * Built once, on the first isShowing call.
     */
    private val marketIntent by lazy {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.packageName)
        )
    }

    override fun showAlert(context: Context) {
        showAlertWithMessage(context, this.context.packageName)
    }

    override fun showAlertWithMessage(context: Context, packageName: String) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details" + "?id=" + packageName)
            )
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun isShowing(): Boolean {
        return marketIntent.resolveActivity(context.packageManager) != null
    }
}
