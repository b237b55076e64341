/*
 * Reports JavaScript console errors from a LinkOutFragment's WebView to the registered LogSink and
 * routes file-chooser requests through the fragment. An error is logged only when its text is
 * non-blank after lowercasing and is not the literal "undefined". Each log entry carries the
 * fragment session timer's browsing history. Every message still goes to the default handling. For
 * a file chooser, the WebView's callback is stored on the fragment before a GET_CONTENT intent for
 * any openable type is launched.
 */
package app.linkout

import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.linkout.LinkOutFragment
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import java.util.Locale
import textutil.hasText

class LinkOutChromeClient(private val fragment: LinkOutFragment) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message or message text skips logging entirely but still reaches the super call.
        consoleMessage?.message()?.also { message ->
            if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR &&
                hasText(message.lowercase(Locale.ROOT)) && message != "undefined") fragment.sessionTimer.also { timer ->
                ApiRegistry.get(LogSink::class.java).logEvent(
                    "StoreLiveWebView",
                    DiagnosticMetaData(
                        EventSource.IDENTITY,
                        "StoreLiveWebView",
                        mapOf(
                            "browsingHistory" to timer.browsingHistory,
                            "consoleMessage" to message
                        )
                    ),
                    "error consoleMessage"
                )
            }
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        fragment.filePathCallback = filePathCallback

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        fragment.fileChooserLauncher.launch(intent)
        // Returning true claims the request, so the WebView relies on the stored callback rather
        // than its own chooser.
        return true
    }
}
