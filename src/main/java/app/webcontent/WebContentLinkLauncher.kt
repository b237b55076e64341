/*
 * Opens URLs and deep links by one of three routes: externally through a chooser or a plain
 * browser, inside a Custom Tabs browser, or through ExternalResultActivity. handleIntent asks the
 * CustomTabsController's tracker whether this deep link is expected, and if so starts
 * ExternalResultActivity. openUri branches on sendExternalIntent. The external path offers every
 * resolving app except this one, and the internal path uses the first Custom Tabs package with the
 * controller bound around the launch. Failures are reported through LogSink, and a failed Custom
 * Tabs start also shows a bottom sheet.
 */
package app.webcontent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.Lifecycle
import app.customtabs.CustomTabsController
import app.message.BottomSheet2MessageFactory
import app.message.HighlightRequest
import app.message.HighlightService
import app.module3.ApiRegistry
import androidx.core.content.ContextCompat
import androidx.browser.customtabs.CustomTabsIntent
import com.miroro.android.seller.R
import deeplink.DeepLink
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.link.api.LinkApi
import glass.platform.web.content.result.ExternalResultActivity
import links.UrlOpener
import events.EventSource
import viewutil.findActivity

/**
 * Platform implemenation of the `UrlOpener` contract
 */
public class WebContentLinkLauncher : UrlOpener {
    /**
     * Handle deeplinks by launching [ExternalResultActivity].
     */
    override fun handleIntent(context : Activity, deeplink : DeepLink) : Boolean {

        // The tracker's lifecycle and className together decide whether this launcher claims the
        // deep link.
        val customTrackingController =
            ApiRegistry.requireApi(CustomTabsController::class.java).tracker
        // A null lifecycle or state does not equal true, so the link is refused with false until
        // the tracker reaches at least CREATED.
        return if (customTrackingController.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED)
                    == true) {
            // A null className accepts any deep link. Otherwise the deep link's fully qualified
            // class name must match exactly, so a different DeepLink subclass yields false.
            val statusResult = customTrackingController.className.let { name ->
                name == null || name == deeplink::class.qualifiedName
            }
            // launch runs only on a match, and returning true tells the caller the link was
            // handled.
            if (statusResult)
                (statusResult).also {
                    launch(context, deeplink.uri)
                }
            else statusResult
        }
        else false
    }

    override fun openUrl(context : Context, url : String, sendExternalIntent : Boolean) =
        openUri(context, Uri.parse(url), sendExternalIntent)

    override fun openUri(context : Context, uri: Uri, sendExternalIntent: Boolean) {
        // findActivity can yield null for a non-Activity context, in which case the original
        // context is used.
        val ctx = context.findActivity() ?: context
        // Queried once so the same list feeds both the diagnostics map and the Custom Tabs branch.
        val customTabsSupportingBrowser = BrowserPackageFinder.queryCustomTabsPackages(
                context
        )
        // Built per intent so the logged flags and extras describe the intent actually launched;
        // extras are rendered as comma-joined key=>value pairs.
        val diagMap = { intent : Intent ->
            mapOf(
                    "uri" to uri.toString(),
                    "sendExternalIntent" to sendExternalIntent,
                    "customTabSupportingPackages" to customTabsSupportingBrowser,
                    "flags" to intent.flags,
                    "intentExtras" to intent.extras?.let { extras ->
                        extras.keySet()?.joinToString { k ->
                            "$k=>${extras.get(k)}"
                        }
                    }
            )
        }
        if (sendExternalIntent) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            WebContentHelper.configureIntentFlags(ctx, intent)
            // API 33 and later use the flags-object overload from ResolveFlags, while older
            // releases use the int overload with MATCH_ALL.
            val resolvedApps: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33)
                ctx.packageManager.queryIntentActivities(intent, ResolveFlags.defaultResolveFlags())
            else
                ctx.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)

            val chooserIntents: MutableList<Intent> = ArrayList()
            val blockedPackageComponents : MutableList<android.content.ComponentName> =
                ArrayList()
            for (resInfo in resolvedApps) {
                // Each other app gets its own copy of the intent pinned to its package. This app's
                // own entry is logged and left out of the chooser so the link cannot come back
                // into it.
                if (resInfo.activityInfo.packageName != ctx.packageName) {
                    val intentClone = Intent(intent)
                    intentClone.setPackage(resInfo.activityInfo.packageName)
                    chooserIntents.add(intentClone)
                } else {
                    ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                            DiagnosticMetaData(
                                    EventSource.PLATFORM, "WebContentApiImpl"
                            ),
                            "WebContentApi:UnableToOpenWithExternalBrowsers",
                            null,
                            Exception(
                                    "Trying to open a link ${intent.data} externally but it might be handled " +
                                            "internally by the app."
                            )
                    )
                    val intentApp =
                        ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
                    intentApp?.component?.let(blockedPackageComponents::add)
                }
            }
            if (chooserIntents.size > 0) {

                // The first candidate becomes the chooser's main intent and the rest go into
                // EXTRA_INITIAL_INTENTS. With a single candidate, that array is empty.
                val chooserIntent = Intent.createChooser(chooserIntents.removeAt(0), null)
                chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toTypedArray<Intent>())
                WebContentHelper.launchUri(ctx, chooserIntent, diagMap)
            } else if (BrowserPackageFinder.queryBrowserPackages(ctx).isNotEmpty()) {
                intent.setPackage(BrowserPackageFinder.queryBrowserPackages(ctx).firstOrNull())
                WebContentHelper.launchUri(ctx, intent, diagMap)
            } else {
                // Nothing can be launched, so only an error is logged and the user sees nothing.
                ApiRegistry.getPlatformApi(LogSink::class.java)
                        .logError(
                                DiagnosticMetaData(EventSource.PLATFORM, "WebContentApiImpl"),
                                "WebContentApi:UnableToOpenWithExternalBrowsers",
                                null,
                                Exception("No external browsers are available to open the link.")
                        )
            }
        } else {
            // The Custom Tabs path needs at least one supporting package; otherwise a plain
            // ACTION_VIEW intent is launched.
            if (customTabsSupportingBrowser.isNotEmpty()) {
                val customTabsController =
                    ApiRegistry.requireApi(CustomTabsController::class.java)

                // Resolved first so that a URI that is also a valid in-app route can be reported
                // as a deep link sent to the web.
                val routerResult = ApiRegistry.getPlatformApi(LinkApi::class.java).resolveRouteUri(uri)

                // bind is paired with the unbind after the launch attempt, and the builder uses
                // the controller's session.
                customTabsController.bind()
                val customTabsIntentBuilder =
                    CustomTabsIntent.Builder(
                        ApiRegistry.requireApi(CustomTabsController::class.java).session
                    )
                val typedValue = TypedValue()
                // Theme attribute holding the toolbar color
                context.theme.resolveAttribute(R.attr.colorTokensPrimary, typedValue, true)
                // OR-ing with -0x1000000 sets the alpha byte to full, so a translucent theme color
                // still gives an opaque toolbar.
                val toolbarColor = typedValue.data or -0x1000000
                customTabsIntentBuilder.setToolbarColor(toolbarColor)

                val customTabsIntent = customTabsIntentBuilder.build()
                WebContentHelper.configureIntentFlags(ctx, customTabsIntent.intent)

                // This is only logged; the URI is still opened in the browser.
                if (routerResult.getOrNull()?.valid == true)
                    ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                        DiagnosticMetaData(
                            EventSource.PLATFORM,
                            "WebContentApiImpl",
                            mapOf("linkUri" to uri.toString())
                        ),
                        "internalLinkRouteToWeb",
                        "Deeplink routed to web",
                        RuntimeException("Using WebContentApi to launch a deeplink is dangerous" +
                            " and can cause navigation loops: $uri")
                    )
                // Restricts resolution to the first Custom Tabs package found.
                customTabsIntent.intent.setPackage(customTabsSupportingBrowser.first())
                // If that package has no matching activity, the failure is logged with the intent
                // diagnostics and a failed-to-launch bottom sheet is shown rather than letting the
                // exception escape.
                try {
                    customTabsIntent.intent.data = uri
                    ContextCompat.startActivity(ctx, customTabsIntent.intent, null)
                } catch (error: ActivityNotFoundException) {
                    ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                            DiagnosticMetaData(EventSource.PLATFORM, "WebContentHelper", diagMap(customTabsIntent.intent)),
                        "WebContentApi:launchUriFailure",
                            null,
                            error
                    )
                    val highlight =
                            HighlightRequest(
                                    factory = BottomSheet2MessageFactory(FailedBottomSheetFactory.FACTORY)
                            )
                    ApiRegistry.getPlatformApi(HighlightService::class.java)
                            .displayMessage(highlight)
                }
                // Reached after a successful start or after a caught ActivityNotFoundException.
                customTabsController.unbind()
            } else {
                val intent = Intent(Intent.ACTION_VIEW, uri)

                WebContentHelper.configureIntentFlags(ctx, intent)

                WebContentHelper.launchUri(ctx, intent, diagMap)
            }
        }
    }

    /**
     * Passes the URI to ExternalResultActivity under EXTRA_REDIRECT_URI; a null URI is stored as a
     * null extra.
     */
    private fun launch(context : Activity, uri : Uri?) {
        val intent = Intent(context, ExternalResultActivity::class.java)
        intent.putExtra("EXTRA_REDIRECT_URI", uri)
        context.startActivity(intent)
    }
}
