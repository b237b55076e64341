package com.miroro.glass.auth.ui.passkey

import android.content.Context
import android.content.Intent
import android.credentials.ICreateCredentialCallback
import android.credentials.ICredentialManager
import android.view.View
import androidx.credentials.exceptions.domerrors.InvalidStateError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth2.AuthComponent
import app.login.SignedInSeller
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment
import com.miroro.glass.auth.ui.views.PasscodeView
import app.login.SignedInApp
import app.auth.nav.PhoneCollectorState
import living.design.widget.Alert
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy
import com.miroro.glass.auth.ui.signIn.SignInSheet
import com.miroro.glass.auth.ui.signIn.SignInSheet.shows
import seller.orderdetails.SignedInOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The passkey list of an account that signed in with a trusted phone session: the screen lists the
 * account's passkeys, and a passkey removed through its confirmation sheet leaves the list; a failed
 * load, creation or removal each says what failed. On a session that isn't trusted, Remove first
 * opens the phone collector's get-started page.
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

    /** The identity sign-in's answer for Ann, whose phone is 4155551234; [trusted]: whether her phone session is trusted. */
    private fun signInAnswer(trusted: Boolean) = """{"data":{"signInV2":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"ann@shop.example",
        "loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-7","authCode":null,"identityToken":"ID-7",
        "phoneNumber":{"countryCode":"1","number":"4155551234","isoCountryCode":"US"},"firstName":"Ann","lastName":"Lee","isAssociate":false},"loginOptions":null,
        "multiFactorInfo":null,"phoneInfo":{"isEmailSessionTrusted":$trusted,"isPhoneSessionTrusted":$trusted,
        "phoneLastFour":"1234","maskedPhoneNumberDetails":{"loginPhoneLastFour":"1234","countryCode":"1",
        "isoCountryCode":"US"},"shouldCollectPhone":false,"loginId":"ann@shop.example"}}}}"""

    /**
     * Serves the GraphQL operations from [answers] (by operation name, read as each request comes, so a test can change
     * them) and keeps them in [operations]; the seller's session sign-in is answered too.
     */
    private fun serve(operations: LinkedBlockingQueue<RecordedRequest>, answers: MutableMap<String, String>) {
        val validated = SignedInSeller.validated()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/auth/token")) return validated
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(answers[request.getHeader("X-APOLLO-OPERATION-NAME")] ?: """{"data":null,"errors":[{"message":"unexpected"}]}""")
            }
        }
        local.start()
    }

    private fun identitySignIn() = SignedInSeller.await {
        ApiRegistry.requireApi(AuthComponent::class.java)
            .buildSignInUseCase(IdentityLoginIdentifier.EmailAddress("ann@shop.example"), "Secret-123").execute()
            .collect {}
    }

    private fun openList(): FragmentActivity =
        Robolectric.buildActivity(PasskeyListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PasskeyListActivity::class.java)).setup().get()

    /** The list's alert, once it shows [word] drawn inside the window. */
    private fun alertShows(activity: FragmentActivity, word: String): Boolean {
        val alert = activity.shown<PasskeyListFragment>()?.view?.findViewById<Alert>(R.id.alert) ?: return false
        return alert.text?.toString() == word && SignInSheet.inWindow(alert.textView) && SignedInApp.wordDrawn(alert.textView)
    }

    private fun RecordedRequest.name() = getHeader("X-APOLLO-OPERATION-NAME")

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachFailureShowsItsOwnWord() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val failed = """{"errors":[{"code":"SOMETHING_WENT_WRONG","message":"down"}],"passkeyInfo":null}"""
        val answers = mutableMapOf("SignInV2" to signInAnswer(trusted = true),
            "PasskeyFetch" to """{"data":{"passkey":{"fetch":$failed}}}""",
            "PasskeyInit" to """{"data":{"passkey":{"init":{"result":null,"errors":[{"code":"INIT_REGISTRATION_FAILED","message":"no"}]}}}}""",
            "PasskeyDelete" to """{"data":{"passkey":{"delete":$failed}}}""")
        serve(operations, answers)
        identitySignIn()
        operations.clear()

        // A list that fails to load says so, with the create button in the list's place.
        var activity = openList()
        assertTrue(AppStart.idleUntil(5_000) { alertShows(activity, "We couldn't load your passkeys. Try again.") })
        assertEquals("PasskeyFetch", operations.poll(1, TimeUnit.SECONDS)?.name())
        // A finger on Create a passkey asks for a challenge; its refusal says the passkey wasn't created.
        SignedInOrder.finger(activity.findViewById(R.id.create_new_passkey_button)!!)
        assertEquals("PasskeyInit", operations.poll(5, TimeUnit.SECONDS)?.name())
        assertTrue(AppStart.idleUntil(5_000) { alertShows(activity, "We couldn't create a passkey. Try again.") })

        // A listed passkey whose removal is refused says it wasn't removed, and stays listed.
        answers["PasskeyFetch"] = """{"data":{"passkey":{"fetch":{"errors":[],"passkeyInfo":{"passkeys":[$passkey,$other]}}}}}"""
        activity = openList()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        AppStart.idleUntil(5_000) { (list()?.adapter?.itemCount ?: 0) == 2 }
        SignedInOrder.finger(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.passkey_remove_button)!!)
        AppStart.idleUntil(3_000) { activity.shown<PasskeyRemoveConfirmationFragment>()?.view?.isShown == true }
        SignedInOrder.finger(activity.shown<PasskeyRemoveConfirmationFragment>()!!.requireView().findViewById(R.id.progress_button)!!)
        assertEquals("PasskeyDelete", generateSequence { operations.poll(5, TimeUnit.SECONDS) }.first { it.name() != "PasskeyFetch" }.name())
        assertTrue(AppStart.idleUntil(5_000) { alertShows(activity, "We couldn't remove the passkey. Try again.") })
        assertEquals(2, list()!!.adapter!!.itemCount)
    }

    /** The platform's credential service, whose provider answers each passkey creation with [refusal]'s type. */
    private fun credentialProviderRefuses(refusal: CreatePublicKeyCredentialDomException) =
        ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, ICredentialManager::class.java,
            Proxy.newProxyInstance(ICredentialManager::class.java.classLoader, arrayOf(ICredentialManager::class.java)) { proxy, method, args ->
                when (method.name) {
                    "executeCreateCredential" -> (args!![1] as ICreateCredentialCallback).onError(refusal.type, refusal.errorMessage?.toString()).let { null }
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args!![0]
                    else -> null
                }
            } as ICredentialManager)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPasskeyThatTheProviderSaysIsAlreadyThereIsNotCreatedAndSaysSo() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val answers = mutableMapOf("SignInV2" to signInAnswer(trusted = true),
            "PasskeyFetch" to """{"data":{"passkey":{"fetch":{"errors":[],"passkeyInfo":{"passkeys":[$passkey]}}}}}""",
            "PasskeyInit" to """{"data":{"passkey":{"init":{"result":{"rp":{"origin":"https://shop.example","name":"Shop","id":"shop.example"},
                "user":{"id":"VS03","name":"ann@shop.example","displayName":"Ann Lee"},"challenge":"Y2hhbGxlbmdl",
                "pubKeyCredParams":[{"type":"public-key","alg":-7}],"timeout":60000,"excludeCredentials":[{"id":"K-1","type":"public-key"}],
                "authenticatorSelection":{"residentKey":"required","userVerification":"required"},"attestation":"NONE","allowCredentials":[]},"errors":[]}}}}""")
        serve(operations, answers)
        // The phone's passkey provider already holds a passkey of this account, so it refuses another.
        credentialProviderRefuses(CreatePublicKeyCredentialDomException(InvalidStateError(), "A passkey for this account already exists"))
        identitySignIn()
        operations.clear()

        val activity = openList()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(AppStart.idleUntil(5_000) { (list()?.adapter?.itemCount ?: 0) == 1 })
        // A finger on Create a passkey under the list gets a challenge; the provider's refusal says the passkey wasn't created.
        SignedInOrder.finger(activity.findViewById(R.id.add_passkey_call_to_action)!!)
        assertEquals("PasskeyInit", generateSequence { operations.poll(5, TimeUnit.SECONDS) }.first { it.name() != "PasskeyFetch" }.name())
        assertTrue(AppStart.idleUntil(5_000) { alertShows(activity, "We couldn't create a passkey. Try again.") })
        assertEquals(1, list()!!.adapter!!.itemCount)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun removalOnAnUntrustedSessionGoesThroughTheAccountsPhoneAndItsCode() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val answers = mutableMapOf("SignInV2" to signInAnswer(trusted = false),
            "PasskeyFetch" to """{"data":{"passkey":{"fetch":{"errors":[],"passkeyInfo":{"passkeys":[$passkey]}}}}}""",
            "GenerateOTP" to """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-1","otpOperation":"OTP_EMAIL_VERIFY","otherAccountsWithPhone":0}}}}""",
            "ValidateOtpGraphQL" to """{"data":{"validateOTP":{"errors":[],"otpResult":{"allowSkipResetPassword":false,"otpOperation":"OTP_PHONE_COLLECT","multiFactorInfo":null}}}}""",
            "PasskeyDelete" to """{"data":{"passkey":{"delete":{"errors":[],"passkeyInfo":{"passkeys":[]}}}}}""")
        serve(operations, answers)
        // The seller is signed in, and the identity whose passkeys the list shows has a phone whose session isn't trusted.
        SignedInSeller.signIn(local.server)
        identitySignIn()
        val activity = openList()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        AppStart.idleUntil(5_000) { (list()?.adapter?.itemCount ?: 0) == 1 }
        operations.clear()

        /** Remove, then the confirmation's Remove, by finger: the phone collector's get-started page opens. */
        fun remove(): GetStartedFragment {
            if (activity.shown<PasskeyRemoveConfirmationFragment>()?.view?.isShown != true) {
                SignedInOrder.finger(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.passkey_remove_button)!!)
                AppStart.idleUntil(3_000) { activity.shown<PasskeyRemoveConfirmationFragment>()?.view?.isShown == true }
            }
            SignedInOrder.finger(activity.shown<PasskeyRemoveConfirmationFragment>()!!.requireView().findViewById(R.id.progress_button)!!)
            assertTrue(AppStart.idleUntil(5_000) { activity.shown<GetStartedFragment>().shows() })
            return activity.shown<GetStartedFragment>()!!
        }
        /** The next request's operation, and its input's operation and phone number (null: none). */
        fun sent(): List<String?> = operations.poll(5, TimeUnit.SECONDS)!!.let { request ->
            val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
            listOf(request.name(), input.optString("otpOperation"), input.optJSONObject("nonProfilePhoneNumber")?.getString("number"))
        }
        /** The phone page, once it shows, with the words of its shown buttons (the dismiss, which the flow gives no label, hidden). */
        fun phonePage(): PhoneCollectorEnterPhoneFragment {
            assertTrue(AppStart.idleUntil(5_000) { activity.shown<PhoneCollectorEnterPhoneFragment>().shows() })
            val phonePage = activity.shown<PhoneCollectorEnterPhoneFragment>()!!
            val view = phonePage.requireView()
            assertEquals(listOf("Send code", "Use a different phone number"),
                listOf(R.id.progress_button, R.id.secondary_button).map { SignInSheet.reach(view.findViewById(it)!!); SignInSheet.words(phonePage, it).single() })
            assertEquals(false, view.findViewById<View>(R.id.primary_button)!!.isShown)
            assertEquals(listOf<View>(), SignedInOrder.wordless(view).filterIsInstance<android.widget.Button>() + SignInSheet.unbound(view))
            return phonePage
        }
        /** The code page, once it shows; its sentence, drawn, names the phone that its code went to. */
        fun codePage(): PhoneCollectorEnterCodeFragment {
            assertTrue(AppStart.idleUntil(5_000) { activity.shown<PhoneCollectorEnterCodeFragment>().shows() })
            val codePage = activity.shown<PhoneCollectorEnterCodeFragment>()!!
            SignInSheet.reach(codePage.requireView().findViewById(R.id.title_text)!!)
            val said = SignInSheet.words(codePage, R.id.title_text).single().orEmpty()
            assertTrue(said, said.contains("We sent a code to the phone ending in 0123. Resend code"))
            return codePage
        }
        /** The errors that the fields of [view] show. */
        fun flagged(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is com.google.android.material.textfield.TextInputLayout -> listOfNotNull(view.error?.toString())
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { flagged(view.getChildAt(it)) }
            else -> emptyList()
        }

        var page = remove()
        val view = page.requireView()
        // Its buttons say what they do, drawn, and it names the account's phone that its code goes to.
        assertEquals(listOf("Send code", "Not now", "Use a different phone number", "We will text a code to the phone ending in 1234"),
            listOf(R.id.progress_button, R.id.primary_button, R.id.secondary_button, R.id.footer_text).map { SignInSheet.reach(view.findViewById(it)!!); SignInSheet.words(page, it).single() })
        assertEquals(listOf<View>(), SignedInOrder.wordless(view).filterIsInstance<android.widget.Button>() + SignInSheet.unbound(view))

        // Not now closes the page.
        SignedInOrder.finger(SignInSheet.reach(view.findViewById(R.id.primary_button)!!))
        assertTrue(AppStart.idleUntil(5_000) { activity.shown<GetStartedFragment>() == null })
        assertEquals(null, operations.poll(500, TimeUnit.MILLISECONDS)?.name())

        // Send code sends a code, for the account, with the phone typed on the page; the phone's page opens next, names
        // that phone, and its Send code sends a code to it: the code page opens.
        page = remove()
        SignedInOrder.type(SignInSheet.reach(page.getPhoneField().editText), "4155550123")
        SignedInOrder.finger(SignInSheet.reach(page.requireView().findViewById(R.id.progress_button)!!))
        assertEquals(listOf("GenerateOTP", "OTP_EMAIL_VERIFY", "(415) 555-0123"), sent())
        var phonePage = phonePage()
        assertEquals(listOf("We will text a code to the phone ending in 0123"), SignInSheet.words(phonePage, R.id.footer_text))
        SignedInOrder.finger(SignInSheet.reach(phonePage.requireView().findViewById(R.id.progress_button)!!))
        assertEquals(listOf("GenerateOTP", "OTP_PHONE_VERIFY", "(415) 555-0123"), sent())
        codePage()
        ApiRegistry.requireApi(PhoneCollectorState::class.java).dismiss()
        assertTrue(AppStart.idleUntil(5_000) { activity.shown<PhoneCollectorEnterCodeFragment>() == null })

        // Use a different phone number asks for a code to the account's email (with the account's phone, no four digits
        // of it); on the phone's page, a phone typed by keyboard and Send code ask for a code to that phone; the code
        // page opens, its typed code is accepted, and the passkey is removed: the list empties.
        page = remove()
        SignedInOrder.finger(SignInSheet.reach(page.requireView().findViewById(R.id.secondary_button)!!))
        assertEquals(listOf("GenerateOTP", "OTP_EMAIL_VERIFY", "4155551234"), sent())
        phonePage = phonePage()
        // The page focuses its field again (a code was sent from it before): nothing is flagged before the seller types.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(emptyList<String>(), flagged(phonePage.requireView()))
        SignedInOrder.type(SignInSheet.reach(phonePage.activePhoneField.editText), "4155550123")
        SignedInOrder.finger(SignInSheet.reach(phonePage.requireView().findViewById(R.id.progress_button)!!))
        assertEquals(listOf("GenerateOTP", "OTP_PHONE_COLLECT", "(415) 555-0123"), sent())
        val code = codePage().requireView()
        code.findViewById<PasscodeView>(R.id.passcode_view)!!.otpEntries.forEachIndexed { i, cell -> SignedInOrder.type(SignInSheet.reach(cell), "123456"[i].toString()) }
        SignedInOrder.finger(SignInSheet.reach(code.findViewById(R.id.secondary_button)!!))
        val check = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals(listOf("ValidateOtpGraphQL", "123456"),
            listOf(check.name(), JSONObject(check.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getString("otpCode")))
        // The check's answer is handled on the main thread: it runs while the test waits for the next request.
        assertTrue(AppStart.idleUntil(5_000) { operations.isNotEmpty() })
        val delete = operations.poll()!!
        assertEquals(listOf("PasskeyDelete", "K-1"),
            listOf(delete.name(), JSONObject(delete.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getString("credentialId")))
        assertTrue(AppStart.idleUntil(5_000) { list()!!.adapter!!.itemCount == 0 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theGetStartedPageNamesTheLastFourDigitsOfAPhoneThatTheSignInGaveOnlyInPart() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        // The sign-in gives no whole phone for Ann, only its last four digits.
        serve(operations, mutableMapOf("SignInV2" to signInAnswer(trusted = false)
            .replace(""""phoneNumber":{"countryCode":"1","number":"4155551234","isoCountryCode":"US"}""", """"phoneNumber":null"""),
            "PasskeyFetch" to """{"data":{"passkey":{"fetch":{"errors":[],"passkeyInfo":{"passkeys":[$passkey]}}}}}"""))
        SignedInSeller.signIn(local.server)
        identitySignIn()
        val activity = openList()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        AppStart.idleUntil(5_000) { (list()?.adapter?.itemCount ?: 0) == 1 }
        SignedInOrder.finger(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.passkey_remove_button)!!)
        AppStart.idleUntil(3_000) { activity.shown<PasskeyRemoveConfirmationFragment>()?.view?.isShown == true }
        SignedInOrder.finger(activity.shown<PasskeyRemoveConfirmationFragment>()!!.requireView().findViewById(R.id.progress_button)!!)
        assertTrue(AppStart.idleUntil(5_000) { activity.shown<GetStartedFragment>().shows() })
        val page = activity.shown<GetStartedFragment>()!!
        SignInSheet.reach(page.requireView().findViewById(R.id.footer_text)!!)
        assertEquals(listOf("We will text a code to the phone ending in 1234"), SignInSheet.words(page, R.id.footer_text))
    }
}
