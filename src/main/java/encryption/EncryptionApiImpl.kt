package encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import app.cache.crypto.EncryptionApi
import app.cache.crypto.EncryptionParams
import app.module3.ApiRegistry
import datastore.CallService
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

internal class EncryptionApiImpl : EncryptionApi {

    private val logger by lazy { DiagnosticMetaData(EventSource.PLATFORM, "EncryptionApiImpl") }
    private val keys = mutableMapOf<String, SecretKey>()
    /**
     * Holds the IV from the latest encrypt per params name, so decryption in this instance skips the
     * data store read.
     */
    private val ivs = mutableMapOf<String, String>()

    private fun createCipher(params: EncryptionParams) =
        Cipher.getInstance("${params.algorithm}/${params.cipherMode}/${params.padding}")

    /**
     * Returns null when params has no specFactory, when no IV is found in memory or in the
     * store, or when cipher setup throws.
     */
    override suspend fun createDecryptCipher(params: EncryptionParams): Cipher? =
        params.specFactory?.let { paramSpecFactory ->
            try {
                (ivs[params.name] ?: ApiRegistry.getPlatformApi(CallService::class.java)
                    .getSharedPrefs(params.provider ?: EncryptionScope.encryptionScope)
                    .getString(params.name, null))
                    ?.let {
                        // The stored IV is Base64 text; decoding it gives the raw bytes that
                        // paramSpecFactory turns into the cipher's parameter spec.
                        Base64.decode(it, Base64.DEFAULT)
                    }?.let {
                        createCipher(params).apply {
                            init(
                                Cipher.DECRYPT_MODE,
                                getOrCreateKey(params),
                                paramSpecFactory(it)
                            )
                        }
                    }
            } catch (t: Throwable) {
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(logger, "createInitializedDecryptionCipher", null, t)
                null
            }
        }

    // Keys are cached by alias; a key missing from the Android Keystore is generated there
    private fun getOrCreateKey(params: EncryptionParams): SecretKey = keys.getOrPut(params.keyAlias) {
        // The Android Keystore must be loaded, here with null, before getKey can be called.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        keyStore.getKey(params.keyAlias, null) as SecretKey?
            ?: KeyGenerator.getInstance(params.algorithm, "AndroidKeyStore")
                .apply {
                    init(
                        KeyGenParameterSpec.Builder(
                            params.keyAlias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        ).apply {
                            // The generated key is bound to this block mode and padding, so later
                            // params for the same alias must use the same values.
                            setBlockModes(params.cipherMode)
                            setEncryptionPaddings(params.padding)
                            setKeySize(256) // aes algorithm only supports 128, 192, or 256
                        }.build()
                    )
                }
                .generateKey()
    }

    override suspend fun createEncryptCipher(params: EncryptionParams): Cipher? =
        try {
            createCipher(params).apply {
                // No IV is passed, so the cipher picks a fresh one; it is saved under the params' name and
                // replaces any earlier IV stored there.
                init(Cipher.ENCRYPT_MODE, getOrCreateKey(params))
            }.also { cipher ->
                ApiRegistry.getPlatformApi(CallService::class.java)
                    .getSharedPrefs(params.provider ?: EncryptionScope.encryptionScope)
                    .edit {
                        Base64.encodeToString(cipher.iv, Base64.DEFAULT).let {
                            ivs[params.name] = it
                            putString(params.name, it)
                        }
                    }
            }
        } catch (t: Throwable) {
            // Any failure, including during key generation or the IV save, is logged and turned
            // into a null result.
            ApiRegistry.getPlatformApi(LogSink::class.java).logError(logger, "createInitializedEncryptionCipher", null, t)
            null
        }
}
