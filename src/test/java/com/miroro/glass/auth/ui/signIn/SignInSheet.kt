package com.miroro.glass.auth.ui.signIn

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth2.AuthComponent
import app.auth3.Outcome
import app.login.SignedInApp
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.ui2.BottomSheetNavigator
import auth.mapper.UserIdentity
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import living.design.widget.textfield.TextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** The sign-in sheet, opened as the auth screens open it, and what a user does and sees there. */
object SignInSheet {
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** The shown screen of type [T] in [activity]'s fragments, sheets included. */
    inline fun <reified T : Fragment> screen(activity: FragmentActivity): T? = fragments(activity).filterIsInstance<T>().firstOrNull()

    fun fragments(activity: FragmentActivity): List<Fragment> = activity.supportFragmentManager.fragments.flatMap { it.all() }

    /** Shown, with a height on screen. */
    fun Fragment?.shows(): Boolean = this?.view?.let { it.isShown && it.height > 0 } == true

    /** [view] shows: shown, with a height, whole inside its window (clipped by no parent). */
    fun inWindow(view: View?): Boolean = view != null && view.isShown && view.height > 0 &&
        Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && it.bottom <= view.rootView.height }

    /** [view], brought into the window as a user brings it: the page that it lies on dragged by a finger until it shows whole. */
    fun reach(view: View): View {
        var page = view.parent as? View
        while (page != null && page !is androidx.core.widget.NestedScrollView && page !is android.widget.ScrollView) page = page.parent as? View
        repeat(6) {
            val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
            if (!inWindow(view) && page != null) seller.orderdetails.SignedInOrder.drag(page, (if (y(view) > y(page)) -1 else 1) * view.rootView.height / 4)
        }
        assertTrue("$view lies outside the window", inWindow(view))
        return view
    }

    /** The words of the views [ids] on [screen], each null unless it shows inside the window, drawn readable. */
    fun words(screen: Fragment?, vararg ids: Int): List<String?> =
        ids.map { id -> screen?.view?.findViewById<TextView>(id)?.takeIf { inWindow(it) && SignedInApp.wordDrawn(it) }?.text?.toString()?.takeIf { it.isNotBlank() } }

    /** Whether [view] is a text whose links take its taps. */
    private fun links(view: View) = view is TextView && view.movementMethod != null &&
        (view.text as? android.text.Spanned)?.getSpans(0, view.text.length, android.text.style.ClickableSpan::class.java)?.isNotEmpty() == true

    /** The shown clickable views under [view] (buttons, texts, rows; not inputs, which a tap focuses) that nothing listens to: a tap on them does nothing. */
    fun unbound(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view.isClickable && view !is android.widget.EditText && !view.hasOnClickListeners() && !links(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { unbound(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the sheet with [args] over a new activity (BottomSheetNavigator.navigate), as the auth screens open it. */
    fun open(args: AuthBottomSheetDialogArgs): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        BottomSheetNavigator.navigate(host, args)
        return activity
    }

    /** Opens the sheet and waits for its sign-in screen. */
    fun open(): FragmentActivity = open(AuthBottomSheetDialogArgs(doAutoLogin = false)).also { activity ->
        AppStart.idleUntil(3_000) { screen<LoginFragment>(activity)?.view != null }
    }

    /** Types [identifier] on the sign-in screen (which asks for no password: the sign-in options do) and taps Sign in. */
    fun enter(activity: FragmentActivity, identifier: String) {
        val screen = screen<LoginFragment>(activity)!!
        assertFalse(screen.requireView().findViewById<TextField>(R.id.phone_field)!!.isShown)
        seller.orderdetails.SignedInOrder.type(reach(screen.textField.editText), identifier)
        AppStart.tap(activity, "Sign in")
    }

    /** Whether the sheet has closed. */
    fun closed(activity: FragmentActivity): Boolean =
        activity.supportFragmentManager.findFragmentByTag("AuthBottomSheetDialogFragment") == null

    /** The cid of the identity that the flow reports as signed in, if it reports success. */
    fun reportedCid(): String? =
        ((ApiRegistry.requireApi(AuthComponent::class.java).getAuthStateFlow().value as? Outcome.Success)?.result as? UserIdentity)?.user?.cid

    /**
     * After a sign-in's success, given the operations [sent] in order: the one tap asked for the login
     * options once, nothing checked or signed the identity out afterwards, and [cid] stays signed in.
     */
    fun assertSignedInOnce(sent: List<String?>, cid: String) {
        AppStart.idleUntil(1_000) { false }
        assertEquals(sent.toString(), 1, sent.count { it == "GetLoginOptions" })
        assertFalse(sent.toString(), sent.any { it == "ValidateToken" || it == "Logout" })
        assertEquals(cid, reportedCid())
        assertTrue(provide().isLoggedIn())
    }
}

/**
 * Types [text] over what [input] holds, as a keyboard does: a finger on the input, all its text selected through
 * its input connection, then [text] committed in its place (a screen that fills the field in is typed over).
 */
fun SignInSheet.retype(input: android.widget.EditText, text: String) {
    seller.orderdetails.SignedInOrder.finger(input)
    val focused = input.rootView.findFocus() ?: throw AssertionError("a finger on $input focused nothing")
    val connection = focused.onCreateInputConnection(android.view.inputmethod.EditorInfo()) ?: throw AssertionError("$focused takes no typing")
    connection.setSelection(0, input.text.length)
    connection.commitText(text, 1)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
