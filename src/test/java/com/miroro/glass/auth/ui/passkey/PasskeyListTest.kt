package com.miroro.glass.auth.ui.passkey

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth2.AuthComponent
import app.login.SignedInSeller
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import com.miroro.glass.auth.ui.signIn.SignInSheet
import seller.orderdetails.SignedInOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The passkey list of an account that signed in with a trusted phone session: the screen lists the
 * account's passkeys, and a passkey removed through its confirmation sheet leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class PasskeyListTest {
    @get:Rule
    val local = LocalServer()

    private val passkey = """{"credentialId":"K-1","createdAt":"2026-01-02","deviceType":"Pixel","name":"Work phone"}"""
    private val other = """{"credentialId":"K-2","createdAt":"2026-02-03","deviceType":"Tablet","name":"Home tablet"}"""

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<T>().firstOrNull()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAccountsPasskeysAreListedAndOneIsRemoved() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                val name = request.getHeader("X-APOLLO-OPERATION-NAME")
                operations += request
                return jsonAnswer(when (name) {
                    "SignInV2" -> """{"data":{"signInV2":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"ann@shop.example",
                        "loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-7","authCode":null,"identityToken":"ID-7",
                        "phoneNumber":null,"firstName":"Ann","lastName":"Lee","isAssociate":false},"loginOptions":null,
                        "multiFactorInfo":null,"phoneInfo":{"isEmailSessionTrusted":true,"isPhoneSessionTrusted":true,
                        "phoneLastFour":"1234","maskedPhoneNumberDetails":{"loginPhoneLastFour":"1234","countryCode":"1",
                        "isoCountryCode":"US"},"shouldCollectPhone":false,"loginId":"ann@shop.example"}}}}"""
                    "PasskeyFetch" -> """{"data":{"passkey":{"fetch":{"errors":[],"passkeyInfo":{"passkeys":[$passkey,$other]}}}}}"""
                    else -> """{"data":{"passkey":{"delete":{"errors":[],"passkeyInfo":{"passkeys":[$other]}}}}}"""
                })
            }
        }
        local.start()
        SignedInSeller.await {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildSignInUseCase(IdentityLoginIdentifier.EmailAddress("ann@shop.example"), "Secret-123").execute()
                .collect {}
        }
        operations.clear()

        val intent = Intent(RuntimeEnvironment.getApplication(), PasskeyListActivity::class.java)
        val activity = Robolectric.buildActivity(PasskeyListActivity::class.java, intent).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        AppStart.idleUntil(5_000) { (list()?.adapter?.itemCount ?: 0) == 2 }
        assertEquals("PasskeyFetch", operations.poll(1, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals(2, list()!!.adapter!!.itemCount)
        // The list's card shows under its header, with its one create button, drawn; the button shown without passkeys
        // and the alert, which has no message, stay hidden.
        assertEquals(listOf("Your passkeys", "Create a passkey", null), SignInSheet.words(activity.shown<PasskeyListFragment>(),
            R.id.header, R.id.add_passkey_call_to_action, R.id.create_new_passkey_button))
        assertEquals(false, activity.findViewById<View>(R.id.alert)!!.isShown)

        SignedInOrder.finger(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.passkey_remove_button)!!)
        val sheet = { activity.shown<PasskeyRemoveConfirmationFragment>() }
        AppStart.idleUntil(3_000) { sheet()?.view?.isShown == true }
        // The confirmation's button shows its word, drawn; a finger on it removes the passkey.
        assertEquals(listOf("Remove"), SignInSheet.words(sheet(), R.id.progress_button))
        SignedInOrder.finger(sheet()!!.requireView().findViewById(R.id.progress_button)!!)

        val delete = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("PasskeyDelete", delete.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("K-1", JSONObject(delete.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getString("credentialId"))
        AppStart.idleUntil(5_000) { list()!!.adapter!!.itemCount == 1 }
        assertEquals(1, list()!!.adapter!!.itemCount)
    }
}
