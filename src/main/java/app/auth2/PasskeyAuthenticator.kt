package app.auth2

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.fragment.app.Fragment
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import kotlinx.coroutines.CancellationException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Signs in with a passkey: asks the platform's credential manager for an assertion of the challenge
 * that the identity service issued, and hands the authenticator's response JSON (or the failure) to
 * the caller.
 */
class PasskeyAuthenticator {

    suspend fun authenticate(data: PasskeyInitData, fragment: Fragment, onResult: (Result<String>) -> Unit) {
        val activity = fragment.requireActivity()
        val option = GetPublicKeyCredentialOption(requestJson(data))
        val result = try {
            val response = CredentialManager.create(activity)
                .getCredential(activity, GetCredentialRequest(listOf(option)))
            val credential = response.credential
            if (credential is PublicKeyCredential) {
                Result.success(credential.authenticationResponseJson)
            } else {
                Result.failure(IllegalStateException("Not a passkey: ${credential.type}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        onResult(result)
    }

    /** The WebAuthn request options of the challenge, as the credential manager takes them. */
    internal fun requestJson(data: PasskeyInitData): String {
        val allowed = JSONArray()
        data.allowCredentials.forEach { credential ->
            allowed.put(JSONObject().put("id", credential.id).put("type", credential.type ?: "public-key"))
        }
        val json = JSONObject()
            .put("challenge", data.challenge)
            .put("rpId", data.rp.id)
            .put("timeout", data.timeout)
            .put("allowCredentials", allowed)
        data.authenticatorSelection.userVerification?.let { json.put("userVerification", it) }
        return json.toString()
    }
}
