package app.pin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import app.seller.state.FlagProvider
import com.miroro.glass.auth.R
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The PIN screens' biometric PIN encryption (AuthComponent.getRouter()): a new PIN is encrypted
 * with an Android KeyStore key that a strong biometric must unlock for each use, after the user
 * confirms on the system biometric prompt; the encrypted PIN stays in this app's preferences.
 *
 * [isReady]: strong biometrics are set up on this device. [isLoading]: the prompt is showing.
 * [isAuthenticated]: an encrypted PIN is stored and its key is still valid. [hasError]/[getData]:
 * the error that ended the last prompt.
 */
class BiometricPinEncryption(private val context: Context) : FlagProvider {

    @Volatile
    private var lastError: CharSequence? = null

    @Volatile
    private var prompting = false

    private val preferences
        get() = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun isReady(): Boolean = biometricStatus() == STATUS_READY

    override fun isLoading(): Boolean = prompting

    override fun isAuthenticated(): Boolean =
        preferences.contains(KEY_PIN) && try {
            keyStore().containsAlias(KEY_ALIAS)
        } catch (e: GeneralSecurityException) {
            false
        } catch (e: java.io.IOException) {
            false
        }

    override fun hasError(): Boolean = lastError != null

    override fun getData(): Any? = lastError

    /**
     * Shows the biometric prompt over a cipher of the PIN key; on success the PIN is encrypted and
     * stored, then [onSuccess] runs; the prompt's cancel button or error runs [onCancel]. With no
     * biometric set up yet the system's enrolment screen opens instead and false is returned, as
     * it is when the device has no usable biometrics or the key can't be made.
     */
    override fun startEncryption(pin: String, onSuccess: () -> Unit, onCancel: () -> Unit): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        when (biometricStatus()) {
            STATUS_READY -> Unit
            STATUS_NONE_ENROLLED -> {
                openEnrolment()
                return false
            }
            else -> return false
        }
        val cipher = encryptCipher() ?: return false
        lastError = null
        prompting = true
        val executor = context.mainExecutor
        BiometricPrompt.Builder(context)
            .setTitle(context.getString(R.string.pin_biometric_prompt_title))
            .setDescription(context.getString(R.string.pin_biometric_prompt_description))
            .setNegativeButton(context.getString(R.string.pin_biometric_prompt_negative), executor) { _, _ ->
                prompting = false
                onCancel()
            }
            .build()
            .authenticate(BiometricPrompt.CryptoObject(cipher), CancellationSignal(), executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        prompting = false
                        val unlocked = result.cryptoObject?.cipher
                        try {
                            if (unlocked == null) throw GeneralSecurityException("No cipher from the prompt")
                            val encrypted = unlocked.doFinal(pin.toByteArray(Charsets.UTF_8))
                            preferences.edit()
                                .putString(KEY_PIN, Base64.encodeToString(encrypted, Base64.NO_WRAP))
                                .putString(KEY_IV, Base64.encodeToString(unlocked.iv, Base64.NO_WRAP))
                                .apply()
                        } catch (e: GeneralSecurityException) {
                            lastError = e.message
                            onCancel()
                            return
                        }
                        onSuccess()
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        prompting = false
                        // The user's own cancel is no error.
                        if (errorCode != BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED &&
                            errorCode != BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
                            lastError = errString
                        }
                        onCancel()
                    }
                })
        return true
    }

    /** Drops the stored encrypted PIN and its key (biometrics declined), so the flags start anew. */
    override fun refresh() {
        preferences.edit().remove(KEY_PIN).remove(KEY_IV).apply()
        lastError = try {
            keyStore().deleteEntry(KEY_ALIAS)
            null
        } catch (e: GeneralSecurityException) {
            e.message
        } catch (e: java.io.IOException) {
            e.message
        }
    }

    /** [STATUS_READY], [STATUS_NONE_ENROLLED] or another reason that biometrics can't be used. */
    private fun biometricStatus(): Int = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
            context.getSystemService(BiometricManager::class.java)
                ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                ?: STATUS_UNSUPPORTED
        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ->
            context.getSystemService(BiometricManager::class.java)?.canAuthenticate() ?: STATUS_UNSUPPORTED
        Build.VERSION.SDK_INT == Build.VERSION_CODES.P -> {
            val fingerprints = context.getSystemService(FingerprintManager::class.java)
            when {
                fingerprints == null || !fingerprints.isHardwareDetected -> STATUS_UNSUPPORTED
                !fingerprints.hasEnrolledFingerprints() -> STATUS_NONE_ENROLLED
                else -> STATUS_READY
            }
        }
        else -> STATUS_UNSUPPORTED
    }

    private fun openEnrolment() {
        val enrol = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
        } else {
            Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        }
        try {
            context.startActivity(enrol.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** A cipher ready to encrypt with the PIN key; a key that a biometric change invalidated is replaced. */
    private fun encryptCipher(): Cipher? = try {
        try {
            Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey()) }
        } catch (e: KeyPermanentlyInvalidatedException) {
            keyStore().deleteEntry(KEY_ALIAS)
            Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey()) }
        }
    } catch (e: GeneralSecurityException) {
        lastError = e.message
        null
    } catch (e: java.io.IOException) {
        lastError = e.message
        null
    }

    private fun secretKey(): SecretKey {
        (keyStore().getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            .apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setInvalidatedByBiometricEnrollment(true) }
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            .apply { init(spec) }
            .generateKey()
    }

    private fun keyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "biometric_pin_key"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val PREFERENCES = "biometric_pin"
        const val KEY_PIN = "encrypted_pin"
        const val KEY_IV = "encrypted_pin_iv"
        const val STATUS_READY = BiometricManager.BIOMETRIC_SUCCESS
        const val STATUS_NONE_ENROLLED = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        const val STATUS_UNSUPPORTED = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }
}
