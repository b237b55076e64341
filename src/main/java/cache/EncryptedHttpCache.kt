package cache

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.apollographql.apollo3.cache.http.DiskLruHttpCache
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import okio.FileSystem
import java.io.File
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * The Apollo HTTP cache with every entry encrypted on disk: AES in CBC mode under a key that the
 * Android key store keeps, with each entry's own IV stored, after its length, in front of it.
 */
class EncryptedHttpCache(fileSystem: FileSystem, directory: File) : DiskLruHttpCache(fileSystem, directory) {

    private val key: SecretKey by lazy {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        keyStore.getKey(KEY_ALIAS, null) as SecretKey?
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).apply {
                init(
                    KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                )
            }.generateKey()
    }

    override fun encode(bytes: ByteString): ByteString {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) }
        return Buffer()
            .writeByte(cipher.iv.size)
            .write(cipher.iv)
            .write(cipher.doFinal(bytes.toByteArray()))
            .readByteString()
    }

    override fun decode(bytes: ByteString): ByteString {
        val ivSize = bytes[0].toInt()
        val iv = IvParameterSpec(bytes.substring(1, 1 + ivSize).toByteArray())
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, key, iv) }
        return cipher.doFinal(bytes.substring(1 + ivSize).toByteArray()).toByteString()
    }

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "http_cache_encryption_key"
        const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    }
}
