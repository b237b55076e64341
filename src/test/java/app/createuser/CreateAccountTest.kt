package app.createuser

import androidx.lifecycle.SavedStateHandle
import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.result.ApiResult
import app.result.ErrorResult
import auth.mapper.UserIdentity
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.AppStart
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.rest.ServerError
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating an account: the form's details go to the identity service as SignUp; the form hears the new account or the refusal. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {
    @get:Rule
    val local = LocalServer()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun create(form: CreateUserViewModel, email: String) = SignedInSeller.await {
        form.createAccount(IdentityLoginIdentifier.EmailAddress(email), email, "Ann", "Lee", null, null,
            "Secret-123", true, AnalyticsInformation(PageEnum.createAccount), "")
    }

    @Test
    fun theNewAccountIsCreatedOrItsRefusalShown() {
        local.start(
            json("""{"data":{"signUp":{"errors":[],"auth":{"loginId":"ann@shop.example","loginIdType":"EMAIL",
                "emailId":"ann@shop.example","cid":"C-42","identityToken":"ID-1","firstName":"Ann","lastName":"Lee",
                "isAssociate":false}}}}"""),
            json("""{"data":{"signUp":{"errors":[{"code":"ACCOUNT_ALREADY_EXISTS","message":"An account exists"}],"auth":null}}}"""))
        val form = CreateUserViewModel(SavedStateHandle())

        create(form, "ann@shop.example")
        val request = local.server.takeRequest()
        assertEquals("SignUp", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("EMAIL", input.getString("loginIdType"))
        assertEquals("Ann", input.getString("firstName"))
        assertEquals("Secret-123", input.getString("password"))
        assertEquals(true, input.getBoolean("marketingEmailsAccepted"))
        AppStart.idleUntil(3_000) { form.createUserResult.value is ErrorResult }
        val created = (form.createUserResult.value as ErrorResult<*>).result.data as UserIdentity
        assertEquals("C-42", created.user!!.cid)
        // The auth component keeps the new account as this flow's identity.
        assertEquals("C-42", ApiRegistry.requireApi(AuthComponent::class.java).accountId)

        create(form, "ann@shop.example")
        AppStart.idleUntil(3_000) { (form.createUserResult.value as? ErrorResult<*>)?.result?.isFailure() == true }
        assertEquals(ApiResult.Failure(ServerError("An account exists")), (form.createUserResult.value as ErrorResult<*>).result)
    }
}
