package com.miroro.android.seller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.events3.WorkflowApi
import app.module3.ApiRegistry
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Starts the app the way a launcher does, with Robolectric as the host: Robolectric has created the
 * application named in the manifest, this starts the manifest's launcher activity and follows every
 * activity that the app starts in turn, until the app rests.
 */
object AppStart {

    /** The screen that the app came to rest on. */
    class Screen(val activity: Activity, val fragments: List<String>, val texts: List<String>)

    /**
     * Starts the app and follows it until it rests: no new activity for [quietMillis] while the
     * current activity stays and the main looper has nothing left to run. The app's background work
     * (the splash's startup job, network and disk reads) posts its results back to the main looper;
     * the longest it runs without a sign is the splash's wait for the startup workflow, which gives
     * up after the workflow's timeout, so the quiet period outlasts that. Gives up after [maxMillis].
     */
    fun start(uri: Uri?, maxMillis: Long = 90_000, quietMillis: Long = startupWaitMillis() + 2_000): Screen {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        if (uri != null) {
            launch.data = uri
        }
        return follow(launch, maxMillis, quietMillis)
    }

    /**
     * Starts the activity of [intent] (a launcher's, or one that a browser resolves through the
     * manifest) and follows the app as [start] does; an activity that finishes returns to the one
     * started before it. The quiet period starts only once [until] holds (what the app awaits in
     * the background, such as a server's answer).
     */
    fun follow(intent: Intent, maxMillis: Long = 90_000, quietMillis: Long = startupWaitMillis() + 2_000, until: () -> Boolean = { true }): Screen {
        val app = RuntimeEnvironment.getApplication()
        val mainLooper = shadowOf(Looper.getMainLooper())
        var activity = startActivity(intent)
        val started = mutableListOf(activity)
        var quietSince = System.currentTimeMillis()
        val deadline = quietSince + maxMillis
        while (System.currentTimeMillis() < deadline) {
            // Work that the app hands to background threads posts its results back to the main looper.
            mainLooper.idle()
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null) {
                activity = startActivity(next)
                started += activity
                quietSince = System.currentTimeMillis()
            } else if (activity.isFinishing && started.any { !it.isFinishing }) {
                activity = started.last { !it.isFinishing }
                quietSince = System.currentTimeMillis()
            } else if (activity.isFinishing || !mainLooper.isIdle || !until()) {
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                break
            }
            Thread.sleep(50)
        }
        return Screen(activity, fragmentsOf(activity), visibleTexts(activity.window.decorView))
    }

    /**
     * Idles the main looper, to which the app's background work posts its results, until [done] holds
     * or [maxMillis] pass; returns whether it holds.
     */
    fun idleUntil(maxMillis: Long, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + maxMillis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * Taps the shown text [text] of [activity] as a user does, once the screen has taken what came
     * before: on the nearest view, it or a parent, that takes clicks, after the app's tap debounce;
     * then runs what the tap posts.
     */
    fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        shadowOf(Looper.getMainLooper()).idle()
        var target: View = find(topWindow(activity)) ?: error("No shown text '$text' in ${shownTexts(activity)} ${ShadowDialog.getLatestDialog()}")
        while (!target.hasOnClickListeners()) {
            target = target.parent as? View ?: error("Nothing takes a tap on '$text'")
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Puts the device online: its active network reaches the internet (Robolectric's starts without it). */
    fun goOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The class of the fragment or dialog that graph [graphId] shows at [destId], as [activity]'s nav host inflates it. */
    fun screenAt(activity: FragmentActivity, graphId: Int, destId: Int): String? {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        return when (val node = NavInflater(activity, provider).inflate(graphId).findNode(destId)) {
            is FragmentNavigator.Destination -> node.className
            is DialogFragmentNavigator.Destination -> node.className
            else -> null
        }
    }

    /** How long the app's start waits for its startup workflow at most (its own setting). */
    private fun startupWaitMillis(): Long = ApiRegistry.getPlatformApi(WorkflowApi::class.java).getTimeoutMs()

    fun startActivity(intent: Intent): Activity {
        val name = intent.component?.className ?: error("No activity for $intent")
        val type = Class.forName(name).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun fragmentsOf(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(fragments: List<Fragment>, depth: Int) {
            for (fragment in fragments) {
                found += "  ".repeat(depth) + fragment.javaClass.name + if (fragment.isVisible) "" else " (hidden)"
                walk(fragment.childFragmentManager.fragments, depth + 1)
            }
        }
        if (activity is FragmentActivity) {
            walk(activity.supportFragmentManager.fragments, 0)
        }
        return found
    }

    /** The texts that [activity] shows now, in its top window (a dialog that it shows, or its own). */
    fun shownTexts(activity: Activity): List<String> = visibleTexts(topWindow(activity))

    /** The window that the user sees on top: a shown dialog, or [activity]'s own. */
    fun topWindow(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun describe(screen: Screen): String = buildString {
        appendLine("Activity: ${screen.activity.javaClass.name}")
        appendLine("Fragments:")
        screen.fragments.forEach { appendLine("  $it") }
        appendLine("Texts:")
        screen.texts.forEach { appendLine("  $it") }
    }

    /** Draws the activity's window, as it is laid out, into a PNG file. */
    fun savePng(screen: Screen, file: File) {
        val root = screen.activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
